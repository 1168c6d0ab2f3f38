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

    /** Opens the answering screen on a guest's local exercise record. */
    public static void startYdTk2TopicActivityActivity(android.content.Context context, long recordId,
            com.dravadex.norbedex.database.bean.Tk2UnLoginSubject unLoginSubject) {
        com.dravadex.norbedex.view.activity.tkTwo.YdTk2TopicActivity.start(context,
                com.norbedex.edu.view.typeEnum.YdTk2ExerciseTypeEnum.getTypeEnumByCode(unLoginSubject.getModeType()),
                recordId, unLoginSubject, false);
    }

    /** Opens the answering screen on the user's exercise record of that type. */
    public static void startYdTk2TopicActivityActivity(android.content.Context context,
            com.norbedex.edu.view.typeEnum.YdTk2ExerciseTypeEnum typeEnum, long recordId) {
        com.dravadex.norbedex.view.activity.tkTwo.YdTk2TopicActivity.start(context, typeEnum, recordId, null, false);
    }

    /** Opens the answering screen on an after-class practice record of a course. */
    public static void startInClassToYdTk2TopicActivity(android.content.Context context,
            com.norbedex.edu.view.typeEnum.YdTk2ExerciseTypeEnum typeEnum, long recordId) {
        com.dravadex.norbedex.view.activity.tkTwo.YdTk2TopicActivity.start(context, typeEnum, recordId, null, true);
    }
}
