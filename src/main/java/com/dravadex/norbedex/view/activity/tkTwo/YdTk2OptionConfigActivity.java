/*
 * Sets up a chapter or section practice. `loadOption` fetches the question counts per range and
 * the allowed numbers of questions, then `fill` labels the range views, builds one view per
 * allowed number and preselects a choice. Clicks set `mRange` and `mQsNum`, which are ignored
 * until `mOption` has loaded. Start either POSTs a new exercise for a logged-in user, or first
 * inserts a local `Tk2UnLoginSubject` for a guest and posts its questions under the local id. Both
 * paths post `YdTK2UpdateExerciseStatus`, open the answering screen and close this one.
 */
package com.dravadex.norbedex.view.activity.tkTwo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;
import cn.hungbot.mingdegk.edu.net.NetTikuManager;
import cn.hungbot.mingdegk.edu.net.UrlList;

import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.database.bean.Tk2UnLoginSubject;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.activity.presenter.SubjectUnLoginPresenter;
import com.dravadex.norbedex.view.bean.Tk2LastExerciseBean;
import com.dravadex.norbedex.view.bean.YdTk2OptionBean;
import com.dravadex.norbedex.view.widget.CustomToolbar;
import com.google.gson.JsonObject;
import com.lzy.okgo.cache.CacheMode;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.data.ModeController;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.subsciber.ApiTikuSubscriber;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.view.event.YdTK2UpdateExerciseStatus;
import com.norbedex.edu.view.typeEnum.YdTk2ExerciseSatusEnum;
import com.norbedex.edu.view.typeEnum.YdTk2ExerciseTypeEnum;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * 练习配置: for a chapter (section 0) or a section, which questions to practise (all, the ones
 * not done yet, the wrong ones) and how many; "开始练习" makes the exercise record (a guest's is
 * also kept locally) and opens the answering screen.
 */
public class YdTk2OptionConfigActivity extends BaseActivity {

    /**
     * All id extras default to 0 when missing; a section id of 0 stands for the whole chapter.
     */
    static final String EXTRA_CATEGORY_ID = "category_id";
    static final String EXTRA_SUBJECT_ID = "subject_id";
    static final String EXTRA_CHAPTER_ID = "chapter_id";
    static final String EXTRA_SECTION_ID = "section_id";
    static final String EXTRA_NAME = "name";
    /** The question ranges, in the order of the range views. */
    static final int RANGE_ALL = 0;
    /**
     * These values index `mRangeViews` and are sent as `questionRange`, so they must keep the
     * order of the array built in `onCreate`.
     */
    static final int RANGE_NOT_DONE = 1;
    static final int RANGE_WRONG = 2;

    private long mCategoryId;
    private long mSubjectId;
    private long mChapterId;
    private long mSectionId;
    private YdTk2OptionBean mOption;
    private TextView[] mRangeViews;
    private LinearLayout mCountsView;
    /**
     * Starts at all questions; `chooseRange` changes it only for a range that has questions.
     */
    private int mRange = RANGE_ALL;
    /**
     * Stays 0 when the options offer no numbers, and 0 is then what the start request sends.
     */
    private int mQsNum;

