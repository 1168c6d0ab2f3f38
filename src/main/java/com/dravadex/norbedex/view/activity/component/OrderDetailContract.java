/*
 * Order detail contract: the presenter loads an order and cancels it, both by int id, and the view
 * gets the raw detail response.
 */
package com.dravadex.norbedex.view.activity.component;

import com.lzy.okgo.model.Response;
import com.norbedex.edu.base.BasePresenter;
import com.norbedex.edu.base.BaseView;
import com.norbedex.edu.net.subsciber.IProgressDialog;

public interface OrderDetailContract {
    String YDHXSTRING = "Example Corp";

    interface Presenter extends BasePresenter<View> {
        void getHttpOrderDetailData(int id);

        void getHttpCancelOrderData(int id);
    }

    interface View extends BaseView<Presenter>,IProgressDialog {

        void setHttpOrderDetailData(Response<String> response);

        /**
         * Takes no argument, so the view receives nothing from the cancel call's response.
         */
        void setHttpCancelOrderData();

    }
}
