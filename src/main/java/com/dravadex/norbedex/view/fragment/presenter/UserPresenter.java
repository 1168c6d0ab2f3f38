/*
 * Keeps the school's user-center configuration in mItems and derives three things from it: which
 * grid entries exist, whether the VIP header shows, and whether the homework count is fetched at
 * all. The configuration starts empty, so until getUserCenterItems succeeds the grid holds only
 * the three always-present entries and the other two checks are false. A failed or unparsable
 * reply keeps the earlier list. Network replies reach the view only while one is attached between
 * takeView and dropView, and the navigation calls start their screens from the given context.
 */
package com.dravadex.norbedex.view.fragment.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.database.bean.HomeWorkNotifyBean;
import com.dravadex.norbedex.database.bean.UserCenterItemBean;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.activity.mine.ModifyUserInfoActivity;
import com.dravadex.norbedex.view.activity.mine.SettingActivity;
import com.dravadex.norbedex.view.bean.UserHold;
import com.dravadex.norbedex.view.fragment.component.UserContract;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.data.ModeController;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.YunduoApiResult;
import com.norbedex.edu.net.response.bean.UserInfoBean;
import com.norbedex.edu.net.subsciber.BaseSubscriber;
import com.norbedex.edu.view.typeEnum.ThemeModeEnum;
import com.norbedex.edu.view.typeEnum.UserCenterItemEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;

/**
 * The "mine" tab's data: the school's service list (app/userCenterConfig) decides which entries
 * the grid shows; the user (user/getCurrentUser) fills the header; the homework count badges the
 * homework entry.
 */
public class UserPresenter implements UserContract.Presenter {
    /** The entries the grid can show, in order: menu code, name, icon, route. */
    static final Object[][] ITEMS = {
            {UserCenterItemEnum.MY_COURSE, R.string.my_course, R.mipmap.user_icon_course, "/yd/MyCourseActivity"},
            {UserCenterItemEnum.MY_COLLECT, R.string.my_collect, R.mipmap.yd_tk2_icon_collection, "/yd/FavoriteActivity"},
            {UserCenterItemEnum.MY_ORDER, R.string.my_order, R.mipmap.user_icon_order, "/yd/MyNewOrderActivity"},
            {UserCenterItemEnum.MY_MESSAGE, R.string.my_msg, R.mipmap.user_icon_msg, "/yd/MyMsgActivity"},
            {UserCenterItemEnum.SERVICE_TIKU, R.string.my_tiku, R.mipmap.user_icon_tiku, "/yd/YdTk2MySubjectActivity"},
            {UserCenterItemEnum.SERVICE_PLAN, R.string.my_trainingplan, R.mipmap.user_icon_plan, "/yd/MyTrainingPlanActivity"},
            {UserCenterItemEnum.SERVICE_HOMEWORK, R.string.my_work, R.mipmap.user_icon_homework, "/yd/MyWorkActivity"},
            {UserCenterItemEnum.SERVICE_QUESTION_ANSWER, R.string.my_qa, R.mipmap.user_icon_qa, "/yd/MyQaActivity"},
            {UserCenterItemEnum.SERVICE_STUDYCARD, R.string.learning_code_exchange, R.mipmap.user_icon_code, "/yd/LeaningCodeActivity"},
            {UserCenterItemEnum.SERVICE_MEMBER, R.string.my_vip, R.mipmap.user_icon_vip, "/yd/VipAreaActivity"},
            {UserCenterItemEnum.SERVICE_INTEGRAL, R.string.my_integral, R.mipmap.user_icon_integral, "/yd/PointsRechargeActivity"},
            {UserCenterItemEnum.RECHARGECARD_OPENFLAG, R.string.my_balance, R.mipmap.user_icon_balance, "/yd/MyMoneyActivity"},
            {UserCenterItemEnum.COMPANY_COUPONS_SERVICE, R.string.my_coupon, R.mipmap.user_icon_coupon, "/yd/MyCouponActivity"},
            {UserCenterItemEnum.MY_CACHE, R.string.my_cache, R.mipmap.user_icon_cache, "/yd/MyDownloadActivity"},
            {UserCenterItemEnum.SERVICE_TIKU_EXAM, R.string.my_exam, R.mipmap.user_icon_exam, "/yd/YdTk2MyExamActivity"},
            {UserCenterItemEnum.INVITE_CODE, R.string.my_invite, R.mipmap.user_icon_invite, "/yd/MyInviteActivity"},
    };

    private final NetManager mNetManager;
    private final DaoSession mDaoSession;
    /**
     * Cleared by dropView; every callback checks it before use.
     */
    private UserContract.View mView;
    /** The school's services as last answered; none until then. */
    private List<UserCenterItemBean> mItems = Collections.emptyList();

    @Inject
    public UserPresenter(NetManager netManager, DaoSession daoSession) {
        mNetManager = netManager;
        mDaoSession = daoSession;
    }

    @Override
    public void takeView(UserContract.View view) {
        // The reference is held until dropView, and replies arriving in between are delivered to
        // it.
        mView = view;
    }

    @Override
    public void dropView() {
        mView = null;
    }

