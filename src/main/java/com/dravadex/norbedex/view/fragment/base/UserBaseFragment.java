/*
 * Drives the "mine" tab. Each time the tab is shown, refresh asks the presenter for the school's
 * entries. With a stored token it also draws the logged-in header, asks for the profile and
 * refreshes the message count; without one it drops the cached profile and draws the logged-out
 * state. The presenter answers through the UserContract.View callbacks, which pass results to the
 * abstract drawing hooks a subclass supplies. mUserInfoBean keeps the last profile so
 * onUserCenterItems can redraw the badge from it. EventBus registration in initView and
 * unregistration in onDestroyView bracket the logout, login-refresh and dot events that drive the
 * same hooks.
 */
package com.dravadex.norbedex.view.fragment.base;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.database.bean.HomeWorkNotifyBean;
import com.dravadex.norbedex.database.bean.UserInfo;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.activity.home.MainActivity;
import com.dravadex.norbedex.view.bean.UserHold;
import com.dravadex.norbedex.view.fragment.component.UserComponent;
import com.dravadex.norbedex.view.fragment.component.UserContract;
import com.dravadex.norbedex.view.fragment.module.UserModule;
import com.dravadex.norbedex.view.fragment.presenter.UserPresenter;
import com.norbedex.edu.data.MineSettingHelper;
import com.norbedex.edu.data.ModeController;
import com.norbedex.edu.net.response.bean.UserInfoBean;
import com.norbedex.edu.view.event.EventGoneDotEvent;
import com.norbedex.edu.view.event.EventShowDotEvent;
import com.norbedex.edu.view.event.LoginOutEvent;
import com.norbedex.edu.view.event.LoginRefreshEvent;
import com.norbedex.edu.view.typeEnum.ThemeModeEnum;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import cn.hungbot.mingdegk.edu.net.NetManager;

/**
 * The base of the "mine" tab's styles. Each time the tab is shown it reloads: the school's
 * entries, and for a logged-in user the header, the membership, the study plan and the badges.
 * The subclass lays these out.
 */
public abstract class UserBaseFragment extends BaseFragment implements UserContract.View {
    @Inject
    protected UserPresenter mUserPresenter;
    @Inject
    protected DaoSession mDaoSession;
    @Inject
    protected NetManager mNetManager;
    protected UserComponent mUserComponent;
    protected ThemeModeEnum themeModeEnum;
    /** The user as last answered, kept for redrawing the badge once the school's list is in. */
    private UserInfoBean mUserInfoBean;

    /**
     * Binds the subclass's views (its layout is set before this runs) and injects the tab's
     * dependencies from the main screen's component.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binds against mContentView, so the subclass must have set its layout before calling
        // this; the unbinder is kept in butterKnifeUnBinder.
        butterKnifeUnBinder = ButterKnife.bind(this, mContentView);
        // Read once per view; initTheme and getItemDatas both use this value, so a mode change
        // shows only after the view is rebuilt.
        themeModeEnum = ModeController.queryUserCenterMode();
        // The cast means only MainActivity can host this tab; any other host throws
        // ClassCastException here.
        mUserComponent = ((MainActivity) requireActivity()).getMainActivityComponent().plus(new UserModule());
        // Must run before takeView and any presenter call, since mUserPresenter, mDaoSession and
        // mNetManager stay null until injection fills them.
        mUserComponent.inject(this);
        mUserPresenter.takeView(this);
        // EventBus throws if the same subscriber registers twice, so a rebuilt view checks before
        // registering again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Runs last, after themeModeEnum is read and the fields are injected, so the subclass can
        // use both.
        initTheme();
    }

    @Override
    protected void setListener() {
    }

    /**
     * The first show and every later show both do a full refresh.
     */
    @Override
    public void onFirstUserVisible(boolean isFirstUserVisible) {
        refresh();
    }

    @Override
    public void onUserVisible() {
        refresh();
    }

    @Override
    public void onUserInvisible() {
    }

    /**
     * The local header is drawn first through initLogin, and the server's profile then arrives
     * through onUserInfo to redraw it.
     */
    private void refresh() {
        mUserPresenter.getUserCenterItems();
        if (isLogin()) {
            initLogin();
            mUserPresenter.getUserInfo();
            MineSettingHelper.refreshMsgCount();
        } else {
            // Clearing the cached profile keeps onUserCenterItems from drawing a badge for a user
            // who has logged out.
            mUserInfoBean = null;
            initLogout();
        }
    }

