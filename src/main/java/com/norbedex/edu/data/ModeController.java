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

    /** Opens a course's detail. */
    public static void startCourseDetailActivity(long classTypeId) {
        startCourseDetailActivity(0, classTypeId);
    }

    /** Opens a course's detail, from the package it belongs to (0 when none). */
    public static void startCourseDetailActivity(int coursePkgId, long classTypeId) {
        com.dravadex.norbedex.basemodule.router.ARouterUtils.getARouterPostcardInstance(
                com.dravadex.norbedex.view.activity.course.MeetCourseDetail2Activity.PATH)
                .withLong("COURSE_ID", classTypeId)
                .withInt("COURSE_PKG_ID", coursePkgId)
                .navigation();
    }

    /** Opens a course package's detail. */
    public static void startCoursePackageActivity(android.content.Context context, int coursePackageId) {
        com.dravadex.norbedex.view.activity.coursePackage.CoursePackageDetailActivity.start(context, coursePackageId);
    }

    /** Opens the search of courses and packages, under the list's title. */
    public static void jump2CoursePkSearch(String title) {
        com.dravadex.norbedex.basemodule.router.ARouterUtils.getARouterPostcardInstance(
                com.dravadex.norbedex.view.activity.course.CoursePkSearchActivity.PATH)
                .withString(com.dravadex.norbedex.view.activity.course.CoursePkSearchActivity.KEY_TITLE, title)
                .navigation();
    }
}
