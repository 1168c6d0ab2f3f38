/*
 * Runs an exam's introduction through two presenters that call back into this view. onCreate asks
 * for the exam's status. The presenter then fills the details through initExam and the button
 * state through initExamState. The button acts only in the on state and asks the presenter to
 * check the conditions, which leads to toBuy, toCheckProtocol or generatingQuestion. A signed
 * agreement calls updateStatus to check again. generatingQuestion starts the face check;
 * faceVerifyComplete keeps its result and creates the exam record, and initRecordId then generates
 * the exam with that result.
 */
package com.dravadex.norbedex.view.activity.tkTwo.myexam;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.activity.component.ExamIntroduceContract;
import com.dravadex.norbedex.view.activity.component.FaceVerifyContract;
import com.dravadex.norbedex.view.activity.pay.PayNewActivity;
import com.dravadex.norbedex.view.activity.presenter.ExamIntroducePresenter;
import com.dravadex.norbedex.view.activity.presenter.FaceVerifyPresenter;
import com.dravadex.norbedex.view.activity.tkTwo.YdTk2PaperActivity;
import com.dravadex.norbedex.view.adapter.YdTk2ExamIntroduceListAdapter;
import com.norbedex.edu.data.ProtocolManager;
import com.norbedex.edu.net.response.bean.ExamIntroduceBean;
import com.norbedex.edu.net.response.bean.FaceVerifyCommonCheckBean;
import com.norbedex.edu.net.response.bean.MyExamBean;

import cn.hungbot.mingdegk.edu.R;

/**
 * An exam's introduction, opened from 我的考试: its name, question count and full score, its
 * question types, and one button that follows the exam's state. Starting checks buying and the agreement, then the face check, then
 * makes the exam's record and opens it in the question bank's answering screen.
 */
public class YdTk2ExamIntroduceActivity extends BaseActivity implements ExamIntroduceContract.View, FaceVerifyContract.View {
    private static final String EXTRA_EXAM_ID = "exam_id";
    private static final String EXTRA_EXAM_TYPE = "exam_type";
    private static final String EXTRA_PAPER_ID = "paper_id";
    /**
     * State codes from initExamState. Any other value counts as ended.
     */
    private static final int STATE_NOT_STARTED = 1;
    private static final int STATE_ON = 2;

    private final ExamIntroducePresenter mPresenter = new ExamIntroducePresenter();
    private final FaceVerifyPresenter mFacePresenter = new FaceVerifyPresenter();
    private YdTk2ExamIntroduceListAdapter mAdapter;
    private TextView mButton;
    private String examId;
    private int examType;
    private long paperId;
    /**
     * 0 until initExamState runs, so the button does nothing before the presenter reports.
     */
    private int examState;
    private ExamIntroduceBean.DataBean mData;
    /**
     * Set by the face check and cleared by clearFaceVerifyInfo; passed on when the exam is
     * generated.
     */
    private FaceVerifyCommonCheckBean mFaceBean;

    public static void start(Context context, MyExamBean.DataBean.RecordsBean exam) {
        Intent intent = new Intent(context, YdTk2ExamIntroduceActivity.class);
        // The exam id travels as a string and is parsed back to a number by getTargetId and
        // toCheckProtocol.
        intent.putExtra(EXTRA_EXAM_ID, String.valueOf(exam.getExamId()));
        intent.putExtra(EXTRA_EXAM_TYPE, exam.getExamType());
        intent.putExtra(EXTRA_PAPER_ID, exam.getPaperId());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the paper introduction layout, so the name, score, list and button share its ids.
        setContentView(R.layout.yd_tk2_dialog_paper_introduce);
        examId = getIntent().getStringExtra(EXTRA_EXAM_ID);
        examType = getIntent().getIntExtra(EXTRA_EXAM_TYPE, 0);
        paperId = getIntent().getLongExtra(EXTRA_PAPER_ID, 0);
        // Both presenters get the view before the first request and drop it in onDestroy.
        mPresenter.takeView(this);
        mFacePresenter.takeView(this);
        RecyclerView types = findViewById(R.id.rv_list);
        types.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new YdTk2ExamIntroduceListAdapter(this, null);
        types.setAdapter(mAdapter);
        mButton = findViewById(R.id.yd_tk2_id_start);
        // The button stays blank until the exam's state arrives.
        mButton.setText("");
        mButton.setOnClickListener(v -> {
            if (examState == STATE_ON) {
                mPresenter.checkExamCondition(examId, examType, mData);
            }
        });
        mPresenter.checkExamStatus(examId, paperId);
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    public void initExam(ExamIntroduceBean bean) {
        mData = bean.getData();
        ((TextView) findViewById(R.id.yd_tk2_id_paper_name)).setText(mData.getExamName());
        // Both totals are summed over the question types. Example: types of 20 and 10 questions
        // with scores 40 and 60 give 30 and 100.0 for scoreLine.
        int count = 0;
        double total = 0;
        for (ExamIntroduceBean.DataBean.IntroduceDTOListBean type : mData.getIntroduceDTOList()) {
            count += type.getQuestionTypeNumber();
            total += type.getQuestionScore();
        }
        ((TextView) findViewById(R.id.yd_tk2_id_paper_score)).setText(YdTk2PaperActivity.scoreLine(count, total));
        mAdapter.setNewData(mData.getIntroduceDTOList());
    }

    @Override
    public void initExamState(int examState) {
        this.examState = examState;
        // 2 shows 开始考试, 1 shows 考试未开始, and any other value shows 考试已结束.
        mButton.setText(examState == STATE_ON ? "开始考试" : examState == STATE_NOT_STARTED ? "考试未开始" : "考试已结束");
    }

    @Override
    public void toBuy() {
        PayNewActivity.startExamTiku2Pay(this, examId, examType, 0, mData.getExamName());
    }

    @Override
    public void toCheckProtocol() {
        // The callback is set before signing so that the signed agreement leads to updateStatus.
        ProtocolManager.setCallback2(this::updateStatus);
        // Here the exam id is parsed as an int.
        ProtocolManager.sign(this, mData.getProtocolId(), Integer.parseInt(examId), "exam");
    }

    /** The agreement has been signed: the conditions are checked again. */
    @Override
    public void updateStatus() {
        mPresenter.checkExamCondition(examId, examType, mData);
    }

    @Override
    public void generatingQuestion() {
        mFacePresenter.companyFaceVerifyCommonCheck(examId);
    }

    @Override
    public void faceVerifyComplete(FaceVerifyCommonCheckBean bean) {
        mFaceBean = bean;
        // The record is created from the paper id in the loaded exam data, not the one from the
        // intent.
        mPresenter.toCreateGeneratingExam(examId, examType, mData.getPaperId());
    }

    @Override
    public void clearFaceVerifyInfo() {
        mFaceBean = null;
    }

    @Override
    public long getTargetId() {
        return Long.parseLong(examId);
    }

    @Override
    public boolean isExamBefore() {
        return false;
    }

    @Override
    public void initRecordId(long recordId) {
        // The record id comes from the presenter and is paired with the face check result kept
        // earlier.
        mPresenter.toGeneratingExam(mFaceBean, examId, examType, mData.getPaperId(), recordId);
    }

    @Override
    protected void onDestroy() {
        // The views are dropped before the activity is torn down.
        mPresenter.dropView();
        mFacePresenter.dropView();
        super.onDestroy();
    }
}
