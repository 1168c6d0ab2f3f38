/*
 * Shows the report of one submitted record. `loadReport` fetches the raw response, with guest
 * parameters when a `Tk2UnLoginSubject` was passed and logged-in ones otherwise, and parses it
 * into `TkApiResult`. Code 1 with data fills the page; any other answer, or a network error, shows
 * a retry view. `fill` derives every count shown from the answer card through `countCard` and
 * `accuracy`, and keeps the counts in `mCounts` for the wrong-question check in `onViewClicked`.
 */
package com.dravadex.norbedex.view.activity.tkTwo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetTikuManager;

import com.dravadex.norbedex.basemodule.util.DateUtil;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.database.bean.Tk2UnLoginSubject;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.activity.presenter.SubjectUnLoginPresenter;
import com.dravadex.norbedex.view.adapter.YdTk2CardTypeAdapter;
import com.dravadex.norbedex.view.bean.Tk2BaseCardBean;
import com.dravadex.norbedex.view.bean.Tk2CardTypeBean;
import com.dravadex.norbedex.view.bean.Tk2ExerciseResultBean;
import com.dravadex.norbedex.view.widget.CustomToolbar;
import com.dravadex.norbedex.view.widget.YdTk2NullView;
import com.dravadex.norbedex.view.widget.tk.YdTk2SemicircleView;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.TkApiResult;
import com.norbedex.edu.net.subsciber.YunduoProgressSubscriber;
import com.norbedex.edu.view.typeEnum.RequestType;
import com.norbedex.edu.view.typeEnum.YdTk2CardEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 练习报告: the score and accuracy of a submitted record, the time used, and its answer card;
 * from here the analysis of all questions or of the wrong ones opens.
 */
public class YdTk2ExerciseResultActivity extends BaseActivity {

    /**
     * Intent key of the record id; -1 is used when it is missing.
     */
    static final String EXTRA_RECORD_ID = "record_id";
    /**
     * Intent key of the guest record, passed as a Serializable; null means a logged-in user.
     */
    static final String EXTRA_UNLOGIN = "unlogin_subject";

    CustomToolbar mToolbar;
    YdTk2NullView emptyView;
    NestedScrollView scrollView;
    TextView tvName;
    TextView tvSubmitTime;
    YdTk2SemicircleView semicircleView;
    RecyclerView recyclerView;
    View viewAnalyzingButton;
    TextView tvAllAnalyzing;
    TextView tvErrorAnalyzing;
    View idHalfVnv;
    TextView tvDatika;
    TextView ydTk2IdScore;
    View tvHalf;

    private long mRecordId;
    private Tk2UnLoginSubject mUnLoginSubject;
    /**
     * Holds the card's question types, and the same list is counted in `fill`.
     */
    private YdTk2CardTypeAdapter mAdapter;
    /** total, correct, half right, wrong, not done. */
    private int[] mCounts = new int[5];

