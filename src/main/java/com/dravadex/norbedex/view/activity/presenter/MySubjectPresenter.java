/*
 * Both requests go to the question-bank server through NetTikuManager with the base map, and
 * ApiTikuSubscriber decodes each reply, using the view as its progress host. The view is fixed for
 * the presenter's whole life, with no way to detach it.
 */
package com.dravadex.norbedex.view.activity.presenter;

import com.dravadex.norbedex.view.bean.Tk2CountBean;
import com.dravadex.norbedex.view.bean.Tk2WeekBean;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.subsciber.ApiTikuSubscriber;
import com.norbedex.edu.net.subsciber.IProgressDialog;

import cn.hungbot.mingdegk.edu.net.NetTikuManager;

/**
 * Loads the user's question-bank totals and rank, and the counts of studied and available banks
 * with the free trial, for the "my question banks" screen.
 */
public class MySubjectPresenter {

    /**
     * Extends IProgressDialog so the same view can host the subscribers' progress.
     */
    public interface MySubjectInterface extends IProgressDialog {
        void updateStatisticsView(Tk2WeekBean tk2WeekBean);

        void updateCountView(Tk2CountBean tk2Count);
    }

    private final MySubjectInterface mView;

    public MySubjectPresenter(MySubjectInterface view) {
        mView = view;
    }

    public void getUserStatistics() {
        NetTikuManager.getApiDataNoCache("question/v1/question/front/users/statistics", BasicBean.getBaseMap())
                .subscribe(new ApiTikuSubscriber<Tk2WeekBean>(mView) {
                    @Override
                    protected void onHandleSuccess(Tk2WeekBean data) {
                        // Unlike the count below, data is handed on without a null check.
                        mView.updateStatisticsView(data);
                    }
                });
    }

    public void getTikuCount() {
        NetTikuManager.getApiDataNoCache("question/v1/question/front/kbs/count", BasicBean.getBaseMap())
                .subscribe(new ApiTikuSubscriber<Tk2CountBean>(mView) {
                    @Override
                    protected void onHandleSuccess(Tk2CountBean data) {
                        // An empty reply skips the update, so the count view never receives null.
                        if (data != null) {
                            mView.updateCountView(data);
                        }
                    }
                });
    }
}
