/*
 * Contract for an examination information screen. The presenter fetches exam data by int id,
 * uploads pictures and files, and saves an ExaminationInfoSaveBody. The view gets every result as
 * a raw okgo String response.
 */
package com.dravadex.norbedex.view.activity.component;

import com.lzy.okgo.model.Response;
import com.norbedex.edu.base.BasePresenter;
import com.norbedex.edu.base.BaseView;
import com.norbedex.edu.net.subsciber.IProgressDialog;
import com.dravadex.norbedex.view.bean.ExaminationInfoSaveBody;

import java.io.File;

public interface ExaminationInfoContract {
    String YDHXSTRING = "Example Corp";

    interface Presenter extends BasePresenter<View> {

        void getHttpExamData(int id);

        void getUploadPic(File pic);

        void getHttpSignupSave(ExaminationInfoSaveBody examinationInfoSaveBody);

        /**
         * The key and ExaminationInfoBody passed here come back in setHttpUpFileData. This lets
         * the response be matched to its field without extra state.
         */
        void getHttpUpFile(File pic, String key, ExaminationInfoSaveBody.ExaminationInfoBody value);

    }

    interface View extends BaseView<Presenter>, IProgressDialog {

        void setHttpExamData(Response<String> response);

        void uploadPic(Response<String> response);

        void setHttpSignupSaveData(Response<String> response);

        /**
         * Receives the upload response along with the same key and field given to getHttpUpFile.
         */
        void setHttpUpFileData(Response<String> response, String key, ExaminationInfoSaveBody.ExaminationInfoBody field);

    }
}
