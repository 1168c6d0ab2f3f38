package com.norbedex.edu.data;

import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.database.bean.TemplateStyle;
import com.norbedex.edu.YunApplation;

import java.util.List;

/**
 * Where the app decides by the school's stored template and opens its screens.
 */
public class ModeController {

    /** The school's stored template, or null before the start has loaded one. */
    public static TemplateStyle queryTemplateStyle() {
        List<TemplateStyle> styles = YunApplation.getYunApplation().getMDaoSession().getTemplateStyleDao().loadAll();
        return CheckUtil.isNotEmpty(styles) ? styles.get(0) : null;
    }

    /**
     * The timetable page of the school's template: a month calendar for templates of the second
     * style (theme names ending "Two"), otherwise a week strip.
     */
    public static androidx.fragment.app.Fragment getTimeTableFragment(
            com.dravadex.norbedex.database.dao.DaoSession daoSession, cn.hungbot.mingdegk.edu.net.NetManager netManager, String title) {
        List<TemplateStyle> styles = daoSession.getTemplateStyleDao().loadAll();
        String theme = CheckUtil.isNotEmpty(styles) ? styles.get(0).getThemeColor() : null;
        if (theme != null && theme.endsWith("Two")) {
            return com.dravadex.norbedex.view.fragment.timeTable.TimeTableTwoFragment.newInstance(title);
        }
        return com.dravadex.norbedex.view.fragment.timeTable.TimeTableOneFragment.newInstance(title);
    }

    /**
     * Opens a question's detail: type 2 a question asked under a course, 3 one of the open Q&A;
     * isMy when the user opens it from their own question or answer.
     */
    public static void qa2QaDetailActivity(int type, boolean isMy, int questionId, String courseId, String lessonId) {
        android.content.Intent intent = new android.content.Intent(YunApplation.context,
                com.dravadex.norbedex.view.activity.qa.QaDetailActivity.class)
                .putExtra(com.dravadex.norbedex.view.activity.qa.QaDetailActivity.KEY_TYPE, type)
                .putExtra(com.dravadex.norbedex.view.activity.qa.QaDetailActivity.KEY_IS_MY, isMy)
                .putExtra(com.dravadex.norbedex.view.activity.qa.QaDetailActivity.KEY_QUESTION_ID, questionId)
                .putExtra(com.dravadex.norbedex.view.activity.qa.QaDetailActivity.KEY_COURSE_ID, courseId)
                .putExtra(com.dravadex.norbedex.view.activity.qa.QaDetailActivity.KEY_LESSON_ID, lessonId)
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        YunApplation.context.startActivity(intent);
    }
}
