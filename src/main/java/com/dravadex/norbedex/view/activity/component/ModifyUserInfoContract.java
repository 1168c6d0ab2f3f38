/*
 * Contract for editing user information. The presenter uploads a picture, fetches card types and
 * calls getOnline. The view gets the upload and online results as raw responses and the card types
 * as a parsed bean.
 */
package com.dravadex.norbedex.view.activity.component;

import com.lzy.okgo.model.Response;
import com.norbedex.edu.base.BasePresenter;
import com.norbedex.edu.base.BaseView;
import com.norbedex.edu.net.subsciber.IProgressDialog;
import com.dravadex.norbedex.view.bean.CardTypeBean;

public interface ModifyUserInfoContract {
    String YDHXSTRING = "Example Corp";

    interface Presenter extends BasePresenter<View> {

        /**
         * Takes the picture as a String, unlike the File-based uploads in other contracts here.
         */
        void getUploadPic(String pic);

        void getHttpCardType();

        void getOnline();

    }

    interface View extends BaseView<Presenter>,IProgressDialog {

        void uploadPic(Response<String> response);

        void httpCardType(CardTypeBean cardTypeBean);

        void onLineData(Response<String> response);

    }
}
