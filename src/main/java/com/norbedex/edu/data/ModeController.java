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
}
