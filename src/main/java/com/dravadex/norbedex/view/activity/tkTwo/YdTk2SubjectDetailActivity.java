/*
 * Shows one subject's summary: title, question bank name and progress. It links to chapter
 * practice, mock papers, daily practice and statistics. The subject is reloaded on every onResume,
 * so progress made on those screens shows on return. The change panel hosts
 * YdTk2SubjectChangeFragment. changeSubject swaps the ids and reloads without leaving the
 * activity.
 */
package com.dravadex.norbedex.view.activity.tkTwo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetTikuManager;

import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.bean.Tk2Subject;
import com.dravadex.norbedex.view.fragment.tkTwo.YdTk2SubjectChangeFragment;
import com.dravadex.norbedex.view.widget.CustomToolbar;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.subsciber.ApiTikuSubscriber;

import java.util.Map;

/**
 * A subject of a question bank: the user's progress in it and its ways to practise (chapters,
 * mock papers, the daily practice) and statistics; "切换科目" picks another subject.
 */
public class YdTk2SubjectDetailActivity extends BaseActivity {

    static final String EXTRA_KB_ID = "kb_id";
    static final String EXTRA_SUBJECT_ID = "subject_id";

    /**
     * Replaced by changeSubject. The click handlers read these at tap time, so they follow a
     * change.
     */
    private long mKbId;
    private long mSubjectId;
    /**
     * Null until the first successful load; the chapter button relies on it for the category and
     * the name.
     */
    private Tk2Subject mSubject;
    private CustomToolbar mToolbar;
    private TextView tvKbName;
    private TextView tvProgress;
    private View mChangePanel;

    public static void start(Context context, long kbId, long subjectId) {
        Intent intent = new Intent(context, YdTk2SubjectDetailActivity.class);
        intent.putExtra(EXTRA_KB_ID, kbId);
        intent.putExtra(EXTRA_SUBJECT_ID, subjectId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yd_tk2_activity_subject_detail);
        // Both ids fall back to 0 when their extras are missing.
        mKbId = getIntent().getLongExtra(EXTRA_KB_ID, 0);
        mSubjectId = getIntent().getLongExtra(EXTRA_SUBJECT_ID, 0);
        mToolbar = findViewById(R.id.toolbar);
        mToolbar.showBackIcon();
        tvKbName = findViewById(R.id.yd_tk2_id_kb_name);
        tvProgress = findViewById(R.id.yd_tk2_id_progress);
        mChangePanel = findViewById(R.id.yd_tk2_id_change_container);
        findViewById(R.id.yd_tk2_id_chapter).setOnClickListener(v -> {
            // Does nothing until the subject has loaded, because the chapter screen needs the
            // category id and the subject name.
            if (mSubject != null) {
                YdTk2ChapterActivity.start(this, mSubject.getCategoryId(), mSubjectId, mSubject.getSubjectName());
            }
        });
        findViewById(R.id.yd_tk2_id_paper).setOnClickListener(v -> YdTk2PaperActivity.start(this, mSubjectId));
        findViewById(R.id.yd_tk2_id_daily).setOnClickListener(v -> YdTk2DailyPractivce.start(this, mSubjectId));
        findViewById(R.id.yd_tk2_id_data).setOnClickListener(v -> YdTk2DataSetActivity.startTikuDataSetActivity(this, mSubjectId));
        findViewById(R.id.yd_tk2_id_change).setOnClickListener(v -> showChange());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume, not only in onCreate, refreshes the done count after practice
        // elsewhere.
        loadSubject();
    }

    private void loadSubject() {
        Map<String, String> map = BasicBean.getBaseMap();
        map.put("kbId", String.valueOf(mKbId));
        // The subject id goes in the path and the question bank id goes in the query.
        NetTikuManager.getApiDataNoCache("question/v1/question/front/subjects/" + mSubjectId, map)
                .subscribe(new ApiTikuSubscriber<Tk2Subject>(this) {
                    @Override
                    protected void onHandleSuccess(Tk2Subject data) {
                        // A null body keeps the previous subject and texts on screen.
                        if (data == null) {
                            return;
                        }
                        mSubject = data;
                        mToolbar.setTitle(data.getSubjectName());
                        tvKbName.setText(data.getKbName());
                        // Example: 12 done of 300 shows 已做12/300题.
                        tvProgress.setText("已做" + data.getDoneQsNum() + "/" + data.getTotalQsNum() + "题");
                    }
                });
    }

    private void showChange() {
        // Acts as a toggle. A second tap only hides the panel and leaves the fragment in place.
        if (mChangePanel.getVisibility() == View.VISIBLE) {
            mChangePanel.setVisibility(View.GONE);
            return;
        }
        mChangePanel.setVisibility(View.VISIBLE);
        // Each opening builds a fresh fragment for the current subject id. commitNow attaches it
        // before this method returns.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.yd_tk2_id_change_container, YdTk2SubjectChangeFragment.newInstance(mSubjectId))
                .commitNow();
    }

    /** Shows the picked subject in place of this one. */
    public void changeSubject(long kbId, long subjectId) {
        // Hides the picker first; the toolbar keeps the old title until the new subject's response
        // arrives.
        mChangePanel.setVisibility(View.GONE);
        mKbId = kbId;
        mSubjectId = subjectId;
        loadSubject();
    }
}
