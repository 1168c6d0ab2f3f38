/*
 * Contract for a homework detail screen. It covers loading the assignment, previewing and
 * downloading attachments, uploading files and submitting. Results mostly reach the view as parsed
 * beans, not raw responses. Several view methods carry no data or only a flag and just signal a
 * change of state, such as toFinishPage, canBeUploadFile and setSubmitHomework.
 */
package com.dravadex.norbedex.view.activity.component;

import android.content.Context;

import com.xzh.imagepicker.bean.MediaFile;
import com.norbedex.edu.base.BasePresenter;
import com.norbedex.edu.base.BaseView;
import com.norbedex.edu.net.response.bean.WorkVideoPreBean;
import com.norbedex.edu.net.subsciber.IProgressDialog;
import com.dravadex.norbedex.view.activity.mine.myHomeWork.adapter.UploadBean;
import com.dravadex.norbedex.view.bean.MyWorkDetailBean;
import com.dravadex.norbedex.view.bean.WorkDetailResBean;
import com.dravadex.norbedex.view.bean.WorkDownLoadPathBean;
import com.dravadex.norbedex.view.bean.WorkPreViewBean;
import com.dravadex.norbedex.view.bean.WorkSubmitBody;

import java.util.List;

public interface MyHomeWorkDetailContract {
    String YDHXSTRING = "Example Corp";

    interface Presenter extends BasePresenter<View> {

        void getStuHomeworkDetail(String workId);

        /**
         * The four String ids identify a submission, an attachment, a set and a user. Because all
         * share one type, swapping two of them still compiles, so keep the order.
         */
        void getHttpCCUpload(String submitId, String attachId, String setId, String userId);

        void getPreview(String id, String type);

        void getDownLoadPath(String path, String title);

        void getDetailData(String id);

        void getUploadConfig(String type);

        void getCheckCanSubmitHomework(WorkSubmitBody workSubmitBody);

        /**
         * Takes a Context along with the list of picked MediaFile items; it is the only presenter
         * method here that accepts a list.
         */
        void compressAndUploadImage(Context context, List<MediaFile> files);
    }

    interface View extends BaseView<Presenter>, IProgressDialog {

        void setStuHomeworkDetail(WorkDetailResBean workDetailResBean);

        /**
         * The preview type is a String here but an int in playAudio, so the two type values are
         * not interchangeable.
         */
        void setPreview(WorkPreViewBean workPreViewBean,String type);

        void setDownLoadPath(WorkDownLoadPathBean workDownLoadPathBean);

        void setDetailData(MyWorkDetailBean workDownLoadPathBean);

        void playAudio(WorkVideoPreBean workVideoPreBean, int type);

        void toFinishPage();

        void setUploadSuccess(UploadBean uploadBean);

        /**
         * Carries only a boolean, not a response, so the view learns the outcome without any
         * server detail.
         */
        void canBeUploadFile(boolean status);

        void setSubmitHomework();
    }
}
