package com.dravadex.norbedex.view.activity.presenter;

import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.basemodule.util.YDToastUtil;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.activity.component.RegisterContract;
import com.dravadex.norbedex.view.bean.CheckAccountBean;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.YunduoApiResult;
import com.norbedex.edu.net.response.bean.SmsCode;
import com.norbedex.edu.net.response.bean.SmsCodeResponse;
import com.norbedex.edu.net.subsciber.IProgressDialog;
import com.norbedex.edu.net.subsciber.YunduoProgressSubscriber;

import javax.inject.Inject;

import cn.hungbot.mingdegk.edu.net.NetManager;

/**
 * Sends SMS codes (after the captcha, whose ticket goes along) and checks whether an account
 * exists. A code that couldn't be sent answers the view with no code, so that it may send again.
 */
public class RegisterPressenter implements RegisterContract.Presenter {
    private final NetManager mNetManager;
    private final DaoSession mDaoSession;
    private RegisterContract.View mView;

    @Inject
    public RegisterPressenter(NetManager netManager, DaoSession daoSession) {
        mNetManager = netManager;
        mDaoSession = daoSession;
    }

    @Override
    public void takeView(RegisterContract.View view) {
        mView = view;
    }

    @Override
    public void dropView() {
        mView = null;
    }

    /**
     * @param mobile the phone the code goes to
     * @param type   what the code is for ("verifyCode": login and registration)
     * @param randStr, ticket what the captcha answered
     */
    @Override
    public void sendVerification(String mobile, String type, String randStr, String ticket) {
        sendSmsCode(mView, mobile, type, randStr, ticket, smsCode -> {
            if (mView != null) {
                mView.updateSMSCode(smsCode, 0);
            }
        });
    }

    /** Where a sent SMS code goes: the code, or null when none was sent. */
    interface SmsCodeSent {
        void onSent(SmsCode smsCode);
    }

    /** Sends an SMS code to the phone (shared with the password reset); a refusal shows the server's message. */
    static void sendSmsCode(IProgressDialog progress, String mobile, String type, String randStr, String ticket,
                            SmsCodeSent sent) {
        JsonObject params = BasicBean.newInstance();
        params.addProperty("mobile", mobile);
        params.addProperty("type", type);
        params.addProperty("randstr", randStr);
        params.addProperty("ticket", ticket);
        NetManager.getApiData("user/sendSmsCode", params)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(progress) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        SmsCodeResponse result = JsonUtil.json2Bean(response.body(), SmsCodeResponse.class);
                        SmsCode smsCode = null;
                        if (result != null && result.getFlag() == 0) {
                            smsCode = result.getData();
                        } else {
                            YDToastUtil.show(result == null ? null : result.getMsg());
                        }
                        sent.onSent(smsCode);
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        super.onHandleError(e);
                        sent.onSent(null);
                    }
                });
    }

    /**
     * Asks whether the user name or the phone already has an account; the answer goes back with
     * the page that asked.
     */
    @Override
    public void detectionAccount(String userName, String mobile, String currentPage, String account) {
        JsonObject params = BasicBean.newInstance();
        params.addProperty("userName", userName);
        params.addProperty("mobile", mobile);
        params.addProperty("account", account);
        NetManager.getApiData("user/checkAccount", params)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(mView, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        YunduoApiResult<CheckAccountBean> result = JsonUtil.json2Bean(response.body(),
                                new TypeToken<YunduoApiResult<CheckAccountBean>>() {
                                });
                        if (result == null || !result.isSuccess()) {
                            YDToastUtil.show(result == null ? null : result.getMsg());
                            return;
                        }
                        if (mView != null) {
                            mView.checkAccountExist(result.getData(), userName, mobile, currentPage);
                        }
                    }
                });
    }
}
