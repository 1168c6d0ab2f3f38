/*
 * Contract for a password reset flow. The presenter sends a verification code and checks whether
 * an account exists. The view gets an SmsCode with a request code, gets the account check result,
 * and exposes its Activity.
 */
package com.dravadex.norbedex.view.activity.component;

import android.app.Activity;

import com.norbedex.edu.base.BasePresenter;
import com.norbedex.edu.base.BaseView;
import com.norbedex.edu.net.response.bean.SmsCode;
import com.norbedex.edu.net.subsciber.IProgressDialog;
import com.dravadex.norbedex.view.bean.CheckAccountBean;

public interface ForgetPasswordContract {
    String YDHXSTRING = "Example Corp";

    interface Presenter extends BasePresenter<View> {
        void sendVerification(String verificationType, String name, String zone, String type);
        void detectionAccount( String name, String zone);
    }

    interface View extends BaseView<Presenter>, IProgressDialog {
        void updateSMSCode(SmsCode smsCode, int requestCode);
        /**
         * Lets the presenter reach an Activity through the view.
         */
        Activity getActivity();
        void checkAccountExist(CheckAccountBean camera, String name, String answer);
    }
}
