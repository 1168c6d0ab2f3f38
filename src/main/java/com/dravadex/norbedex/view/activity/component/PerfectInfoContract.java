/*
 * Contract whose presenter offers only a file upload, while the view has three callbacks: info
 * data as a PerfectInfoBean, the upload result as a parsed bean, and a raw save response.
 */
package com.dravadex.norbedex.view.activity.component;

import com.lzy.okgo.model.Response;
import com.norbedex.edu.base.BasePresenter;
import com.norbedex.edu.base.BaseView;
import com.norbedex.edu.net.subsciber.IProgressDialog;
import com.dravadex.norbedex.view.bean.InfoUpLoadFileBean;
import com.dravadex.norbedex.view.bean.PerfectInfoBean;

import java.io.File;

public interface PerfectInfoContract {
    String YDHXSTRING = "Example Corp";

    interface Presenter extends BasePresenter<View> {

        void getHttpUpFile(File file, String field);

    }

    interface View extends BaseView<Presenter>,IProgressDialog {

        void getPerfectInfoData(PerfectInfoBean perfectInfoBean);

        /**
         * Receives the title first and then the parsed bean; the matching getHttpUpFile takes the
         * file first and then the field.
         */
        void setHttpUpFileData(String title, InfoUpLoadFileBean infoUpLoadFileBean);

        void setHttpSaveData(Response<String> response);
    }
}
