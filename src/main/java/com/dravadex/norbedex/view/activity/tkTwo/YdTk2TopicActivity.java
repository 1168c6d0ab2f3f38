/*
 * Answers or reviews the questions of one exercise record. loadQuestions fetches them, fill
 * filters them into mQuestions, and show renders the question at mIndex. In answer mode, choose
 * updates the question's answer, redraws it and saves it. A guest's answers go into a JSON cache
 * file that is sent whole through SubjectUnLoginPresenter; a signed-in user's answers are posted
 * one at a time. submit first sends a guest's pending cache and waits for submitCacheSuccess
 * through mPendingSubmit. doSubmit then reports the time spent, posts events and opens the result
 * screen. Review mode, either submitted or analysis, colours right and wrong options, shows the
 * analysis, and turns off taps and submit.
 */
package com.dravadex.norbedex.view.activity.tkTwo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;
import cn.hungbot.mingdegk.edu.net.NetTikuManager;
import cn.hungbot.mingdegk.edu.net.UrlList;

import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.database.bean.Tk2UnLoginSubject;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.activity.presenter.SubjectUnLoginPresenter;
import com.dravadex.norbedex.view.bean.Tk2TopicBean;
import com.dravadex.norbedex.view.widget.CustomToolbar;
import com.dravadex.norbedex.view.widget.YdTk2NullView;
import com.dravadex.norbedex.view.widget.jsbridge.BridgeWebView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.TkApiResult;
import com.norbedex.edu.net.subsciber.ApiTikuSubscriber;
import com.norbedex.edu.net.subsciber.YunduoProgressSubscriber;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.FileUtils;
import com.norbedex.edu.view.event.YdTK2TopicDone;
import com.norbedex.edu.view.event.YdTK2UpdateExerciseStatus;
import com.norbedex.edu.view.typeEnum.RequestType;
import com.norbedex.edu.view.typeEnum.YdTk2CardEnum;
import com.norbedex.edu.view.typeEnum.YdTk2ExerciseSatusEnum;
import com.norbedex.edu.view.typeEnum.YdTk2ExerciseTypeEnum;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * 答题页: the questions of one exercise record, one at a time. The stem shows in the web view,
 * the options below it; a tap on an option answers, and each answer is saved at once (a guest's
 * first into the record's cache file, then sent). "交卷" submits the record and opens its report.
 * A submitted record, or the analysis mode, shows the answers and the analysis instead; the
 * wrong-question analysis shows only the questions not answered right.
 */
public class YdTk2TopicActivity extends BaseActivity implements SubjectUnLoginPresenter.SubjectUnLoginInterface {

    static final String EXTRA_TYPE = "type_code";
    static final String EXTRA_RECORD_ID = "record_id";
    static final String EXTRA_UNLOGIN = "unlogin_subject";
    static final String EXTRA_IN_CLASS = "in_class";
    static final String EXTRA_ANALYSIS = "analysis";
    /**
     * Analysis modes. ANALYSIS_NONE is the default when the extra is absent and means answering.
     */
    public static final int ANALYSIS_NONE = 0;
    public static final int ANALYSIS_ALL = 1;
    public static final int ANALYSIS_WRONG = 2;

    CustomToolbar mToolbar;
    BridgeWebView mWebView;
    View topicView;
    YdTk2NullView emptyView;

    private TextView tvNo;
    private LinearLayout llOptions;
    private TextView tvAnalysis;
    private TextView btnPre;
    private TextView btnNext;
    private TextView btnSubmit;

    private YdTk2ExerciseTypeEnum mType;
    /**
     * -1 when the extra is missing.
     */
    private long mRecordId;
    /**
     * Non-null means a guest: it picks the request parameters, the cache path and the local
     * database update on submit.
     */
    private Tk2UnLoginSubject mUnLoginSubject;
    private int mAnalysis;
    /**
     * Holds the questions after filtering, so mIndex and the shown numbering count within this
     * list, not the server's order.
     */
    private final List<Tk2TopicBean.Question> mQuestions = new ArrayList<>();
    private int mIndex;
    /**
     * Taken from the record's status on each successful load.
     */
    private boolean mSubmitted;
    /**
     * True while a guest's cache is being sent ahead of submitting; submitCacheSuccess clears it
     * and submits.
     */
    private boolean mPendingSubmit;
    /**
     * Uses the elapsed-realtime clock, so changing the wall clock does not affect costTime.
     */
    private long mStartMillis;

    /**
     * Opens a record for answering; no analysis extra is written, so mAnalysis stays
     * ANALYSIS_NONE.
     */
    public static void start(Context context, YdTk2ExerciseTypeEnum type, long recordId,
                             Tk2UnLoginSubject unLoginSubject, boolean inClass) {
        Intent intent = new Intent(context, YdTk2TopicActivity.class);
        intent.putExtra(EXTRA_TYPE, type.getCode());
        intent.putExtra(EXTRA_RECORD_ID, recordId);
        intent.putExtra(EXTRA_UNLOGIN, unLoginSubject);
        intent.putExtra(EXTRA_IN_CLASS, inClass);
        context.startActivity(intent);
    }

    /** Opens a submitted record's questions with their answers and analysis. */
    public static void startAnalysis(Context context, long recordId, Tk2UnLoginSubject unLoginSubject, int analysis) {
        // No type extra is written here, unlike in start.
        Intent intent = new Intent(context, YdTk2TopicActivity.class);
        intent.putExtra(EXTRA_RECORD_ID, recordId);
        intent.putExtra(EXTRA_UNLOGIN, unLoginSubject);
        intent.putExtra(EXTRA_ANALYSIS, analysis);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yd_tk2_activity_topic);
        butterKnifeUnBinder = ButterKnife.bind(this);
        Intent intent = getIntent();
        mType = YdTk2ExerciseTypeEnum.getTypeEnumByCode(intent.getStringExtra(EXTRA_TYPE));
        mRecordId = intent.getLongExtra(EXTRA_RECORD_ID, -1);
        mUnLoginSubject = (Tk2UnLoginSubject) intent.getSerializableExtra(EXTRA_UNLOGIN);
        mAnalysis = intent.getIntExtra(EXTRA_ANALYSIS, ANALYSIS_NONE);
        // Timing starts when the screen is created, not when the questions arrive.
        mStartMillis = SystemClock.elapsedRealtime();

        tvNo = findViewById(R.id.yd_tk2_id_topic_no);
        llOptions = findViewById(R.id.yd_tk2_id_options);
        tvAnalysis = findViewById(R.id.yd_tk2_id_topic_analysis);
        btnPre = findViewById(R.id.yd_tk2_id_pre);
        btnNext = findViewById(R.id.yd_tk2_id_next);
        btnSubmit = findViewById(R.id.yd_tk2_id_submit);

        mToolbar.showBackIcon();
        if (mAnalysis == ANALYSIS_WRONG) {
            mToolbar.setTitle("错题解析");
        } else if (mAnalysis == ANALYSIS_ALL) {
            mToolbar.setTitle("全部解析");
        } else {
            // The in-class flag changes only the title.
            mToolbar.setTitle(intent.getBooleanExtra(EXTRA_IN_CLASS, false) ? "课后练习" : "答题");
        }
        // show ignores indexes out of range, so these taps do nothing at either end.
        btnPre.setOnClickListener(v -> show(mIndex - 1));
        btnNext.setOnClickListener(v -> show(mIndex + 1));
        btnSubmit.setOnClickListener(v -> submit());
        findViewById(R.id.yd_tk2_answercard).setOnClickListener(
                v -> startActivity(new Intent(this, YdTk2AnswerCardActivity.class)));
        loadQuestions();
    }

    private Map<String, String> recordParams() {
        // A guest's record is addressed with the guest parameters, and a signed-in user's with the
        // base map.
        return mUnLoginSubject != null ? SubjectUnLoginPresenter.guestParams(mUnLoginSubject) : BasicBean.getBaseMap();
    }

    private String recordPath(String tail) {
        return "question/v1/question/front/records/" + mRecordId + tail;
    }

    private void loadQuestions() {
        NetTikuManager.getApiDataNoCache(recordPath("/questions"), recordParams())
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        // The raw body is parsed here so that a code other than 1 can show the
                        // server's message and the failure view.
                        TkApiResult<Tk2TopicBean> result = JsonUtil.json2Bean(response.body(),
                                new TypeToken<TkApiResult<Tk2TopicBean>>() {
                                });
                        if (result == null || result.getCode() != 1) {
                            noticeError(result == null ? null : result.getMessage());
                            showEmpty(RequestType.REQUESTFAIL);
                            return;
                        }
                        fill(result.getData());
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        super.onHandleError(e);
                        showEmpty(RequestType.REQUESTFAIL);
                    }
                });
    }

    /**
     * Each load replaces the list; mSubmitted is set only when the body carries questions.
     */
    private void fill(Tk2TopicBean bean) {
        mQuestions.clear();
        if (bean != null && bean.getQuestions() != null) {
            mSubmitted = bean.getExerciseStatus() == YdTk2ExerciseSatusEnum.SUBMITTED.getCode();
            for (Tk2TopicBean.Question question : bean.getQuestions()) {
                // In wrong-question mode, any question whose correctFlag is not MODE_CORRECT
                // stays, so unanswered ones stay too. Example: 10 questions with 7 right leaves 3,
                // shown as 1/3 to 3/3.
                if (mAnalysis != ANALYSIS_WRONG || question.getCorrectFlag() != YdTk2CardEnum.MODE_CORRECT.getCode()) {
                    mQuestions.add(question);
                }
            }
        }
        // An empty result, such as all answers right in wrong-question mode, shows the empty view
        // as a successful request.
        if (mQuestions.isEmpty()) {
            showEmpty(RequestType.REQUESTSUCCESS);
            return;
        }
        emptyView.setVisibility(View.GONE);
        topicView.setVisibility(View.VISIBLE);
        // Every load, including a retry, starts again at the first question.
        show(0);
    }

    private void showEmpty(RequestType type) {
        topicView.setVisibility(View.GONE);
        emptyView.showView(null, type, v -> {
            emptyView.setVisibility(View.GONE);
            loadQuestions();
        });
    }

    private boolean isReview() {
        return mSubmitted || mAnalysis != ANALYSIS_NONE;
    }

    private void show(int index) {
        // Guards against the previous and next taps going past either end.
        if (index < 0 || index >= mQuestions.size()) {
            return;
        }
        mIndex = index;
        Tk2TopicBean.Question question = mQuestions.get(index);
        tvNo.setText((index + 1) + "/" + mQuestions.size() + "  " + question.getTypeName());
        // The stem is wrapped in a minimal HTML page and loaded with no base URL.
        mWebView.loadDataWithBaseURL(null, "<html><body>" + question.getStem() + "</body></html>",
                "text/html", "utf-8", null);
        llOptions.removeAllViews();
        // A null answer becomes empty so the contains checks below can run.
        String answer = question.getUserAnswer() == null ? "" : question.getUserAnswer();
        if (question.getOptions() != null) {
            for (Tk2TopicBean.Option option : question.getOptions()) {
                TextView view = (TextView) getLayoutInflater().inflate(R.layout.yd_tk2_item_topic_option, llOptions, false);
                view.setText(option.getKey() + ". " + option.getContent());
                int color = R.color.yd_tk2_option_normal;
                // Review checks the right answer first, so a key that is both right and chosen
                // gets the right colour. Example: right AC and user AB gives A right, B wrong, C
                // right, D normal. Keys are matched as substrings of the answer strings.
                if (isReview() && question.getRightAnswer() != null && question.getRightAnswer().contains(option.getKey())) {
                    color = R.color.tk2_correct_color;
                } else if (answer.contains(option.getKey())) {
                    color = isReview() ? R.color.yd_tk2_option_wrong : R.color.yd_tk2_option_selected;
                }
                view.setBackgroundColor(CommonUtil.getColor(color));
                // Options take taps only in answer mode.
                if (!isReview()) {
                    view.setOnClickListener(v -> choose(question, option.getKey()));
                }
                llOptions.addView(view);
            }
        }
        if (isReview()) {
            tvAnalysis.setVisibility(View.VISIBLE);
            // An empty answer shows as 未作答.
            tvAnalysis.setText("正确答案：" + question.getRightAnswer() + "  你的答案："
                    + (TextUtils.isEmpty(answer) ? "未作答" : answer) + "\n解析：" + question.getAnalysis());
        } else {
            tvAnalysis.setVisibility(View.GONE);
        }
        // The previous and next buttons are off at the first and last question.
        btnPre.setEnabled(index > 0);
        btnNext.setEnabled(index < mQuestions.size() - 1);
        btnSubmit.setVisibility(isReview() ? View.GONE : View.VISIBLE);
    }

    /** A single or true/false question takes the tapped key; a multiple one toggles it. */
    private void choose(Tk2TopicBean.Question question, String key) {
        // Example for a multiple-choice question: the old answer AC plus a tap on B gives ABC, and
        // a second tap on C then gives AB. The TreeSet keeps the keys sorted, so the string does
        // not depend on tap order; only the key's first character is used.
        String answer = key;
        if (question.getQuestionType() == Tk2TopicBean.Question.TYPE_MULTIPLE) {
            TreeSet<Character> keys = new TreeSet<>();
            String old = question.getUserAnswer() == null ? "" : question.getUserAnswer();
            for (char c : old.toCharArray()) {
                keys.add(c);
            }
            if (!keys.remove(key.charAt(0))) {
                keys.add(key.charAt(0));
            }
            StringBuilder sb = new StringBuilder();
            for (Character c : keys) {
                sb.append(c);
            }
            answer = sb.toString();
        }
        question.setUserAnswer(answer);
        // The screen is redrawn before saving, so the choice shows without waiting for the
        // network.
        show(mIndex);
        saveAnswer(question);
    }

    private void saveAnswer(Tk2TopicBean.Question question) {
        // A guest writes the cache file and then sends its whole text, so every answer sends all
        // cached answers.
        if (mUnLoginSubject != null) {
            String cache = cacheAnswer(question);
            SubjectUnLoginPresenter.submitCache(this, mRecordId, cache, mUnLoginSubject, this);
            return;
        }
        // A signed-in user posts just this question's answer; the success handler does nothing
        // further.
        JsonObject params = BasicBean.newInstance();
        params.addProperty("questionId", question.getId());
        params.addProperty("answer", question.getUserAnswer());
        NetManager.postApiDataWithAllUrl(UrlList.getApiUrl(recordPath("/answers")), params, CacheMode.NO_CACHE)
                .subscribe(new ApiTikuSubscriber<Object>(this) {
                    @Override
                    protected void onHandleSuccess(Object data) {
                    }
                });
    }

    /** Puts the answer into the record's cache file, in place of an earlier one; answers the file's text. */
    private String cacheAnswer(Tk2TopicBean.Question question) {
        // Entries with the same questionId are dropped and the new one is appended, so each
        // question keeps one entry, newest last. Example: [{1,A},{2,B}] plus question 1 answered C
        // gives [{2,B},{1,C}].
        JsonArray answers = new JsonArray();
        String old = FileUtils.getFileContent(String.valueOf(mRecordId));
        if (!TextUtils.isEmpty(old)) {
            for (JsonElement e : JsonParser.parseString(old).getAsJsonArray()) {
                if (e.getAsJsonObject().get("questionId").getAsLong() != question.getId()) {
                    answers.add(e);
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("questionId", question.getId());
        answer.addProperty("answer", question.getUserAnswer());
        answers.add(answer);
        try {
            Files.write(SubjectUnLoginPresenter.cacheFile(mRecordId).toPath(),
                    answers.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // A failed write is only shown; the text is still returned and sent.
            noticeError(e.getMessage());
        }
        return answers.toString();
    }

    @Override
    public void submitCacheSuccess(long mUnLoginRecordId, Object obj) {
        // Runs after each cache send, but submits only when submit is waiting on it.
        if (mPendingSubmit) {
            mPendingSubmit = false;
            doSubmit();
        }
    }

    /** A guest's answers still waiting in the cache go first. */
    private void submit() {
        // A guest with a non-empty cache sends it first and submits in submitCacheSuccess; anyone
        // else submits at once.
        String cache = FileUtils.getFileContent(String.valueOf(mRecordId));
        if (mUnLoginSubject != null && !TextUtils.isEmpty(cache)) {
            mPendingSubmit = true;
            SubjectUnLoginPresenter.submitCache(this, mRecordId, cache, mUnLoginSubject, this);
            return;
        }
        doSubmit();
    }

    private void doSubmit() {
        JsonObject params = BasicBean.newInstance();
        // The record parameters are copied into the JSON body of the submit request.
        for (Map.Entry<String, String> entry : recordParams().entrySet()) {
            params.addProperty(entry.getKey(), entry.getValue());
        }
        // Whole seconds by integer division; for example, 125400 ms gives 125.
        params.addProperty("costTime", (SystemClock.elapsedRealtime() - mStartMillis) / 1000);
        NetManager.postApiDataWithAllUrl(UrlList.getApiUrl(recordPath("/submit")), params, CacheMode.NO_CACHE)
                .subscribe(new ApiTikuSubscriber<Object>(this) {
                    @Override
                    protected void onHandleSuccess(Object data) {
                        if (mUnLoginSubject != null) {
                            // The guest's local subject row is marked submitted in the database.
                            mUnLoginSubject.setExerciseSatus(YdTk2ExerciseSatusEnum.SUBMITTED.getCode());
                            YunApplation.getYunApplation().getMDaoSession().getTk2UnLoginSubjectDao().update(mUnLoginSubject);
                        }
                        // Events go out before the report opens. YdTK2TopicDone, for one, makes
                        // the paper list reload when it is shown again.
                        EventBus.getDefault().post(new YdTK2UpdateExerciseStatus(mType, mRecordId));
                        EventBus.getDefault().post(new YdTK2TopicDone());
                        YdTk2ExerciseResultActivity.start(YdTk2TopicActivity.this, mRecordId, mUnLoginSubject);
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The web view is destroyed before the activity's own teardown.
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
