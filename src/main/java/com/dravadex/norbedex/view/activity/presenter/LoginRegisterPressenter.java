/*
 * Handles login, registration and the WeChat login. getRegisterConfig loads and keeps the
 * registration configuration, which smsLogin forwards when a new phone has to register. loginIn,
 * smsLogin and getWeiXinInfo all end in loggedIn on success. register logs in with the same mobile
 * and password once the server accepts it. Two reply shapes are checked: LoginResponse and
 * RegisterConfigResponse by flag 0 with data present, and YunduoApiResult by isSuccess.
 */
package com.dravadex.norbedex.view.activity.presenter;

import android.app.Activity;

import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.router.ARouterUtils;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.basemodule.util.YDToastUtil;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.database.dao.UserInfoDao;
import com.dravadex.norbedex.view.activity.component.RegisterSetPwdContract;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.Common;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.LoginResponse;
import com.norbedex.edu.net.response.RegisterConfigResponse;
import com.norbedex.edu.net.response.YunduoApiResult;
import com.norbedex.edu.net.response.bean.LoginBean;
import com.norbedex.edu.net.response.bean.RegisterConfigBean;
import com.norbedex.edu.net.response.bean.WeiXinLoginBean;
import com.norbedex.edu.net.subsciber.YunduoProgressSubscriber;
import com.norbedex.edu.view.event.FinishLoginPageEvent;
import com.norbedex.edu.view.event.RegisterLoginEvent;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

import cn.hungbot.mingdegk.edu.net.NetManager;

/**
 * Login and registration against the school's API. A good login keeps the token and the user id
 * in Setting and the user in the database, then posts FinishLoginPageEvent and RegisterLoginEvent,
 * on which the login pages close and open the page that asked for the login. A refusal shows the
 * server's message.
 */
public class LoginRegisterPressenter implements RegisterSetPwdContract.Presenter {
    private final NetManager mNetManager;
    private final DaoSession mDaoSession;
    private RegisterSetPwdContract.View mView;
    /**
     * Set only when getRegisterConfig succeeds; while it is null, configOf falls back to the
     * intent extra.
     */
    private RegisterConfigBean mConfigBean;

    @Inject
    public LoginRegisterPressenter(NetManager netManager, DaoSession daoSession) {
        mNetManager = netManager;
        mDaoSession = daoSession;
    }

    @Override
    public void takeView(RegisterSetPwdContract.View view) {
        mView = view;
    }

    @Override
    public void dropView() {
        mView = null;
    }

