/*
 * Shows a subject's daily practice by firing two independent no-cache GETs: one for today's
 * result, which fills the score panel and picks the button label, and one for today's ranking,
 * which fills the list. The two may finish in either order. `mToday` is shared between `fillToday`
 * and `begin`, and both check the same cases in the same order, so the label always matches the
 * action. `isRefresh` is set when a new practice starts or a `YdTK2TopicDone` event arrives, and
 * `onResume` consumes it to reload both requests. EventBus registration in `onCreate` is paired
 * with unregistration in `onDestroy`.
 */
package com.dravadex.norbedex.view.activity.tkTwo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;
import cn.hungbot.mingdegk.edu.net.NetTikuManager;
import cn.hungbot.mingdegk.edu.net.UrlList;

import com.dravadex.norbedex.basemodule.util.DateUtil;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.adapter.YdTk2DailyRankingListAdapter;
import com.dravadex.norbedex.view.bean.Tk2LastExerciseBean;
import com.dravadex.norbedex.view.bean.Tk2RankingDailyBean;
import com.dravadex.norbedex.view.bean.Tk2RankingInterface;
import com.dravadex.norbedex.view.bean.Tk2TodayPracticeBean;
import com.dravadex.norbedex.view.widget.YdTk2NullView;
import com.lzy.okgo.cache.CacheMode;
import com.norbedex.edu.data.ModeController;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.subsciber.ApiTikuSubscriber;
import com.norbedex.edu.view.event.YdTK2TopicDone;
import com.norbedex.edu.view.typeEnum.RequestType;
import com.norbedex.edu.view.typeEnum.YdTk2ExerciseTypeEnum;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 每日一练 of a subject: today's result (score, right answers, time, rank), the days studied and
 * the people taking part, and today's ranking. The button starts today's practice, goes on with
 * an unfinished one or opens the report of the finished one; it does nothing while the practice
 * is stopped.
 */
public class YdTk2DailyPractivce extends BaseActivity {

    /**
     * Intent key for the subject id; when it is missing, `onCreate` falls back to 0.
     */
    static final String EXTRA_SUBJECT_ID = "subject_id";
    /** Tk2TodayPracticeBean.exerciseStatus of a stopped practice. */
    static final int STATUS_STOPPED = 2;

    TextView title;
    View toolbar_bottom;
    FrameLayout toolBarDoubleLayout;
    Button toolbarLeft;
    Button toolbarRight;
    TextView ydTk2ExamScore;
    TextView ydTk2ExamScoreName;
    TextView ydTk2ExamNumber;
    TextView ydTk2ExamNumberName;
    TextView ydTk2ExamTime;
    TextView ydTk2DailyRankNumber;
    TextView tvTopView;
    RecyclerView swipeTarget;
    TextView ydTk2TextStudyNumber;
    TextView ydTk2TextStudyPeople;
    TextView ydTk2BtnBeginStudy;
    RelativeLayout ydTk2DetailDaogou;
    YdTk2NullView ydTk2IdNullView;
    RelativeLayout ydTk2RlRank;

    private long mSubjectId;
    /**
     * Null until the first non-null answer for today arrives, and `begin` ignores clicks until
     * then.
     */
    private Tk2TodayPracticeBean mToday;
    private YdTk2DailyRankingListAdapter mAdapter;
    /**
     * Set when a practice is started here or a topic-done event arrives; `onResume` clears it and
     * reloads, so each setting causes exactly one reload.
     */
    private boolean isRefresh;

    /**
     * The subject id given here is the only input the screen needs; every request path is built
     * from it.
     */
    public static void start(Context context, long subjectId) {
        Intent intent = new Intent(context, YdTk2DailyPractivce.class);
        intent.putExtra(EXTRA_SUBJECT_ID, subjectId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yd_tk2_activity_daily_practice);
        // Must follow `setContentView`, because the views are looked up in the inflated layout;
        // every view field is used right below, so nothing may touch them before this call.
        butterKnifeUnBinder = ButterKnife.bind(this);
        mSubjectId = getIntent().getLongExtra(EXTRA_SUBJECT_ID, 0);
        title.setText("每日一练");
        toolbarLeft.setText("返回");
        toolbarRight.setText("数据");
        ydTk2ExamScoreName.setText("今日得分");
        ydTk2ExamNumberName.setText("答对题数");
        tvTopView.setText("今日排行");
        ydTk2DetailDaogou.setVisibility(View.GONE);
        mAdapter = new YdTk2DailyRankingListAdapter();
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        swipeTarget.setAdapter(mAdapter);
        // Registered before the first load so a topic-done event is not missed; unregistered in
        // `onDestroy`.
        EventBus.getDefault().register(this);
        loadData();
    }

    /**
     * Builds every daily endpoint from the subject id, e.g. subject 12 with tail "/ranking" gives
     * "question/v1/question/front/subjects/12/daily/ranking". An empty tail gives the base
     * ".../daily" endpoint.
     */
    private String dailyPath(String tail) {
        return "question/v1/question/front/subjects/" + mSubjectId + "/daily" + tail;
    }

