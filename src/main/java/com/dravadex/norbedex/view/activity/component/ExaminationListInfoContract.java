/*
 * Paged list contract: the presenter fetches one page of the list by page number, and the view
 * gets the raw response for that page.
 */
package com.dravadex.norbedex.view.activity.component;

import com.lzy.okgo.model.Response;
import com.norbedex.edu.base.BasePresenter;
import com.norbedex.edu.base.BaseView;
import com.norbedex.edu.net.subsciber.IProgressDialog;

public interface ExaminationListInfoContract {
    String YDHXSTRING = "Example Corp";

    interface Presenter extends BasePresenter<View> {

        /**
         * showDialog is handed back with the response, so the view can tell whether this load was
         * started with a progress dialog.
         */
        void getHttpExamListData(int page, boolean showDialog);

    }

    interface View extends BaseView<Presenter>, IProgressDialog {

        void setHttpExamListData(Response<String> response, boolean showDialog);

    }

}