    public static void toYdTk2OptionConfigActivity(Context context, long categoryId, long subjectId, long chapterId,
                                                   long sectionId, String name) {
        Intent intent = new Intent(context, YdTk2OptionConfigActivity.class);
        intent.putExtra(EXTRA_CATEGORY_ID, categoryId);
        intent.putExtra(EXTRA_SUBJECT_ID, subjectId);
        intent.putExtra(EXTRA_CHAPTER_ID, chapterId);
        intent.putExtra(EXTRA_SECTION_ID, sectionId);
        intent.putExtra(EXTRA_NAME, name);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yd_tk2_activity_option_config);
        Intent intent = getIntent();
        mCategoryId = intent.getLongExtra(EXTRA_CATEGORY_ID, 0);
        mSubjectId = intent.getLongExtra(EXTRA_SUBJECT_ID, 0);
        mChapterId = intent.getLongExtra(EXTRA_CHAPTER_ID, 0);
        mSectionId = intent.getLongExtra(EXTRA_SECTION_ID, 0);
        CustomToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("练习设置");
        toolbar.showBackIcon();
        ((TextView) findViewById(R.id.yd_tk2_id_name)).setText(intent.getStringExtra(EXTRA_NAME));
        // The array order must match `RANGE_ALL`, `RANGE_NOT_DONE` and `RANGE_WRONG`, because
        // ranges are read back by index.
        mRangeViews = new TextView[]{findViewById(R.id.yd_tk2_id_range_all),
                findViewById(R.id.yd_tk2_id_range_not_done), findViewById(R.id.yd_tk2_id_range_wrong)};
        for (int i = 0; i < mRangeViews.length; i++) {
            // A final copy of the index, so each lambda keeps its own range.
            final int range = i;
            mRangeViews[i].setOnClickListener(v -> chooseRange(range));
        }
        mCountsView = findViewById(R.id.yd_tk2_id_counts);
        findViewById(R.id.yd_tk2_id_start).setOnClickListener(v -> startExercise());
        loadOption();
    }

    /**
     * Builds a fresh map from the base parameters plus the subject, chapter and section ids as
     * strings; both the options request and the logged-in start use it.
     */
    private Map<String, String> params() {
        Map<String, String> map = BasicBean.getBaseMap();
        map.put("subjectId", String.valueOf(mSubjectId));
        map.put("chapterId", String.valueOf(mChapterId));
        map.put("sectionId", String.valueOf(mSectionId));
        return map;
    }

    private void loadOption() {
        NetTikuManager.getApiDataNoCache("question/v1/question/front/exercises/options", params())
                .subscribe(new ApiTikuSubscriber<YdTk2OptionBean>(this) {
                    @Override
                    protected void onHandleSuccess(YdTk2OptionBean data) {
                        // A null answer leaves `mOption` null, so every range click and the start
                        // button do nothing but warn.
                        if (data != null) {
                            mOption = data;
                            fill();
                        }
                    }
                });
    }

    private void fill() {
        mRangeViews[RANGE_ALL].setText("全部题目(" + mOption.getTotalQsNum() + ")");
        mRangeViews[RANGE_NOT_DONE].setText("未做题(" + mOption.getNotDoneQsNum() + ")");
        mRangeViews[RANGE_WRONG].setText("错题(" + mOption.getWrongQsNum() + ")");
        // Removes the previous count views so a reload does not add them twice.
        mCountsView.removeAllViews();
        if (mOption.getCanDoNum() != null) {
            for (Integer num : mOption.getCanDoNum()) {
                TextView view = (TextView) getLayoutInflater().inflate(R.layout.yd_tk2_item_topic_option, mCountsView, false);
                view.setText(num + "题");
                view.setOnClickListener(v -> chooseCount(num));
                mCountsView.addView(view);
            }
            if (!mOption.getCanDoNum().isEmpty()) {
                // The first offered number is preselected; with no numbers, `mQsNum` stays as it
                // was.
                chooseCount(mOption.getCanDoNum().get(0));
            }
        }
        // If the total is 0 this only warns, and `mRange` stays unchanged.
        chooseRange(RANGE_ALL);
    }

    /**
     * Any range other than not-done or wrong maps to the total count.
     */
    private int rangeCount(int range) {
        if (range == RANGE_NOT_DONE) {
            return mOption.getNotDoneQsNum();
        }
        return range == RANGE_WRONG ? mOption.getWrongQsNum() : mOption.getTotalQsNum();
    }

    /** A range with no questions can't be chosen. */
    private void chooseRange(int range) {
        // Clicks before the options have loaded are ignored.
        if (mOption == null) {
            return;
        }
        // An empty range is refused with a message, and the previous choice stays highlighted.
        if (rangeCount(range) == 0) {
            noticeError(range == RANGE_WRONG ? "暂无错题" : "暂无可练习的题目");
            return;
        }
        mRange = range;
        for (int i = 0; i < mRangeViews.length; i++) {
            mRangeViews[i].setBackgroundColor(CommonUtil.getColor(i == range ? R.color.yd_tk2_option_selected
                    : R.color.yd_tk2_option_normal));
        }
    }

    private void chooseCount(int num) {
        mQsNum = num;
        for (int i = 0; i < mCountsView.getChildCount(); i++) {
            TextView view = (TextView) mCountsView.getChildAt(i);
            // Views are matched by their label, e.g. 20 is compared with "20题", so equal numbers
            // highlight together.
            view.setBackgroundColor(CommonUtil.getColor(view.getText().toString().equals(num + "题")
                    ? R.color.yd_tk2_option_selected : R.color.yd_tk2_option_normal));
        }
    }

    private void startExercise() {
        // Checked again here because the default range may have no questions.
        if (mOption == null || rangeCount(mRange) == 0) {
            noticeError("暂无可练习的题目");
            return;
        }
        // Guests get a local record instead of a server-side exercise.
        if (Setting.getInstance().isUnValidUser()) {
            startGuestExercise();
            return;
        }
        // The string parameters are copied into the JSON body first, then the numeric ones are
        // added.
        JsonObject params = BasicBean.newInstance();
        for (Map.Entry<String, String> entry : params().entrySet()) {
            params.addProperty(entry.getKey(), entry.getValue());
        }
        params.addProperty("categoryId", mCategoryId);
        params.addProperty("exerciseType", YdTk2ExerciseTypeEnum.CHAPTER_EXERCISE_EXAM.getCode());
        params.addProperty("questionRange", mRange);
        params.addProperty("qsNum", mQsNum);
        NetManager.postApiDataWithAllUrl(UrlList.getApiUrl("question/v1/question/front/exercises"), params, CacheMode.NO_CACHE)
                .subscribe(new ApiTikuSubscriber<Tk2LastExerciseBean>(this) {
                    @Override
                    protected void onHandleSuccess(Tk2LastExerciseBean data) {
                        // The status event goes out before the answering screen opens, and
                        // `finish` removes this screen from the back stack.
                        EventBus.getDefault().post(new YdTK2UpdateExerciseStatus(mChapterId, mSectionId,
                                YdTk2ExerciseTypeEnum.CHAPTER_EXERCISE_EXAM, data.getId()));
                        ModeController.startYdTk2TopicActivityActivity(YdTk2OptionConfigActivity.this,
                                YdTk2ExerciseTypeEnum.CHAPTER_EXERCISE_EXAM, data.getId());
                        finish();
                    }
                });
    }

    /** A guest's exercise: the local record first, then its questions on the server. */
    private void startGuestExercise() {
        // The null id lets the DAO assign one, and `insert` returns that row id, which becomes the
        // record id used in the URL and the event.
        Tk2UnLoginSubject subject = new Tk2UnLoginSubject(null, YdTk2ExerciseTypeEnum.CHAPTER_EXERCISE_EXAM.getCode(),
                mSubjectId, mChapterId, mSectionId, YdTk2ExerciseSatusEnum.EXERCISING.getCode());
        long id = YunApplation.getYunApplation().getMDaoSession().getTk2UnLoginSubjectDao().insert(subject);
        JsonObject params = BasicBean.newInstance();
        for (Map.Entry<String, String> entry : SubjectUnLoginPresenter.guestParams(subject).entrySet()) {
            params.addProperty(entry.getKey(), entry.getValue());
        }
        params.addProperty("questionRange", mRange);
        params.addProperty("qsNum", mQsNum);
        // The server request is keyed by the local row id, e.g. ".../unlogin/records/8".
        NetManager.postApiDataWithAllUrl(UrlList.getApiUrl("question/v1/question/front/unlogin/records/" + id),
                params, CacheMode.NO_CACHE)
                .subscribe(new ApiTikuSubscriber<Object>(this) {
                    @Override
                    protected void onHandleSuccess(Object data) {
                        EventBus.getDefault().post(new YdTK2UpdateExerciseStatus(mChapterId, mSectionId,
                                YdTk2ExerciseTypeEnum.CHAPTER_EXERCISE_EXAM, id));
                        // Opens the answering screen with the local id and the guest record
                        // instead of an exercise type.
                        ModeController.startYdTk2TopicActivityActivity(YdTk2OptionConfigActivity.this, id, subject);
                        finish();
                    }
                });
    }
}
