package com.dravadex.norbedex.view.activity.component;

import android.app.Activity;

import com.norbedex.edu.base.BasePresenter;
import com.norbedex.edu.net.response.bean.RegisterConfigBean;
import com.norbedex.edu.net.response.bean.WeiXinLoginBean;
import com.norbedex.edu.net.subsciber.IProgressDialog;

/**
 * Login and registration: the school's register configuration, login with a password, with an
 * SMS code or with WeChat, and registering a phone with a password.
 */
public interface RegisterSetPwdContract {

    interface Presenter extends BasePresenter<View> {
        void getRegisterConfig();

        /**
         * isRegister: the login follows a registration; isBindWX: after the login, WeChat is bound.
         */
        void loginIn(String account, String password, boolean isRegister, boolean isBindWX);

        /** registered: 1 when the phone has an account (as the sent SMS code said), else 0. */
        void smsLogin(String mobile, String smsCode, int registered);

        void getWeiXinInfo(String code);

        void register(String mobile, String userName, String password, String smsCode, String remakeWX);
    }

    interface View extends IProgressDialog {
        Activity getActivity();

        void updateRegisterConfig(RegisterConfigBean registerConfigBean);

        void initConfig(RegisterConfigBean registerConfigBean);

        /** Logged in; WeChat is now to be bound to the account. */
        void loginBindWX();

        /** The WeChat account has no user yet: a phone is to be bound to it. */
        void goToWeiXinBindView(WeiXinLoginBean weiXinLoginBean);
    }
}
