/*
 * toNeedMain requests the start configuration, store writes it into Setting and the local tables,
 * and open later reads those stored values to choose the route. The route therefore follows
 * whatever is stored, whether or not the request succeeded. The main-looper handler delays open
 * until the splash has been up long enough, and dropView cancels any pending open along with
 * detaching the view. The flags of toNeedMain decide whether a screen opens at all, whether the
 * splash delay applies and whether the opened screen is started for a result.
 */
package com.dravadex.norbedex.view.activity.presenter;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.facade.Postcard;
import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.router.ARouterUtils;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.database.bean.AdInfo;
import com.dravadex.norbedex.database.bean.MenuBarBean;
import com.dravadex.norbedex.database.bean.RedirectLoginConfig;
import com.dravadex.norbedex.database.bean.School;
import com.dravadex.norbedex.database.bean.SysConfigService;
import com.dravadex.norbedex.database.bean.TemplateStyle;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.activity.component.ShowContract;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.YunduoApiResult;
import com.norbedex.edu.net.subsciber.BaseSubscriber;

import java.util.List;

import javax.inject.Inject;

import cn.hungbot.mingdegk.edu.net.NetManager;

/**
 * Loads the school's start configuration (ads, menus, template, system switches, login policy,
 * the company's schools), stores it for the screens that read it, then opens the next screen:
 * the school choice while no school is chosen and the company has several; login when the
 * school asks for it and nobody is logged in; else the main screen. A failed request moves on
 * with what is stored.
 */
public class ShowPresenter implements ShowContract.Presenter {
    /** How long the splash stays up. */
    static final long SPLASH_MILLIS = 2000;
    private final NetManager mNetManager;
    private final DaoSession mDaoSession;
    private ShowContract.View mView;
    /**
     * Runs the delayed open on the main thread; dropView clears everything posted here.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Inject
    public ShowPresenter(NetManager netManager, DaoSession daoSession) {
        mNetManager = netManager;
        mDaoSession = daoSession;
    }

    @Override
    public void takeView(ShowContract.View view) {
        mView = view;
    }

    @Override
    public void dropView() {
        mView = null;
        // null removes every pending callback and message of this handler, so a splash that is
        // left early never opens the next screen.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void toNeedMain(boolean fromSchoolLogin, boolean keepSplash, boolean refreshOnly, int requestCode) {
        // Start time of the request; next() subtracts the time the request took from the splash
        // wait.
        final long start = System.currentTimeMillis();
        // Requires an attached view, because mView is dereferenced here without a check.
        JsonObject params = BasicBean.newInstanceIncludeMore(mView.getBaseActivity());
        // REQUEST_FAILED_READ_CACHE tries the network first and answers from the last cached
        // response when the request fails.
        NetManager.getApiData("app/startConfig", params, CacheMode.REQUEST_FAILED_READ_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        YunduoApiResult<StartConfig> result = JsonUtil.json2Bean(response.body(),
                                new TypeToken<YunduoApiResult<StartConfig>>() {
                                });
                        // An unsuccessful or empty answer leaves the stored configuration as it
                        // was, and the next screen still opens.
                        if (result != null && result.isSuccess() && result.getData() != null) {
                            store(result.getData());
                        }
                        next();
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        next();
                    }

                    private void next() {
                        // refreshOnly stores the new configuration but opens nothing and does not
                        // finish the splash.
                        if (refreshOnly) {
                            return;
                        }
                        // With keepSplash, a request that took 500 ms waits 2000 - 500 = 1500 ms;
                        // one that took 2600 ms gives -600, which is clamped to 0 below. Without
                        // keepSplash the wait is 0.
                        long wait = keepSplash ? SPLASH_MILLIS - (System.currentTimeMillis() - start) : 0;
                        // Even a wait of 0 goes through the handler, so open always runs on the
                        // main thread.
                        mHandler.postDelayed(() -> open(fromSchoolLogin, requestCode), Math.max(0, wait));
                    }
                });
    }

    /** Replaces the stored configuration with the one just loaded. */
    void store(StartConfig config) {
        Setting setting = Setting.getInstance();
        // Setting keeps the previous school values when the answer names no school.
        if (config.school != null) {
            setting.setSchoolId(config.school.id);
            setting.setCompanyId(config.school.companyId);
            setting.setSchoolUrl(config.school.url);
            setting.setUseQuestionBank(config.school.useQuestionBank);
        }
        // Each table is emptied before its insert even when the answer lacks that part, so a
        // missing part removes what was stored; an answer with no menus leaves the menu table
        // empty.
        mDaoSession.getSchoolDao().deleteAll();
        if (config.schools != null) {
            // insertInTx writes the whole list in one transaction.
            mDaoSession.getSchoolDao().insertInTx(config.schools);
        }
        mDaoSession.getSysConfigServiceDao().deleteAll();
        if (config.sysConfig != null) {
            mDaoSession.getSysConfigServiceDao().insert(config.sysConfig);
        }
        mDaoSession.getRedirectLoginConfigDao().deleteAll();
        if (config.redirectLoginConfig != null) {
            mDaoSession.getRedirectLoginConfigDao().insert(config.redirectLoginConfig);
        }
        mDaoSession.getMenuBarBeanDao().deleteAll();
        if (config.menus != null) {
            mDaoSession.getMenuBarBeanDao().insertInTx(config.menus);
        }
        mDaoSession.getTemplateStyleDao().deleteAll();
        if (config.templateStyle != null) {
            mDaoSession.getTemplateStyleDao().insert(config.templateStyle);
        }
        mDaoSession.getAdInfoDao().deleteAll();
        if (config.ads != null) {
            mDaoSession.getAdInfoDao().insertInTx(config.ads);
        }
    }

