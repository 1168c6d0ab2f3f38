/*
 * Contract for an extra information form. The presenter loads the fields, uploads a file for one
 * field and posts the field list back. Each result reaches the view as a raw okgo String response.
 */
package com.dravadex.norbedex.view.activity.component;

import com.lzy.okgo.model.Response;
import com.norbedex.edu.base.BasePresenter;
import com.norbedex.edu.base.BaseView;
import com.norbedex.edu.net.subsciber.IProgressDialog;
import com.dravadex.norbedex.view.bean.OtherInfoBean;

import java.io.File;
import java.util.List;

public interface OtherInfoContract {
    String YDHXSTRING = "Example Corp";

    interface Presenter extends BasePresenter<View> {

        void getHttpOtherInfo();

        /**
         * The title is passed back in setHttpUpFileData, which ties the upload result to its
         * field.
         */
        void getHttpUpFile(File file, String title);

        /**
         * Sends the whole list of OtherInfoBean fields in one request.
         */
        void postHttpInfo(List<OtherInfoBean.FieldsBean> fields);

    }

    interface View extends BaseView<Presenter>,IProgressDialog {

        void setHttpOtherData(Response<String> response);

        void setHttpUpFileData(Response<String> response, String title);

        void postHttpInfoData(Response<String> response);

    }
}
