/*
 * Handles the password reset. detectionAccount asks user/checkAccount whether an account exists,
 * with no progress dialog. sendVerification sends the SMS code through RegisterPressenter's shared
 * helper. resetPassword sends the mobile, the code and the new password, and on success shows a
 * toast and finishes the activity. Any failure shows the server's message as a toast. Replies
 * after dropView still show their toasts but do not touch the view.
 */
package com.dravadex.norbedex.view.activity.presenter;

import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.basemodule.util.YDToastUtil;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.activity.component.ForgetPasswordContract;
import com.dravadex.norbedex.view.bean.CheckAccountBean;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.YunduoApiResult;
import com.norbedex.edu.net.subsciber.YunduoProgressSubscriber;

import javax.inject.Inject;

import cn.hungbot.mingdegk.edu.net.NetManager;

/**
 * Resetting a forgotten password: the phone must have an account, an SMS code goes to it, and the
 * code sets the new password; then the page closes, back to the login.
 */
public class ForgetPasswordPresenter implements ForgetPasswordContract.Presenter {
    private final NetManager mNetManager;
    private final DaoSession mDaoSession;
    private ForgetPasswordContract.View mView;

    @Inject
    public ForgetPasswordPresenter(NetManager netManager, DaoSession daoSession) {
        mNetManager = netManager;
        mDaoSession = daoSession;
    }

    @Override
    public void takeView(ForgetPasswordContract.View view) {
        mView = view;
    }

    @Override
    public void dropView() {
        mView = null;
    }

    @Override
    public void sendVerification(String mobile, String type, String randStr, String ticket) {
        // The code returned by the shared SMS helper reaches the view only while it is attached.
        RegisterPressenter.sendSmsCode(mView, mobile, type, randStr, ticket, smsCode -> {
            if (mView != null) {
                mView.updateSMSCode(smsCode, 0);
            }
        });
    }

    /** Asks whether the phone has an account. */
    @Override
    public void detectionAccount(String mobile, String userName) {
        JsonObject params = BasicBean.newInstance();
        params.addProperty("mobile", mobile);
        params.addProperty("userName", userName);
        NetManager.getApiData("user/checkAccount", params)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(mView, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        YunduoApiResult<CheckAccountBean> result = JsonUtil.json2Bean(response.body(),
                                new TypeToken<YunduoApiResult<CheckAccountBean>>() {
                                });
                        // A body that does not parse gives a null result; the toast is then passed
                        // a null message.
                        if (result == null || !result.isSuccess()) {
                            YDToastUtil.show(result == null ? null : result.getMsg());
                            return;
                        }
                        if (mView != null) {
                            // mobile and userName are handed back with the answer, so the view
                            // carries on with the values it asked about.
                            mView.checkAccountExist(result.getData(), mobile, userName);
                        }
                    }
                });
    }

    /**
     * Expects the SMS code from sendVerification; only the success flag of the reply is used, not
     * its data.
     */
    public void resetPassword(String mobile, String smsCode, String password) {
        JsonObject params = BasicBean.newInstance();
        params.addProperty("mobile", mobile);
        params.addProperty("smsCode", smsCode);
        params.addProperty("password", password);
        NetManager.getApiData("user/resetPassword", params)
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
                        // The toast shows even if the view has gone; the activity is finished only
                        // while the view is attached.
                        YDToastUtil.show("密码已重置，请用新密码登录");
                        if (mView != null) {
                            mView.getActivity().finish();
                        }
                    }
                });
    }
}