    private void loadData() {
        NetTikuManager.getApiDataNoCache(dailyPath(""), BasicBean.getBaseMap())
                .subscribe(new ApiTikuSubscriber<Tk2TodayPracticeBean>(this) {
                    @Override
                    protected void onHandleSuccess(Tk2TodayPracticeBean data) {
                        // A null answer leaves the previous `mToday` and panel untouched.
                        if (data != null) {
                            mToday = data;
                            fillToday();
                        }
                    }
                });
        NetTikuManager.getApiDataNoCache(dailyPath("/ranking"), BasicBean.getBaseMap())
                .subscribe(new ApiTikuSubscriber<List<Tk2RankingDailyBean>>(this) {
                    @Override
                    protected void onHandleSuccess(List<Tk2RankingDailyBean> data) {
                        // Copies the list into a list of `Tk2RankingInterface`, the type the
                        // adapter takes; a null answer is passed on as null.
                        mAdapter.setNewData(data == null ? null : new ArrayList<Tk2RankingInterface>(data));
                        // The ranking header is hidden when no one is ranked.
                        ydTk2RlRank.setVisibility(mAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
                        // The retry callback of the empty view runs both requests again, not just
                        // the ranking.
                        ydTk2IdNullView.showView(mAdapter.getData(), RequestType.REQUESTSUCCESS, v -> loadData());
                    }
                });
    }

    private void fillToday() {
        // A record id above zero means today's practice has a result; otherwise every result field
        // shows "--", e.g. id 0 gives "排名：--".
        boolean done = mToday.getId() > 0;
        ydTk2ExamScore.setText(done ? DateUtil.getScoreFormat(mToday.getScore()) : "--");
        // Right answers over answered questions, e.g. 7 right of 10 done gives "7/10".
        ydTk2ExamNumber.setText(done ? mToday.getCorrectQsNum() + "/" + mToday.getDoneQsNum() : "--");
        ydTk2ExamTime.setText(done ? DateUtil.getCostTime(mToday.getCostTime()) : "--");
        ydTk2DailyRankNumber.setText(done ? "排名：" + mToday.getRankNum() + "/" + mToday.getPeopleNum() : "排名：--");
        ydTk2TextStudyNumber.setText("已累计学习" + mToday.getAccumulatedDays() + "天");
        ydTk2TextStudyPeople.setText(mToday.getPeopleNum() + "人已参加");
        // Order matters: a stopped practice wins over everything, and an unfinished record wins
        // over a finished one. `begin` checks the cases in the same order.
        if (mToday.getExerciseStatus() == STATUS_STOPPED) {
            ydTk2BtnBeginStudy.setText("测评已停止");
        } else if (mToday.getLastRecordId() > 0) {
            ydTk2BtnBeginStudy.setText("继续练习");
        } else if (done) {
            ydTk2BtnBeginStudy.setText("查看报告");
        } else {
            ydTk2BtnBeginStudy.setText("开始练习");
        }
    }

    /**
     * Dispatches the toolbar buttons and the start button by view id.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.toolbar_left) {
            finish();
        } else if (id == R.id.toolbar_right) {
            YdTk2DataSetActivity.startTikuDataSetActivity(this, mSubjectId);
        } else if (id == R.id.yd_tk2_btn_begin_study) {
            begin();
        }
    }

    private void begin() {
        // Before today's data has loaded, the button does nothing.
        if (mToday == null) {
            return;
        }
        if (mToday.getExerciseStatus() == STATUS_STOPPED) {
            noticeError("今日测评已停止");
        } else if (mToday.getLastRecordId() > 0) {
            ModeController.startYdTk2TopicActivityActivity(this, YdTk2ExerciseTypeEnum.DAILY_EXERCISE, mToday.getLastRecordId());
        } else if (mToday.getId() > 0) {
            // Passes a null guest subject, so the report screen requests with the logged-in base
            // parameters.
            YdTk2ExerciseResultActivity.start(this, mToday.getId(), null);
        } else {
            // No record yet: POSTs to ".../daily/exercises" to create today's exercise, then opens
            // its answering screen with the returned id.
            NetManager.postApiDataWithAllUrl(UrlList.getApiUrl(dailyPath("/exercises")), BasicBean.newInstance(), CacheMode.NO_CACHE)
                    .subscribe(new ApiTikuSubscriber<Tk2LastExerciseBean>(this) {
                        @Override
                        protected void onHandleSuccess(Tk2LastExerciseBean data) {
                            // Set before leaving, so that coming back through `onResume` reloads
                            // the result and the ranking.
                            isRefresh = true;
                            ModeController.startYdTk2TopicActivityActivity(YdTk2DailyPractivce.this,
                                    YdTk2ExerciseTypeEnum.DAILY_EXERCISE, data.getId());
                        }
                    });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before loading, so one topic-done event leads to one reload only.
        if (isRefresh) {
            isRefresh = false;
            loadData();
        }
    }

    /**
     * Delivered on the main thread. It only sets the flag, so the reload waits until this screen
     * is resumed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(YdTK2TopicDone event) {
        isRefresh = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
