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

    /** Opens a training plan's detail. */
    public static void startTrainingPlanDetailActivity(long trainingPlanId) {
        com.dravadex.norbedex.basemodule.router.ARouterUtils.getARouterPostcardInstance(
                com.dravadex.norbedex.view.activity.trainingplan.TrainingPlanDetailActivity.PATH)
                .withLong(com.dravadex.norbedex.view.activity.trainingplan.TrainingPlanDetailActivity.KEY_ID, trainingPlanId)
                .navigation();
    }

    /** Opens the list of all training plans. */
    public static void startTrainingPlanListActivity() {
        com.dravadex.norbedex.basemodule.router.ARouterUtils.toNavigationByPath("/yd/TrainingPlanListActivity");
    }

    /** Opens the search of training plans under the list's title, within the list's filter. */
    public static void jump2TrainingPlanSearch(String title, com.google.gson.JsonObject params) {
        com.dravadex.norbedex.basemodule.router.ARouterUtils.getARouterPostcardInstance("/yd/TrainingPlanSearchActivity")
                .withString("title", title)
                .withString("key_content", params.toString())
                .navigation();
    }
}
