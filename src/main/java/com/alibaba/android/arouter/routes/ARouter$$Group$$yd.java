/*
 * Maps each "/yd/..." path string to the screen or service it opens, so code can navigate by path
 * without naming the class. loadInto fills the map that ARouter passes in. Each entry is a
 * RouteMeta holding the route type, the target class, the path in lower case, the group "yd" and
 * null parameter types. Every entry ends with the same two numbers, -1 and Integer.MIN_VALUE. The
 * single PROVIDER entry also appears in the providers map, keyed by its service interface.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dravadex.norbedex.view.activity.home.MainActivity;
import java.util.Map;


/**
 * The "yd" route group, as ARouter's compiler would generate it from the screens' @Route paths.
 * ARouterUtils registers it.
 */
public class ARouter$$Group$$yd implements IRouteGroup {
  /**
   * Writes into the caller's map instead of returning one. put replaces any key already present;
   * all 35 keys here are distinct, so each call adds 35 entries.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Keys keep the mixed-case screen name, while the third argument is the lower-cased path.
    // Lookups in this map match the key exactly, so a caller must use the same case.
    atlas.put("/yd/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/yd/mainactivity", "yd", null, -1, -2147483648));
    // MainActivity is the only imported class; every other target, this one included, is named by
    // its full package.
    atlas.put("/yd/MeetCourseDetail2Activity", RouteMeta.build(RouteType.ACTIVITY, com.dravadex.norbedex.view.activity.course.MeetCourseDetail2Activity.class, "/yd/meetcoursedetail2activity", "yd", null, -1, -2147483648));
    atlas.put("/yd/ContactUsActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravadex.norbedex.view.activity.mine.ContactUsActivity.class, "/yd/contactusactivity", "yd", null, -1, -2147483648));
    atlas.put("/yd/CoursePkSearchActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravadex.norbedex.view.activity.course.CoursePkSearchActivity.class, "/yd/coursepksearchactivity", "yd", null, -1, -2147483648));
    // "/yd/json" is a PROVIDER, not a screen: JsonServiceImpl is created as a service rather than
    // started as an activity. The same RouteMeta is listed in the providers map under the
    // SerializationService interface name.
    atlas.put("/yd/json", RouteMeta.build(RouteType.PROVIDER, com.dravadex.norbedex.basemodule.router.JsonServiceImpl.class, "/yd/json", "yd", null, -1, -2147483648));
    // The list, search and detail routes for training plans share the trainingplan package.
    atlas.put("/yd/TrainingPlanListActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravadex.norbedex.view.activity.trainingplan.TrainingPlanListActivity.class, "/yd/trainingplanlistactivity", "yd", null, -1, -2147483648));
    atlas.put("/yd/TrainingPlanSearchActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravadex.norbedex.view.activity.trainingplan.TrainingPlanSearchActivity.class, "/yd/trainingplansearchactivity", "yd", null, -1, -2147483648));
    atlas.put("/yd/TrainingPlanDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravadex.norbedex.view.activity.trainingplan.TrainingPlanDetailActivity.class, "/yd/trainingplandetailactivity", "yd", null, -1, -2147483648));
    atlas.put("/yd/FavoriteActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravadex.norbedex.view.activity.mine.FavoriteActivity.class, "/yd/favoriteactivity", "yd", null, -1, -2147483648));
    // MyNewOrderActivity and MyOrderActivity are two separate routes to two separate classes, both
    // in the mine package.
    atlas.put("/yd/MyNewOrderActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravadex.norbedex.view.activity.mine.MyNewOrderActivity.class, "/yd/myneworderactivity", "yd", null, -1, -2147483648));
    atlas.put("/yd/MyOrderActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravadex.norbedex.view.activity.mine.MyOrderActivity.class, "/yd/myorderactivity", "yd", null, -1, -2147483648));
    atlas.put("/yd/OrderInvoiceTemplateActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravadex.norbedex.view.activity.mine.OrderInvoiceTemplateActivity.class, "/yd/orderinvoicetemplateactivity", "yd", null, -1, -2147483648));
    // This entry and the next three point into the mine.myMoney package.
    atlas.put("/yd/MyMoneyActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravadex.norbedex.view.activity.mine.myMoney.MyMoneyActivity.class, "/yd/mymoneyactivity", "yd", null, -1, -2147483648));
    atlas.put("/yd/MoneyRechargeActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravadex.norbedex.view.activity.mine.myMoney.MoneyRechargeActivity.class, "/yd/moneyrechargeactivity", "yd", null, -1, -2147483648));
    atlas.put("/yd/PointsRechargeActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravadex.norbedex.view.activity.mine.myMoney.PointsRechargeActivity.class, "/yd/pointsrechargeactivity", "yd", null, -1, -2147483648));
    atlas.put("/yd/MyCouponActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravadex.norbedex.view.activity.mine.myMoney.MyCouponActivity.class, "/yd/mycouponactivity", "yd", null, -1, -2147483648));
    // The key "/yd/LoginActivity" opens LoginNewActivity, so the key and the class name differ.
    // Callers navigate by the key, which therefore must stay as it is even if the class is
    // renamed.
    atlas.put("/yd/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravadex.norbedex.view.activity.login.LoginNewActivity.class, "/yd/loginactivity", "yd", null, -1, -2147483648));
    atlas.put("/yd/RegisterSetPwdActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravadex.norbedex.view.activity.login.RegisterSetPwdActivity.class, "/yd/registersetpwdactivity", "yd", null, -1, -2147483648));
    // Callers must use the spelling "ForgetPasswrodActivity" exactly, since the key matches the
    // class name as written.
    atlas.put("/yd/ForgetPasswrodActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravadex.norbedex.view.activity.login.ForgetPasswrodActivity.class, "/yd/forgetpasswrodactivity", "yd", null, -1, -2147483648));
    atlas.put("/yd/PhotoDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravadex.norbedex.view.activity.home.PhotoDetailActivity.class, "/yd/photodetailactivity", "yd", null, -1, -2147483648));
    atlas.put("/yd/SchoolScanLoginActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravadex.norbedex.view.activity.home.SchoolScanLoginActivity.class, "/yd/schoolscanloginactivity", "yd", null, -1, -2147483648));
    atlas.put("/yd/MyMsgActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravadex.norbedex.view.activity.mine.MyMsgActivity.class, "/yd/mymsgactivity", "yd", null, -1, -2147483648));
    atlas.put("/yd/LeaningCodeActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravadex.norbedex.view.activity.mine.LeaningCodeActivity.class, "/yd/leaningcodeactivity", "yd", null, -1, -2147483648));
    atlas.put("/yd/VipAreaActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravadex.norbedex.view.activity.mine.VipAreaActivity.class, "/yd/vipareaactivity", "yd", null, -1, -2147483648));
    atlas.put("/yd/MyTimeTableActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravadex.norbedex.view.activity.mine.MyTimeTableActivity.class, "/yd/mytimetableactivity", "yd", null, -1, -2147483648));
    atlas.put("/yd/MyWorkActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravadex.norbedex.view.activity.mine.myHomeWork.MyWorkActivity.class, "/yd/myworkactivity", "yd", null, -1, -2147483648));
    atlas.put("/yd/MyCourseActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravadex.norbedex.view.activity.mine.MyCourseActivity.class, "/yd/mycourseactivity", "yd", null, -1, -2147483648));
    atlas.put("/yd/MyQaActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravadex.norbedex.view.activity.mine.MyQaActivity.class, "/yd/myqaactivity", "yd", null, -1, -2147483648));
    atlas.put("/yd/MyTrainingPlanActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravadex.norbedex.view.activity.mine.MyTrainingPlanActivity.class, "/yd/mytrainingplanactivity", "yd", null, -1, -2147483648));
    // This route and YdTk2MyExamActivity below point into the tkTwo packages, the latter in its
    // myexam subpackage.
    atlas.put("/yd/YdTk2MySubjectActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravadex.norbedex.view.activity.tkTwo.YdTk2MySubjectActivity.class, "/yd/ydtk2mysubjectactivity", "yd", null, -1, -2147483648));
    // The detail and list routes for teachers share the teacher package.
    atlas.put("/yd/FamousTeacherDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravadex.norbedex.view.activity.teacher.FamousTeacherDetailActivity.class, "/yd/famousteacherdetailactivity", "yd", null, -1, -2147483648));
    atlas.put("/yd/FamousTeacherListActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravadex.norbedex.view.activity.teacher.FamousTeacherListActivity.class, "/yd/famousteacherlistactivity", "yd", null, -1, -2147483648));
    atlas.put("/yd/MyDownloadActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravadex.norbedex.view.activity.mine.MyDownloadActivity.class, "/yd/mydownloadactivity", "yd", null, -1, -2147483648));
    atlas.put("/yd/YdTk2MyExamActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravadex.norbedex.view.activity.tkTwo.myexam.YdTk2MyExamActivity.class, "/yd/ydtk2myexamactivity", "yd", null, -1, -2147483648));
    // The last entry. A new route needs another put here with a unique key and the same trailing
    // arguments.
    atlas.put("/yd/MyInviteActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravadex.norbedex.view.activity.mine.MyInviteActivity.class, "/yd/myinviteactivity", "yd", null, -1, -2147483648));
  }
}
