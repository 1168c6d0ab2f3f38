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

    /** The style of the main pages, from the stored template's colour name ("…Two", "…Three"). */
    public static com.norbedex.edu.view.typeEnum.ThemeModeEnum queryMainMode() {
        TemplateStyle style = queryTemplateStyle();
        String color = style == null || style.getThemeColor() == null ? "" : style.getThemeColor();
        if (color.contains("Three")) {
            return com.norbedex.edu.view.typeEnum.ThemeModeEnum.MODE_THREE;
        }
        return color.contains("Two") ? com.norbedex.edu.view.typeEnum.ThemeModeEnum.MODE_TWO
                : com.norbedex.edu.view.typeEnum.ThemeModeEnum.MODE_ONE;
    }

    /** The style of the user-centre pages (and the player's menus), from the stored template's colour name. */
    public static com.norbedex.edu.view.typeEnum.ThemeModeEnum queryUserCenterMode() {
        TemplateStyle style = queryTemplateStyle();
        String color = style == null || style.getThemeColor() == null ? "" : style.getThemeColor();
        if (color.contains("Three")) {
            return com.norbedex.edu.view.typeEnum.ThemeModeEnum.MODE_THREE;
        }
        return color.contains("Two") ? com.norbedex.edu.view.typeEnum.ThemeModeEnum.MODE_TWO
                : com.norbedex.edu.view.typeEnum.ThemeModeEnum.MODE_ONE;
    }

    /** Opens the VIP area on its own screen. */
    public static void startVipAreaActivity() {
        com.dravadex.norbedex.basemodule.router.ARouterUtils.toNavigationByPath("/yd/VipAreaActivity");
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

    /** Opens an order's detail. */
    public static void startOrderDetailActivity(android.content.Context context, int orderId) {
        android.content.Intent intent = new android.content.Intent(context, com.dravadex.norbedex.view.activity.mine.OrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    /** Opens the cashier for an order made before; leaving an instalment page refreshes the order. */
    public static void startPayByOrder(android.content.Context context, int orderId) {
        android.content.Intent intent = new android.content.Intent(context, com.dravadex.norbedex.view.activity.pay.PayNewActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("GOTO_LBF_PAY", "MORE_ORDER");
        context.startActivity(intent);
    }

    /** The password login (type 1000) or the SMS-code login (1007). */
    public static final int LOGIN_TYPE_PASSWORD = 1000;
    public static final int LOGIN_TYPE_SMS = 1007;

    /**
     * Opens the login page of the type; the extras go along, nextPagePath is opened after a good
     * login; isHand: opened by the user's choice, so the school's SMS-login switch doesn't turn a
     * password login into an SMS login.
     */
    public static void startLoginPage(int type, android.os.Bundle extras, String nextPagePath, boolean isHand,
                                      com.norbedex.edu.net.response.bean.RegisterConfigBean configBean) {
        loginPostcard(type, extras, nextPagePath, isHand, configBean).navigation();
    }

    /** Opens the login, as the school has it (password or SMS code). */
    public static void startLogin(android.content.Context context) {
        loginPostcard(LOGIN_TYPE_PASSWORD, null, null, false, null).navigation(context);
    }

    /** Registering goes through the SMS-code page: a phone without an account then sets a password. */
    public static void startRegisterActivity(android.content.Context context,
                                             com.norbedex.edu.net.response.bean.RegisterConfigBean configBean) {
        loginPostcard(LOGIN_TYPE_SMS, null, null, true, configBean).navigation(context);
    }

    public static void startForgotPWDActivity(com.norbedex.edu.net.response.bean.RegisterConfigBean configBean) {
        com.dravadex.norbedex.basemodule.router.ARouterUtils.getARouterPostcardInstance("/yd/ForgetPasswrodActivity")
                .withSerializable("RegisterConfigBean", configBean)
                .navigation();
    }

    /** A WeChat account without a user: a phone is verified by SMS code and bound to it (remark). */
    public static void startRegisterWeiXinActivity(com.norbedex.edu.net.response.bean.RegisterConfigBean configBean,
                                                   String remark) {
        loginPostcard(LOGIN_TYPE_SMS, null, null, true, configBean)
                .withString("remakeWX", remark)
                .navigation();
    }

    private static com.alibaba.android.arouter.facade.Postcard loginPostcard(int type, android.os.Bundle extras,
            String nextPagePath, boolean isHand, com.norbedex.edu.net.response.bean.RegisterConfigBean configBean) {
        return com.dravadex.norbedex.basemodule.router.ARouterUtils.getARouterPostcardInstance("/yd/LoginActivity")
                .with(extras)
                .withInt("login_type", type)
                .withString("KEY_ROUTER_BUNDLE_NEWPAGEPATH", nextPagePath)
                .withBoolean("isHand", isHand)
                .withSerializable("RegisterConfigBean", configBean);
    }

    /** Opens the one-to-one booking of the course (by teacher or by time). */
    public static void toMeetNext(com.dravadex.norbedex.view.activity.base.BaseActivity activity, long classTypeId) {
        activity.startActivity(new android.content.Intent(activity, com.dravadex.norbedex.view.activity.course.MeetMainActivity.class)
                .putExtra("COURSE_ID", classTypeId));
    }

    /** Opens the free times of a teacher of the course, to book from them. */
    public static void toMeetNext(com.dravadex.norbedex.view.activity.base.BaseActivity activity, long classTypeId,
                                  com.norbedex.edu.net.response.bean.MeetTeacherBean teacher, int type) {
        activity.startActivity(new android.content.Intent(activity, com.dravadex.norbedex.view.activity.course.MeetTeacherTimeActivity.class)
                .putExtra(com.dravadex.norbedex.view.activity.course.MeetMainActivity.KEY_CLASSTYPEID, classTypeId)
                .putExtra(com.dravadex.norbedex.view.activity.course.MeetTeacherTimeActivity.KEY_TEACHERID, teacher.getTeacherId())
                .putExtra(com.dravadex.norbedex.view.activity.course.MeetMainActivity.KEY_TEACHER_NAME, teacher.getName())
                .putExtra(com.dravadex.norbedex.view.activity.course.MeetMainActivity.KEY_HEADPICURL, teacher.getHeadpicUrl()));
    }

    /** The school's auto-play switch of the player (1 on), from the stored system configuration. */
    public static int getVideoAutoPlay() {
        List<com.dravadex.norbedex.database.bean.SysConfigService> configs =
                YunApplation.getYunApplation().getMDaoSession().getSysConfigServiceDao().loadAll();
        return CheckUtil.isNotEmpty(configs) ? configs.get(0).getVideoAutoPlay() : 0;
    }

    /** Opens a famous teacher's page, with the teacher's id as "teacherId". */
    public static void startFamousTeacherDetailActivity(android.content.Context context, long teacherId) {
        com.dravadex.norbedex.basemodule.router.ARouterUtils
                .getARouterPostcardInstance("/yd/FamousTeacherDetailActivity")
                .withLong("teacherId", teacherId)
                .navigation(context);
    }

    /** Opens the list of famous teachers (a home teacher section's "more"). */
    public static void startFamousTeacherListActivity() {
        com.dravadex.norbedex.basemodule.router.ARouterUtils.toNavigationByPath(
                com.dravadex.norbedex.view.activity.teacher.FamousTeacherListActivity.PATH);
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
