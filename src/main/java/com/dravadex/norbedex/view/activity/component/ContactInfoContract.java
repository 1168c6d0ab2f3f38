/*
 * Presenter and view pair for contact information. The presenter loads and updates it over HTTP,
 * and the view gets each raw okgo String response, with IProgressDialog for a busy indicator.
 */
package com.dravadex.norbedex.view.activity.component;

import com.lzy.okgo.model.Response;
import com.norbedex.edu.base.BasePresenter;
import com.norbedex.edu.base.BaseView;
import com.norbedex.edu.net.subsciber.IProgressDialog;

public interface ContactInfoContract {
    String YDHXSTRING = "Example Corp";

    interface Presenter extends BasePresenter<View>{

        void getHttpContactInfoData();

        /**
         * Updates one entry per call, identified by its title string and carrying its new value.
         */
        void getHttpUpContactInfoData(String title,String value);

    }

    interface View extends BaseView<Presenter>,IProgressDialog{

        void setHttpContactInfoData(Response<String> response);

        void setHttpUpContactInfoData(Response<String> response);

    }
}