    /** Opens the screen the stored configuration asks for, and closes the splash. */
    void open(boolean fromSchoolLogin, int requestCode) {
        // Does nothing if the view has been detached by the time this runs.
        if (mView == null) {
            return;
        }
        String path = "/yd/MainActivity";
        // The school choice opens only when the caller did not come from school login, the stored
        // school id is 0 or less and more than one school is stored; otherwise the login check
        // below applies.
        if (!fromSchoolLogin && Setting.getInstance().getSchoolId() <= 0
                && mDaoSession.getSchoolDao().count() > 1) {
            path = "/yd/SchoolScanLoginActivity";
        } else if (CheckUtil.isEmpty(Setting.getInstance().getToken())) {
            List<RedirectLoginConfig> configs = mDaoSession.getRedirectLoginConfigDao().loadAll();
            if (CheckUtil.isNotEmpty(configs) && configs.get(0).getRedirectLogin() == 1) {
                path = "/yd/LoginActivity";
            }
        }
        Postcard postcard = ARouterUtils.getARouterPostcardInstance(path);
        // A positive requestCode starts the screen for a result on the base activity; 0 or less
        // starts it plainly.
        if (requestCode > 0) {
            postcard.navigation(mView.getBaseActivity(), requestCode);
        } else {
            postcard.navigation(mView.getBaseActivity());
        }
        // The splash activity finishes right after navigating, in both branches.
        mView.getBaseActivity().finish();
    }

    /** The data of app/startConfig. */
    static class StartConfig {
        /**
         * Filled from the answer by JsonUtil.json2Bean; a part missing from the answer stays null,
         * and store then leaves its table empty.
         */
        SchoolInfo school;
        List<School> schools;
        SysConfigService sysConfig;
        RedirectLoginConfig redirectLoginConfig;
        List<MenuBarBean> menus;
        TemplateStyle templateStyle;
        List<AdInfo> ads;
    }

    /** The school that the start configuration is for. */
    static class SchoolInfo {
        /**
         * A number missing from the answer stays 0, and a school id of 0 stored by store makes
         * open treat the app as having no school chosen.
         */
        long id;
        long companyId;
        String url;
        int useQuestionBank;
    }
}
