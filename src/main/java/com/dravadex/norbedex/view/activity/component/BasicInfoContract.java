/*
 * Pairs a presenter and a view for a basic information screen. The presenter makes the HTTP loads
 * and saves, and the view gets the raw okgo String responses. The view also extends
 * IProgressDialog, so it can show progress while a request is running.
 */
package com.dravadex.norbedex.view.activity.component;

import com.google.gson.JsonObject;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.base.BasePresenter;
import com.norbedex.edu.base.BaseView;
import com.norbedex.edu.net.subsciber.IProgressDialog;
import com.dravadex.norbedex.view.bean.CardTypeBean;

public interface BasicInfoContract {
    String YDHXSTRING = "Example Corp";

    interface Presenter extends BasePresenter<View> {

        void getHttpBasicData();

        void getHttpBasicSave(String title, String value);

        void getHttpBasicPccSave(String zone, String name,String photo);

        void getHttpEducationData();

        /**
         * This overload of getHttpBasicPccSave takes one prebuilt Gson JsonObject in place of
         * separate zone, name and photo strings.
         */
        void getHttpBasicPccSave(JsonObject jsonObject);

        void httpCardTypeDialogData();

    }

    interface View extends BaseView<Presenter>,IProgressDialog {

        void setHttpBasicData(Response<String> response);

        void setHttpEducationData(Response<String> response);

        void setHttpBasicSave(Response<String> response);

        /**
         * Card types arrive here as a parsed CardTypeBean, while every other callback in this view
         * gets a raw String response.
         */
        void getCardTypeDialogData(CardTypeBean cardTypeBean);


    }
}
