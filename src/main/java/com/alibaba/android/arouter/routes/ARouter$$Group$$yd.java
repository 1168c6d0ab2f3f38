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
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/yd/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/yd/mainactivity", "yd", null, -1, -2147483648));
    atlas.put("/yd/MeetCourseDetail2Activity", RouteMeta.build(RouteType.ACTIVITY, com.dravadex.norbedex.view.activity.course.MeetCourseDetail2Activity.class, "/yd/meetcoursedetail2activity", "yd", null, -1, -2147483648));
    atlas.put("/yd/ContactUsActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravadex.norbedex.view.activity.mine.ContactUsActivity.class, "/yd/contactusactivity", "yd", null, -1, -2147483648));
    atlas.put("/yd/CoursePkSearchActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravadex.norbedex.view.activity.course.CoursePkSearchActivity.class, "/yd/coursepksearchactivity", "yd", null, -1, -2147483648));
    atlas.put("/yd/json", RouteMeta.build(RouteType.PROVIDER, com.dravadex.norbedex.basemodule.router.JsonServiceImpl.class, "/yd/json", "yd", null, -1, -2147483648));
    atlas.put("/yd/TrainingPlanListActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravadex.norbedex.view.activity.trainingplan.TrainingPlanListActivity.class, "/yd/trainingplanlistactivity", "yd", null, -1, -2147483648));
    atlas.put("/yd/TrainingPlanSearchActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravadex.norbedex.view.activity.trainingplan.TrainingPlanSearchActivity.class, "/yd/trainingplansearchactivity", "yd", null, -1, -2147483648));
    atlas.put("/yd/TrainingPlanDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravadex.norbedex.view.activity.trainingplan.TrainingPlanDetailActivity.class, "/yd/trainingplandetailactivity", "yd", null, -1, -2147483648));
    atlas.put("/yd/FavoriteActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravadex.norbedex.view.activity.mine.FavoriteActivity.class, "/yd/favoriteactivity", "yd", null, -1, -2147483648));
  }
}
