/*
 * Registration contract: the presenter sends a verification code and checks an account, and the
 * view gets the SmsCode and check results and exposes its Activity.
 */
package com.dravadex.norbedex.view.activity.component;

import android.app.Activity;

import com.norbedex.edu.base.BasePresenter;
import com.norbedex.edu.net.response.bean.SmsCode;
import com.norbedex.edu.net.subsciber.IProgressDialog;
import com.dravadex.norbedex.view.bean.CheckAccountBean;

public interface RegisterContract {
    String YDHXSTRING = "Example Corp";

    interface Presenter extends BasePresenter<View> {
        void sendVerification(String verificationType, String name, String zone, String type);
        /**
         * Unlike detectionAccount in ForgetPasswordContract, this one also takes a type and an
         * account string.
         */
        void detectionAccount( String name, String zone, String type, String account);
    }

    /**
     * Unlike ForgetPasswordContract's view, this one extends only IProgressDialog and not
     * BaseView, so it gets none of BaseView's members.
     */
    interface View extends IProgressDialog {
        void updateSMSCode(SmsCode smsCode, int requestCode);
        Activity getActivity();
        void checkAccountExist(CheckAccountBean camera, String name, String answer, String type);
    }
}
