/*
 * Shows an exam-type homework and tracks its paper. onCreate sends the detail request;
 * setDetailData stores paperId and asks for the score, and setScoreData shows it. paperId is the
 * only state kept: the start button and onRestart both depend on it. While registered on EventBus,
 * the screen turns the paper-done event into a refresh of the homework lists.
 */
package com.dravadex.norbedex.view.activity.mine.myHomeWork;

import android.os.Bundle;
import android.widget.TextView;

import com.dravadex.norbedex.basemodule.util.DateUtil;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.activity.component.MyWorkToExaminationContract;
import com.dravadex.norbedex.view.activity.presenter.MyWorkToExaminationPresenter;
import com.dravadex.norbedex.view.activity.tkTwo.YdTk2PaperActivity;
import com.dravadex.norbedex.view.bean.MyWorkDetailBean;
import com.dravadex.norbedex.view.bean.TkGetScoreBean;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.view.event.RefreshMyWorkEvent;
import com.norbedex.edu.view.event.YdTK2TopicDone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import javax.inject.Inject;

import cn.hungbot.mingdegk.edu.R;

/**
 * An exam-type homework (extra MyHomeWorkDetailActivity.HOMEWORK_ID): what it asks, the user's
 * score on its paper, and 开始考试, which opens the paper in the question bank's answering screen.
 * Coming back shows the score again; handing the paper in reloads the homework lists.
 */
public class MyWorkToExaminationActivity extends BaseActivity implements MyWorkToExaminationContract.View {
    /**
     * Set by MyWorkToExaminationActivity_MembersInjector during createComponent's inject.
     */
    @Inject
    MyWorkToExaminationPresenter mPresenter;
    /**
     * Stays 0 until setDetailData arrives.
     */
    private long paperId;

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_work_to_examination);
        mPresenter.takeView(this);
        // Registered here and unregistered in onDestroy, so the done event is only heard while
        // this screen exists.
        EventBus.getDefault().register(this);
        MyHomeWorkDetailActivity.initHead(this);
        // Uses whatever paperId holds at tap time, which is 0 before the detail reply; the
        // callback passed in does nothing.
        findViewById(R.id.btn_start_exam).setOnClickListener(v -> YdTk2PaperActivity.startPaper(this, paperId, () -> { }));
        // The same HOMEWORK_ID extra as the ordinary homework screen, passed on as a string.
        mPresenter.getDetailData(getIntent().getStringExtra(MyHomeWorkDetailActivity.HOMEWORK_ID));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from the paper fetches the score again; the guard skips this while no detail
        // has arrived.
        if (paperId > 0) {
            mPresenter.getScore(paperId);
        }
    }

    @Override
    public void setDetailData(MyWorkDetailBean bean) {
        MyHomeWorkDetailActivity.showHead(this, bean);
        paperId = bean.getPaperId();
        // The first score request follows straight on from the detail reply.
        mPresenter.getScore(paperId);
    }

    @Override
    public void setScoreData(TkGetScoreBean scoreData) {
        ((TextView) findViewById(R.id.tv_score)).setText(scoreData.getRecordId() == 0 ? getString(R.string.mine2_work_exam_none)
                : getString(R.string.mine2_work_exam_score, DateUtil.getScoreFormat(scoreData.getScore()),
                DateUtil.getScoreFormat(scoreData.getTotalScore())));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(YdTK2TopicDone event) {
        // Posted with 1 and the homework id parsed to an int, the same event shape that handing in
        // an ordinary homework posts.
        EventBus.getDefault().post(new RefreshMyWorkEvent(1, Integer.parseInt(getIntent().getStringExtra(MyHomeWorkDetailActivity.HOMEWORK_ID))));
    }

    @Override
    protected void onDestroy() {
        // Unregistered first so no event reaches the screen once the presenter is dropped.
        EventBus.getDefault().unregister(this);
        mPresenter.dropView();
        super.onDestroy();
    }
}