    /**
     * Favourites, orders and messages are every user's own and always shown; a service shows when the school's
     * list has it switched on. Only the VIP area is open to guests; the other entries ask for a
     * login first. Styles other than the grid (MODE_ONE) separate the entries with dividers.
     */
    @Override
    public ArrayList<UserHold> getItemDatas(ThemeModeEnum themeModeEnum) {
        ArrayList<UserHold> holds = new ArrayList<>();
        // The grid follows the order of ITEMS. Each row must keep its columns as menu code, name
        // resource, icon resource and route, since they are cast by position and a misplaced value
        // throws ClassCastException.
        for (Object[] item : ITEMS) {
            UserCenterItemEnum em = (UserCenterItemEnum) item[0];
            boolean always = em == UserCenterItemEnum.MY_COLLECT || em == UserCenterItemEnum.MY_ORDER
                    || em == UserCenterItemEnum.MY_MESSAGE;
            // A service missing from mItems is skipped; MY_COURSE is not in the always set, so it
            // also needs the school's list.
            if (!always && !UserCenterItemEnum.userCenterItemBeanByEMIsExist(mItems, em)) {
                continue;
            }
            // Each entry gets its own Bundle, filled below for entries that pass extras.
            UserHold hold = new UserHold((Integer) item[1], (Integer) item[2], (String) item[3], new Bundle());
            hold.setRequireLogin(em != UserCenterItemEnum.SERVICE_MEMBER);
            hold.setShowDivider(themeModeEnum != ThemeModeEnum.MODE_ONE);
            // The lookup by code finds an item here because the existence check above passed for
            // this entry.
            if (em == UserCenterItemEnum.SERVICE_INTEGRAL) {
                // the points screen prices points at the school's rate, sent with its entry
                hold.getBd().putDouble("ration", UserCenterItemEnum.getUserCenterItemBeanByCode(mItems, em.getCode()).getRation());
            }
            holds.add(hold);
        }
        return holds;
    }

    @Override
    public boolean isShowVip() {
        // False until the configuration has loaded, and also when the school has no member
        // service.
        return UserCenterItemEnum.userCenterItemBeanByEMIsExist(mItems, UserCenterItemEnum.SERVICE_MEMBER);
    }

    @Override
    public void getUserCenterItems() {
        // Built with the application context, so this request does not depend on an attached view.
        JsonObject params = BasicBean.newInstanceIncludeMore(YunApplation.context);
        // With OkGo's REQUEST_FAILED_READ_CACHE the network is tried first, and a cached earlier
        // answer is used when the request fails.
        NetManager.getApiData("app/userCenterConfig", params, CacheMode.REQUEST_FAILED_READ_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        // The data is a list of service items; a parse failure gives null and
                        // leaves mItems unchanged.
                        YunduoApiResult<List<UserCenterItemBean>> result = JsonUtil.json2Bean(response.body(),
                                new TypeToken<YunduoApiResult<List<UserCenterItemBean>>>() {
                                });
                        if (result != null && result.isSuccess() && result.getData() != null) {
                            // The whole list is replaced before the view is notified, so a view
                            // that reads getItemDatas or isShowVip in its callback sees the new
                            // list.
                            mItems = result.getData();
                            if (mView != null) {
                                mView.onUserCenterItems();
                            }
                        }
                    }
                });
    }

    @Override
    public void getUserInfo() {
        JsonObject params = BasicBean.newInstance();
        params.addProperty("token", Setting.getInstance().getToken());
        params.addProperty("userId", Setting.getInstance().getUserId());
        NetManager.getApiData("user/getCurrentUser", params).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiResult<UserInfoBean> result = JsonUtil.json2Bean(response.body(),
                        new TypeToken<YunduoApiResult<UserInfoBean>>() {
                        });
                // Partial or failed replies are dropped, leaving the header as it was.
                if (mView != null && result != null && result.isSuccess() && result.getData() != null) {
                    mView.onUserInfo(result.getData());
                }
            }

            // With an empty override, the base subscriber's onHandleError does not run for this
            // call.
            @Override
            protected void onHandleError(Throwable e) {
                // The header keeps what the local record shows.
            }
        });
    }

    @Override
    public void getHomeWorkNotify() {
        // This depends on mItems, so calling it before getUserCenterItems has answered fetches
        // nothing.
        if (!UserCenterItemEnum.userCenterItemBeanByEMIsExist(mItems, UserCenterItemEnum.SERVICE_HOMEWORK)) {
            return;
        }
        JsonObject params = BasicBean.newInstance();
        // Only the token identifies the user for the count.
        params.addProperty("token", Setting.getInstance().getToken());
        NetManager.getApiData("wapHomewrok/getHomeworkNotifyCount", params).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiResult<HomeWorkNotifyBean> result = JsonUtil.json2Bean(response.body(),
                        new TypeToken<YunduoApiResult<HomeWorkNotifyBean>>() {
                        });
                // Unlike the user call, a success with no data still reaches the view, as null.
                if (mView != null && result != null && result.isSuccess()) {
                    mView.onHomeWorkNotify(result.getData());
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
            }
        });
    }

    @Override
    public void toLogin(Context context) {
        ModeController.startLogin(context);
    }

    @Override
    public void toModifyUserInfo(Context context) {
        context.startActivity(new Intent(context, ModifyUserInfoActivity.class));
    }

    @Override
    public void toSetting(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }
}
