/*
 * Lists the mock papers of one subject and decides what a tap on a paper does. loadPapers fetches
 * the list and feeds the adapter, and both the pull-to-refresh and the empty view's retry call it
 * again. onClickDone continues a record that is still being answered or is paused. Otherwise it
 * fetches the paper's detail for an introduction dialog, whose start button calls startPaper to
 * create a new record. The isRefresh flag is set when a paper is started or a YdTK2TopicDone event
 * arrives, and the next onResume then reloads the list once. The EventBus registration made in
 * onCreate is undone in onDestroy.
 */
package com.dravadex.norbedex.view.activity.tkTwo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;
import cn.hungbot.mingdegk.edu.net.NetTikuManager;
import cn.hungbot.mingdegk.edu.net.UrlList;

import com.dravadex.norbedex.basemodule.util.DateUtil;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.adapter.Tk2PaperAdapter;
import com.dravadex.norbedex.view.adapter.Tk2PaperTypeAdapter;
import com.dravadex.norbedex.view.bean.Tk2LastExerciseBean;
import com.dravadex.norbedex.view.bean.Tk2PaperBean;
import com.dravadex.norbedex.view.bean.Tk2PaperTypeBean;
import com.dravadex.norbedex.view.widget.CustomToolbar;
import com.dravadex.norbedex.view.widget.YdTk2NullView;
import com.lzy.okgo.cache.CacheMode;
import com.norbedex.edu.data.ModeController;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.bean.Tk2ListBean;
import com.norbedex.edu.net.response.bean.Tk2ListPaperType;
import com.norbedex.edu.net.subsciber.ApiTikuSubscriber;
import com.norbedex.edu.view.event.YdTK2TopicDone;
import com.norbedex.edu.view.typeEnum.RequestType;
import com.norbedex.edu.view.typeEnum.YdTk2ExerciseSatusEnum;
import com.norbedex.edu.view.typeEnum.YdTk2ExerciseTypeEnum;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Map;

/**
 * 模拟试卷 of a subject: each paper with the user's last attempt. An unfinished attempt goes on;
 * otherwise the paper's introduction (question types, counts, scores) comes first and "开始做题"
 * starts a new attempt; a submitted attempt's report opens from its row.
 */
public class YdTk2PaperActivity extends BaseActivity {

    /**
     * Key for the subject id; start writes it and onCreate reads it.
     */
    static final String EXTRA_SUBJECT_ID = "subject_id";

    /**
     * Falls back to 0 when the extra is missing, and goes into the request path as it is.
     */
    private long mSubjectId;
    private SmartRefreshLayout mRefreshLayout;
    private YdTk2NullView mEmptyView;
    private Tk2PaperAdapter mAdapter;
    /**
     * Set when a paper is started or a topic-done event arrives; onResume clears it and reloads
     * once.
     */
    private boolean isRefresh;

    /**
     * Opens the paper list of the given subject.
     */
    public static void start(Context context, long subjectId) {
        Intent intent = new Intent(context, YdTk2PaperActivity.class);
        intent.putExtra(EXTRA_SUBJECT_ID, subjectId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yd_tk2_activity_paper);
        mSubjectId = getIntent().getLongExtra(EXTRA_SUBJECT_ID, 0);
        CustomToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("模拟试卷");
        toolbar.showBackIcon();
        mRefreshLayout = findViewById(R.id.swipe_load_layout);
        mEmptyView = findViewById(R.id.yd_tk2_id_null_view);
        RecyclerView recyclerView = findViewById(R.id.swipe_target);
        mAdapter = new Tk2PaperAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // Only pull-to-refresh is used, because the whole list comes in one request.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(layout -> loadPapers());
        // Registered here and unregistered in onDestroy, so onEvent can fire only while the
        // activity exists.
        EventBus.getDefault().register(this);
        loadPapers();
    }

    /**
     * Always asks for page 1 with a page size of 100, so the list holds at most the first 100
     * papers the server returns.
     */
    private void loadPapers() {
        Map<String, String> map = BasicBean.getBaseMap();
        map.put("page", "1");
        map.put("pageSize", "100");
        NetTikuManager.getApiDataNoCache("question/v1/question/front/subjects/" + mSubjectId + "/papers", map)
                .subscribe(new ApiTikuSubscriber<Tk2ListBean<Tk2PaperBean>>(this) {
                    @Override
                    protected void onHandleSuccess(Tk2ListBean<Tk2PaperBean> data) {
                        // The refresh is finished on both the success and the error path, so the
                        // spinner stops either way.
                        mRefreshLayout.finishRefresh();
                        // A null body hands null to the adapter. The empty view then judges from
                        // whatever data the adapter holds.
                        mAdapter.setNewData(data == null ? null : data.getRecords());
                        updateNullView(RequestType.REQUESTSUCCESS);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRefreshLayout.finishRefresh();
                        updateNullView(RequestType.REQUESTFAIL);
                    }
                });
    }

