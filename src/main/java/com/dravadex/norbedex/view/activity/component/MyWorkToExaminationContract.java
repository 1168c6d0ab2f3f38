/*
 * Contract that loads work detail by a String id and a score by a long paper id. Both results come
 * back to the view as parsed beans.
 */
package com.dravadex.norbedex.view.activity.component;

import com.norbedex.edu.base.BasePresenter;
import com.norbedex.edu.base.BaseView;
import com.norbedex.edu.net.subsciber.IProgressDialog;
import com.dravadex.norbedex.view.bean.MyWorkDetailBean;
import com.dravadex.norbedex.view.bean.TkGetScoreBean;

public interface MyWorkToExaminationContract {
    String YDHXSTRING = "Example Corp";

    interface Presenter extends BasePresenter<View>{

        void getDetailData(String workId);
        /**
         * final on an interface parameter does not bind implementers; note that paperId is a long
         * while workId is a String.
         */
        void getScore(final long paperId);

    }

    interface View extends BaseView<Presenter>,IProgressDialog{

        void setDetailData(MyWorkDetailBean workDownLoadPathBean);
        void setScoreData(TkGetScoreBean scoreData);
    }
}
