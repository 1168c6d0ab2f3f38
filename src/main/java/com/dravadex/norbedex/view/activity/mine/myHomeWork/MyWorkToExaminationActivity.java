package com.dravadex.norbedex.view.activity.mine.myHomeWork;

import android.os.Bundle;
import android.widget.TextView;

import com.dravadex.norbedex.basemodule.util.DateUtil;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.activity.component.MyWorkToExaminationContract;
import com.dravadex.norbedex.view.activity.presenter.MyWorkToExaminationPresenter;
import com.dravadex.norbedex.view.bean.MyWorkDetailBean;
import com.dravadex.norbedex.view.bean.Tk2LastExerciseBean;
import com.dravadex.norbedex.view.bean.TkGetScoreBean;
import com.lzy.okgo.cache.CacheMode;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.data.ModeController;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.subsciber.ApiTikuSubscriber;
import com.norbedex.edu.view.typeEnum.YdTk2ExerciseTypeEnum;

import javax.inject.Inject;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;
import cn.hungbot.mingdegk.edu.net.UrlList;

/**
 * An exam-type homework (extra MyHomeWorkDetailActivity.HOMEWORK_ID): what it asks, the user's
 * score on its paper, and 开始考试, which opens the paper in the question bank's answering screen.
 * Coming back shows the score again.
 */
public class MyWorkToExaminationActivity extends BaseActivity implements MyWorkToExaminationContract.View {
    @Inject
    MyWorkToExaminationPresenter mPresenter;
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
        MyHomeWorkDetailActivity.initHead(this);
        findViewById(R.id.btn_start_exam).setOnClickListener(v -> startPaper());
        mPresenter.getDetailData(getIntent().getStringExtra(MyHomeWorkDetailActivity.HOMEWORK_ID));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (paperId > 0) {
            mPresenter.getScore(paperId);
        }
    }

    @Override
    public void setDetailData(MyWorkDetailBean bean) {
        MyHomeWorkDetailActivity.showHead(this, bean);
        paperId = bean.getPaperId();
        mPresenter.getScore(paperId);
    }

    @Override
    public void setScoreData(TkGetScoreBean scoreData) {
        ((TextView) findViewById(R.id.tv_score)).setText(scoreData.getRecordId() == 0 ? getString(R.string.mine2_work_exam_none)
                : getString(R.string.mine2_work_exam_score, DateUtil.getScoreFormat(scoreData.getScore()),
                DateUtil.getScoreFormat(scoreData.getTotalScore())));
    }

    /** A new exercise record of the paper, answered in the question bank's screen. */
    private void startPaper() {
        NetManager.postApiDataWithAllUrl(UrlList.getApiUrl("question/v1/question/front/papers/" + paperId + "/exercises"),
                BasicBean.newInstance(), CacheMode.NO_CACHE)
                .subscribe(new ApiTikuSubscriber<Tk2LastExerciseBean>(this) {
                    @Override
                    protected void onHandleSuccess(Tk2LastExerciseBean data) {
                        ModeController.startYdTk2TopicActivityActivity(MyWorkToExaminationActivity.this,
                                YdTk2ExerciseTypeEnum.PAPER_EXERCISE, data.getId());
                    }
                });
    }

    @Override
    protected void onDestroy() {
        mPresenter.dropView();
        super.onDestroy();
    }
}
