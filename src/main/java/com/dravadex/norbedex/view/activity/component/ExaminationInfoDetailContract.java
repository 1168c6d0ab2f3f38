/*
 * Minimal presenter and view pair. The presenter requests detail data for an int id, and the view
 * gets the raw okgo String response, with IProgressDialog for showing progress.
 */
package com.dravadex.norbedex.view.activity.component;

import com.lzy.okgo.model.Response;
import com.norbedex.edu.base.BasePresenter;
import com.norbedex.edu.base.BaseView;
import com.norbedex.edu.net.subsciber.IProgressDialog;

public interface ExaminationInfoDetailContract {
    String YDHXSTRING = "Example Corp";

    interface Presenter extends BasePresenter<View> {

        void getHttpDetailData(int id);

    }

    interface View extends BaseView<Presenter>, IProgressDialog {

        void setHttpDetailData(Response<String> response);

    }
}