    /**
     * Login is judged only by a non-empty stored token, not by any server check.
     */
    protected boolean isLogin() {
        return CheckUtil.isNotEmpty(Setting.getInstance().getToken());
    }

    protected boolean isShowVip() {
        return mUserPresenter.isShowVip();
    }

    protected void toLogin() {
        mUserPresenter.toLogin(context);
    }

    protected void toModifyUserInfo() {
        mUserPresenter.toModifyUserInfo(context);
    }

    protected void toSetting() {
        mUserPresenter.toSetting(context);
    }

    /**
     * The study-plan lines: the plan, its progress, the courses being studied and the hours
     * studied; a line whose value is empty or 0 is left out.
     */
    protected List<String> getJHInfoContent(UserInfoBean info) {
        // Never returns null: a null info gives an empty list. For a plan at 40% with 3 courses
        // and 0 hours, there are three lines: plan, progress 40%, and 3 courses; the hours line is
        // left out. The progress line always goes with the plan line, even at 0%.
        List<String> lines = new ArrayList<>();
        if (info == null) {
            return lines;
        }
        if (CheckUtil.isNotEmpty(info.getPlanName())) {
            lines.add("学习计划：" + info.getPlanName());
            lines.add("计划进度：" + info.getPlanProgress() + "%");
        }
        if (info.getStudyCourseNum() > 0) {
            lines.add("在学课程：" + info.getStudyCourseNum() + "门");
        }
        if (info.getStudyHours() > 0) {
            lines.add("累计学习：" + info.getStudyHours() + "小时");
        }
        return lines;
    }

    @Override
    public void onUserCenterItems() {
        // Entries are redrawn whenever the school's list arrives. Homework notices are only asked
        // for when logged in, and the badge is redrawn only if a profile has already been
        // received.
        setHoldDatas(mUserPresenter.getItemDatas(themeModeEnum));
        if (isLogin()) {
            mUserPresenter.getHomeWorkNotify();
            if (mUserInfoBean != null) {
                initLvInfo(mUserInfoBean);
            }
        }
    }

    /** The local record takes the server's profile, then the header, badge and plan redraw. */
    @Override
    public void onUserInfo(UserInfoBean bean) {
        // A profile answered after logout is dropped, so it cannot repaint the logged-out view or
        // fill the cache.
        if (!isLogin()) {
            return;
        }
        mUserInfoBean = bean;
        // Only the first stored user row takes the server's fields. With no rows, the local record
        // and header stay as they are, but the badge and plan still draw.
        List<UserInfo> users = mDaoSession.getUserInfoDao().loadAll();
        if (CheckUtil.isNotEmpty(users)) {
            UserInfo user = users.get(0);
            user.setNickName(bean.getNickName());
            user.setUserSign(bean.getUserSign());
            user.setHeadPicMax(bean.getHeadPicMax());
            user.setName(bean.getName());
            mDaoSession.getUserInfoDao().update(user);
            initLogin();
        }
        initLvInfo(bean);
        initJHInfo(bean);
    }

    @Override
    public void onHomeWorkNotify(HomeWorkNotifyBean bean) {
        showHomeWorkDot(bean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOutEvent(LoginOutEvent event) {
        // Same clearing as the logged-out branch of refresh, triggered by the event instead of by
        // showing the tab.
        mUserInfoBean = null;
        initLogout();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginRefreshEvent(LoginRefreshEvent event) {
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowDotEvent(EventShowDotEvent event) {
        showDot(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoneDotEvent(EventGoneDotEvent event) {
        goneDot(event);
    }

    @Override
    public void onDestroyView() {
        // Ends the registration made in initView; the next initView registers again.
        EventBus.getDefault().unregister(this);
        mUserPresenter.dropView();
        super.onDestroyView();
    }

    protected abstract void showHomeWorkDot(HomeWorkNotifyBean notifyBean);

    /** The membership badge. */
    protected abstract void initLvInfo(UserInfoBean bean);

    /** The study-plan lines. */
    protected abstract void initJHInfo(UserInfoBean info);

    public abstract void initTheme();

    @Override
    public abstract void setHoldDatas(ArrayList<UserHold> userHolds);

    protected abstract void goneDot(EventGoneDotEvent event);

    protected abstract void showDot(EventShowDotEvent event);

    protected abstract void initLogin();

    protected abstract void initLogout();
}