    @Override
    public void getRegisterConfig() {
        NetManager.getApiData("user/registerConfig", BasicBean.newInstance())
                .subscribe(new YunduoProgressSubscriber<Response<String>>(mView, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        RegisterConfigResponse result = JsonUtil.json2Bean(response.body(), RegisterConfigResponse.class);
                        // Success needs flag 0 and non-null data; anything else shows the message
                        // and leaves mConfigBean as it was.
                        if (result == null || result.getFlag() != 0 || result.getData() == null) {
                            YDToastUtil.show(result == null ? null : result.getMsg());
                            return;
                        }
                        mConfigBean = result.getData();
                        if (mView != null) {
                            // Both view calls get the same configuration bean.
                            mView.updateRegisterConfig(mConfigBean);
                            mView.initConfig(mConfigBean);
                        }
                    }
                });
    }

    @Override
    public void loginIn(String account, String password, boolean isRegister, boolean isBindWX) {
        // The account goes under the "mobile" key, whatever form the user typed it in.
        JsonObject params = BasicBean.newInstance();
        params.addProperty("mobile", account);
        params.addProperty("password", password);
        NetManager.getApiData("user/login", params)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(mView) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        LoginResponse result = JsonUtil.json2Bean(response.body(), LoginResponse.class);
                        if (result == null || result.getFlag() != 0 || result.getData() == null) {
                            YDToastUtil.show(result == null ? null : result.getMsg());
                            return;
                        }
                        // isRegister only chooses the toast text; the login is kept the same way
                        // either way.
                        loggedIn(result.getData(), isRegister ? "注册成功" : "登录成功");
                        // Binding starts after loggedIn, so the new token is already stored when
                        // it begins.
                        if (isBindWX && mView != null) {
                            mView.loginBindWX();
                        }
                    }
                });
    }

    @Override
    public void smsLogin(String mobile, String smsCode, int registered) {
        // The intent of the view's activity is needed, so a detached view sends nothing.
        if (mView == null) {
            return;
        }
        Activity activity = mView.getActivity();
        // remakeWX comes from the intent that opened this page and is forwarded only when it is
        // not empty.
        String remakeWX = activity.getIntent().getStringExtra("remakeWX");
        // Only registered == 1 logs in. Any other value opens the set-password page with the
        // current extras, the mobile, the code and the configuration from configOf.
        if (registered != 1) {
            // No account for this phone yet: it is registered with a password set on the next page.
            ARouterUtils.getARouterPostcardInstance("/yd/RegisterSetPwdActivity")
                    .with(activity.getIntent().getExtras())
                    .withString("mobile", mobile)
                    .withString("code", smsCode)
                    .withSerializable("RegisterConfigBean", configOf(activity))
                    .navigation(activity);
            return;
        }
        JsonObject params = BasicBean.newInstance();
        params.addProperty("mobile", mobile);
        params.addProperty("smsCode", smsCode);
        if (CheckUtil.isNotEmpty(remakeWX)) {
            params.addProperty("remakeWX", remakeWX);
        }
        NetManager.getApiData("user/smsLogin", params)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(mView) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        LoginResponse result = JsonUtil.json2Bean(response.body(), LoginResponse.class);
                        if (result == null || result.getFlag() != 0 || result.getData() == null) {
                            YDToastUtil.show(result == null ? null : result.getMsg());
                            return;
                        }
                        loggedIn(result.getData(), "登录成功");
                    }
                });
    }

    @Override
    public void getWeiXinInfo(String code) {
        JsonObject params = BasicBean.newInstance();
        params.addProperty("code", code);
        NetManager.getApiData("user/wxLogin", params)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(mView) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        YunduoApiResult<WeiXinLoginBean> result = JsonUtil.json2Bean(response.body(),
                                new TypeToken<YunduoApiResult<WeiXinLoginBean>>() {
                                });
                        // The WeChat reply uses the isSuccess shape and also needs non-null data.
                        if (result == null || !result.isSuccess() || result.getData() == null) {
                            YDToastUtil.show(result == null ? null : result.getMsg());
                            return;
                        }
                        WeiXinLoginBean bean = result.getData();
                        // A token in the reply logs the user in at once; without one, the bean
                        // goes to the bind screen.
                        if (CheckUtil.isNotEmpty(bean.getToken())) {
                            loggedIn(bean, "登录成功");
                        } else if (mView != null) {
                            mView.goToWeiXinBindView(bean);
                        }
                    }
                });
    }

    @Override
    public void register(String mobile, String userName, String password, String smsCode, String remakeWX) {
        // No request is sent until Common.isCheck is true.
        if (!Common.isCheck) {
            YDToastUtil.show("请阅读并同意用户协议和隐私政策");
            return;
        }
        JsonObject params = BasicBean.newInstance();
        params.addProperty("mobile", mobile);
        params.addProperty("userName", userName);
        params.addProperty("password", password);
        params.addProperty("smsCode", smsCode);
        // remakeWX is always added, as JSON null when it is null.
        params.addProperty("remakeWX", remakeWX);
        params.addProperty("agreedFlag", Common.agreedFlag);
        NetManager.getApiData("user/register", params)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(mView) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        YunduoApiResult<JsonObject> result = JsonUtil.json2Bean(response.body(),
                                new TypeToken<YunduoApiResult<JsonObject>>() {
                                });
                        if (result == null || !result.isSuccess()) {
                            YDToastUtil.show(result == null ? null : result.getMsg());
                            return;
                        }
                        // The register reply's data is unused. The follow-up login uses the same
                        // mobile and password, with isRegister true and no WeChat binding.
                        loginIn(mobile, password, true, false);
                    }
                });
    }

    /** The register configuration loaded here, else the one the page was opened with. */
    private RegisterConfigBean configOf(Activity activity) {
        // The configuration loaded on this page comes first.
        if (mConfigBean != null) {
            return mConfigBean;
        }
        // Null when the opening intent has no such extra.
        return (RegisterConfigBean) activity.getIntent().getSerializableExtra("RegisterConfigBean");
    }

    /** Keeps the login and tells the screens. */
    private void loggedIn(LoginBean login, String message) {
        // Token and user id are stored before the events are posted, so screens that react to them
        // see the new login.
        Setting setting = Setting.getInstance();
        setting.setToken(login.getToken());
        setting.setUserId(login.getUserId());
        UserInfoDao userInfoDao = mDaoSession.getUserInfoDao();
        // The table is emptied first, so it holds at most the new user, and none when the reply
        // has no user info.
        userInfoDao.deleteAll();
        if (login.getUserInfo() != null) {
            userInfoDao.insertOrReplace(login.getUserInfo());
        }
        YDToastUtil.show(message);
        // FinishLoginPageEvent is posted before RegisterLoginEvent.
        EventBus.getDefault().post(new FinishLoginPageEvent());
        EventBus.getDefault().post(new RegisterLoginEvent());
    }
}