    /**
     * Passing null for `unLoginSubject` selects the logged-in request parameters in `loadReport`.
     */
    public static void start(Context context, long recordId, Tk2UnLoginSubject unLoginSubject) {
        Intent intent = new Intent(context, YdTk2ExerciseResultActivity.class);
        intent.putExtra(EXTRA_RECORD_ID, recordId);
        intent.putExtra(EXTRA_UNLOGIN, unLoginSubject);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yd_tk2_activity_exercise_result);
        butterKnifeUnBinder = ButterKnife.bind(this);
        mRecordId = getIntent().getLongExtra(EXTRA_RECORD_ID, -1);
        mUnLoginSubject = (Tk2UnLoginSubject) getIntent().getSerializableExtra(EXTRA_UNLOGIN);
        mToolbar.setTitle("练习报告");
        mToolbar.showBackIcon();
        tvDatika.setText("答题卡");
        mAdapter = new YdTk2CardTypeAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list sits inside a `NestedScrollView`, so its own nested scrolling is turned off and
        // the page scrolls as one.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(mAdapter);
        loadReport();
    }

    private void loadReport() {
        // Record 55, for example, is fetched from ".../records/55/report"; the same record id is
        // later passed to the analysis screens.
        NetTikuManager.getApiDataNoCache("question/v1/question/front/records/" + mRecordId + "/report",
                mUnLoginSubject != null ? SubjectUnLoginPresenter.guestParams(mUnLoginSubject) : BasicBean.getBaseMap())
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        // The body is parsed by hand with a `TypeToken`, so the generic data type
                        // survives parsing.
                        TkApiResult<Tk2ExerciseResultBean> result = JsonUtil.json2Bean(response.body(),
                                new TypeToken<TkApiResult<Tk2ExerciseResultBean>>() {
                                });
                        // Only code 1 with data counts as success; an unparseable body, which
                        // yields a null result, a failure code and missing data all end in the
                        // empty view.
                        if (result == null || result.getCode() != 1 || result.getData() == null) {
                            // With no parsed result there is no server message, so null is passed.
                            noticeError(result == null ? null : result.getMessage());
                            showEmpty();
                            return;
                        }
                        fill(result.getData());
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        // The base handler runs first, then the page is swapped for the retry
                        // view.
                        super.onHandleError(e);
                        showEmpty();
                    }
                });
    }

    private void showEmpty() {
        scrollView.setVisibility(View.GONE);
        // Retrying hides the empty view before loading again, and `fill` shows the page on
        // success.
        emptyView.showView(null, RequestType.REQUESTFAIL, v -> {
            emptyView.setVisibility(View.GONE);
            loadReport();
        });
    }

    private void fill(Tk2ExerciseResultBean bean) {
        emptyView.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        tvName.setText(bean.getName());
        tvSubmitTime.setText("交卷时间：" + bean.getSubmitTime());
        // The totals come from the card itself, not from fields of the response.
        mCounts = countCard(bean.getCardTypes());
        double accuracy = accuracy(mCounts);
        semicircleView.setContentScore(DateUtil.getScoreFormat(accuracy));
        semicircleView.setContentHint("正确率(%)");
        semicircleView.setContentTime("用时：" + DateUtil.getCostTime(bean.getCostTime()));
        // The progress drops the fraction, e.g. 66.67 % gives 66.
        semicircleView.setProgress((int) accuracy);
        // Shows, e.g., "共10题，答对7题，得分…/…分".
        ydTk2IdScore.setText("共" + mCounts[0] + "题，答对" + mCounts[1] + "题，得分"
                + DateUtil.getScoreFormat(bean.getScore()) + "/" + DateUtil.getScoreFormat(bean.getTotalScore()) + "分");
        // The half-right legend appears only when at least one answer is half right.
        int half = mCounts[2] > 0 ? View.VISIBLE : View.GONE;
        idHalfVnv.setVisibility(half);
        tvHalf.setVisibility(half);
        mAdapter.setNewData(bean.getCardTypes());
    }

    /**
     * Counts the card: {all questions, right, half right, wrong, not done}. A type's
     * questionsChild, when given, stands for its questions, as on the card.
     */
    static int[] countCard(List<Tk2CardTypeBean> types) {
        int[] counts = new int[5];
        // No types yields all zeros, so `accuracy` gives 0 and the wrong-question check refuses.
        if (types == null) {
            return counts;
        }
        for (Tk2CardTypeBean type : types) {
            List<Tk2BaseCardBean> cards = new ArrayList<>();
            // A non-empty child list replaces the type's questions; an empty child list falls back
            // to the questions.
            if (type.getQuestionsChild() != null && !type.getQuestionsChild().isEmpty()) {
                cards.addAll(type.getQuestionsChild());
            } else if (type.getQuestions() != null) {
                cards.addAll(type.getQuestions());
            }
            for (Tk2BaseCardBean card : cards) {
                counts[0]++;
                int flag = card.getCorrectFlag();
                if (flag == YdTk2CardEnum.MODE_CORRECT.getCode()) {
                    counts[1]++;
                } else if (flag == YdTk2CardEnum.MODE_HALF_WRONG.getCode()) {
                    counts[2]++;
                } else if (flag == YdTk2CardEnum.MODE_WRONG.getCode()) {
                    counts[3]++;
                } else {
                    counts[4]++;
                }
            }
        }
        return counts;
    }

    /** Right answers of all questions in percent; a half-right answer is not right. */
    static double accuracy(int[] counts) {
        // Zero questions give 0 instead of dividing by zero; 7 right of 10 gives 70.0.
        return counts[0] == 0 ? 0 : counts[1] * 100.0 / counts[0];
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.yd_tk2_id_all_analyzing) {
            YdTk2TopicActivity.startAnalysis(this, mRecordId, mUnLoginSubject, YdTk2TopicActivity.ANALYSIS_ALL);
        } else if (id == R.id.yd_tk2_id_error_analyzing) {
            // Total minus right includes half-right, wrong and undone questions, so only a card
            // that is entirely right is refused. Before the report loads, the counts are all zero
            // and this message shows too.
            if (mCounts[0] - mCounts[1] == 0) {
                noticeError("本次练习没有错题");
                return;
            }
            YdTk2TopicActivity.startAnalysis(this, mRecordId, mUnLoginSubject, YdTk2TopicActivity.ANALYSIS_WRONG);
        }
    }
}
