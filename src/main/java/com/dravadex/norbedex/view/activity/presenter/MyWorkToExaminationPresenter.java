/*
 * The homework load reuses MyHomeWorkDetailPresenter's static request with this screen's view as
 * progress host. The score goes to a full URL built around the paper id and is decoded by the
 * question-bank subscriber. Both replies are dropped once dropView has cleared the view.
 */
package com.dravadex.norbedex.view.activity.presenter;

import com.dravadex.norbedex.view.activity.component.MyWorkToExaminationContract;
import com.dravadex.norbedex.view.bean.TkGetScoreBean;
import com.lzy.okgo.cache.CacheMode;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.subsciber.ApiTikuSubscriber;

import javax.inject.Inject;

import cn.hungbot.mingdegk.edu.net.NetManager;
import cn.hungbot.mingdegk.edu.net.UrlList;

/**
 * An exam-type homework's requests: the homework, and the user's score on its question-bank paper.
 */
public class MyWorkToExaminationPresenter implements MyWorkToExaminationContract.Presenter {
    private MyWorkToExaminationContract.View mView;

    @Inject
    public MyWorkToExaminationPresenter() {
    }

    @Override
    public void takeView(MyWorkToExaminationContract.View view) {
        mView = view;
    }

    @Override
    public void dropView() {
        mView = null;
    }

    @Override
    public void getDetailData(String workId) {
        // Shares the request, so both homework screens read the same detail bean.
        MyHomeWorkDetailPresenter.getDetailData(workId, mView, data -> {
            if (mView != null) {
                mView.setDetailData(data);
            }
        });
    }

    @Override
    public void getScore(final long paperId) {
        // The id sits in the path: paper 42 is asked for at
        // question/v1/question/front/papers/42/score, sent without cache.
        NetManager.postApiDataWithAllUrl(UrlList.getApiUrl("question/v1/question/front/papers/" + paperId + "/score"),
                BasicBean.newInstance(), CacheMode.NO_CACHE)
                .subscribe(new ApiTikuSubscriber<TkGetScoreBean>(mView) {
                    @Override
                    protected void onHandleSuccess(TkGetScoreBean data) {
                        if (mView != null) {
                            mView.setScoreData(data);
                        }
                    }
                });
    }
}