    /**
     * The empty view gets the adapter's current rows and the request outcome. Its retry hides it
     * and runs loadPapers again.
     */
    private void updateNullView(RequestType type) {
        mEmptyView.showView(mAdapter.getData(), type, v -> {
            mEmptyView.setVisibility(View.GONE);
            loadPapers();
        });
    }

    public void onClickReport(Tk2PaperBean item) {
        // Opens the report of the row's last record; the second argument is null here.
        YdTk2ExerciseResultActivity.start(this, item.getLastRecordId(), null);
    }

    public void onClickDone(Tk2PaperBean item) {
        // Example: a paper whose last record is EXERCISING or PAUSING goes straight back to that
        // record by lastRecordId, and no new record is made. Any other status fetches the paper's
        // detail for the introduction.
        if (item.getExerciseStatusEnum() == YdTk2ExerciseSatusEnum.EXERCISING.getCode()
                || item.getExerciseStatusEnum() == YdTk2ExerciseSatusEnum.PAUSING.getCode()) {
            ModeController.startYdTk2TopicActivityActivity(this, YdTk2ExerciseTypeEnum.PAPER_EXERCISE, item.getLastRecordId());
            return;
        }
        NetTikuManager.getApiDataNoCache("question/v1/question/front/papers/" + item.getId(), BasicBean.getBaseMap())
                .subscribe(new ApiTikuSubscriber<Tk2ListPaperType<Tk2PaperTypeBean>>(this) {
                    @Override
                    protected void onHandleSuccess(Tk2ListPaperType<Tk2PaperTypeBean> data) {
                        // A null detail shows no dialog, so the tap has no visible effect.
                        if (data != null) {
                            showIntroduce(data);
                        }
                    }
                });
    }

    private void showIntroduce(Tk2ListPaperType<Tk2PaperTypeBean> paper) {
        // Inflated without a parent because the AlertDialog takes the view.
        View view = getLayoutInflater().inflate(R.layout.yd_tk2_dialog_paper_introduce, null);
        ((TextView) view.findViewById(R.id.yd_tk2_id_paper_name)).setText(paper.getPaperName());
        ((TextView) view.findViewById(R.id.yd_tk2_id_paper_score)).setText(scoreLine(paper.getQsNum(), paper.getTotalScore()));
        RecyclerView types = view.findViewById(R.id.rv_list);
        Tk2PaperTypeAdapter adapter = new Tk2PaperTypeAdapter();
        types.setLayoutManager(new LinearLayoutManager(this));
        types.setAdapter(adapter);
        adapter.setNewData(paper.getKbPaperqstypeRels());
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        // The dialog is dismissed first. startPaper's callback sets isRefresh, so returning here
        // reloads the list with the new record's status.
        view.findViewById(R.id.yd_tk2_id_start).setOnClickListener(v -> {
            dialog.dismiss();
            startPaper(this, paper.getId(), () -> isRefresh = true);
        });
        dialog.show();
    }

    /** A paper's question count and full score, as its introduction shows them. */
    public static String scoreLine(int qsNum, double totalScore) {
        // Example: 50 questions and 100.0 give 共50题，满分…分, with the score as
        // DateUtil.getScoreFormat formats it. The exam introduction screen uses this line too.
        return "共" + qsNum + "题，满分" + DateUtil.getScoreFormat(totalScore) + "分";
    }

    /** A new exercise record of the paper, answered in the question bank's screen; {@code opened} runs as it opens. */
    public static void startPaper(BaseActivity host, long paperId, Runnable opened) {
        // The POST creates the record. Only on success does opened run and the answering screen
        // open with the new record's id; on failure neither happens.
        NetManager.postApiDataWithAllUrl(UrlList.getApiUrl("question/v1/question/front/papers/" + paperId + "/exercises"),
                BasicBean.newInstance(), CacheMode.NO_CACHE)
                .subscribe(new ApiTikuSubscriber<Tk2LastExerciseBean>(host) {
                    @Override
                    protected void onHandleSuccess(Tk2LastExerciseBean data) {
                        // opened runs before the next screen starts, so a host flag is set before
                        // the host goes to the background.
                        opened.run();
                        ModeController.startYdTk2TopicActivityActivity(host, YdTk2ExerciseTypeEnum.PAPER_EXERCISE, data.getId());
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefresh) {
            // Cleared before loading, so one trigger causes only one reload.
            isRefresh = false;
            loadPapers();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(YdTK2TopicDone event) {
        // Only marks the list as stale; the reload waits until onResume, when this screen is
        // visible again.
        isRefresh = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered so the bus no longer delivers events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
