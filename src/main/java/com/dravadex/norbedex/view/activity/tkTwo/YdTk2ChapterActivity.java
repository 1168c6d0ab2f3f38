/*
 * Hosts a subject's two chapter tabs: a pager with the free-practice fragment first and the
 * ordered-practice fragment second, switched by a segment tab bar. The activity keeps the category
 * and subject ids from its intent behind getters and listens on EventBus while it lives. Each
 * exercise-status event is routed to one tab: ordered ones refresh that tab, while others update
 * or refresh the free-practice tab, fetching the record from the server for signed-in users.
 */
package com.dravadex.norbedex.view.activity.tkTwo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetTikuManager;

import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.adapter.BasePagerAdapter;
import com.dravadex.norbedex.view.bean.Tk2LastExerciseBean;
import com.dravadex.norbedex.view.fragment.tkTwo.YdTk2ChapterOneFragment;
import com.dravadex.norbedex.view.fragment.tkTwo.YdTk2ChapterTwoFragment;
import com.dravadex.norbedex.view.widget.CustomToolbar;
import com.dravadex.norbedex.view.widget.NoScrollViewPager;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.subsciber.ApiTikuSubscriber;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.view.event.YdTK2UpdateExerciseStatus;
import com.norbedex.edu.view.typeEnum.YdTk2ExerciseTypeEnum;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * 章节练习 of a subject: the chapters for free practice, and the chapters for ordered practice.
 * An exercise started, left or submitted elsewhere updates the rows.
 */
public class YdTk2ChapterActivity extends BaseActivity {

    static final String EXTRA_CATEGORY_ID = "category_id";
    static final String EXTRA_SUBJECT_ID = "subject_id";
    static final String EXTRA_NAME = "name";

    private long mCategoryId;
    private long mSubjectId;
    private YdTk2ChapterOneFragment mChapterOne;
    private YdTk2ChapterTwoFragment mChapterTwo;

    /**
     * Fills all three extras that onCreate reads.
     */
    public static void start(Context context, long categoryId, long subjectId, String name) {
        Intent intent = new Intent(context, YdTk2ChapterActivity.class);
        intent.putExtra(EXTRA_CATEGORY_ID, categoryId);
        intent.putExtra(EXTRA_SUBJECT_ID, subjectId);
        intent.putExtra(EXTRA_NAME, name);
        context.startActivity(intent);
    }

    public long getCategoryId() {
        return mCategoryId;
    }

    public long getSubjectId() {
        return mSubjectId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yd_tk2_activity_chapter);
        // Missing extras leave both ids 0.
        mCategoryId = getIntent().getLongExtra(EXTRA_CATEGORY_ID, 0);
        mSubjectId = getIntent().getLongExtra(EXTRA_SUBJECT_ID, 0);
        CustomToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getIntent().getStringExtra(EXTRA_NAME));
        toolbar.showBackIcon();

        mChapterOne = YdTk2ChapterOneFragment.newInstance();
        mChapterTwo = YdTk2ChapterTwoFragment.newInstance();
        ArrayList<Fragment> fragments = new ArrayList<>();
        // The order here must match the tab titles below: index 0 is 章节练习 and index 1 is 顺序练习.
        fragments.add(mChapterOne);
        fragments.add(mChapterTwo);
        NoScrollViewPager viewPager = findViewById(R.id.yd_tk2_id_nvp);
        viewPager.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), fragments));
        SegmentTabLayout tabs = findViewById(R.id.yd_tik2_stl);
        tabs.setIndicatorColor(CommonUtil.getColor(R.color.blue));
        tabs.setTextUnselectColor(CommonUtil.getColor(R.color.blue));
        tabs.setDividerColor(CommonUtil.getColor(R.color.blue));
        tabs.setTabData(new String[]{"章节练习", "顺序练习"});
        // Tab position maps straight to the pager index; reselecting a tab does nothing.
        tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Registration comes at the end of onCreate, after both fragments exist, because onEvent
        // calls into them; onDestroy unregisters so the bus drops its reference.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread because every branch calls into the fragments.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(YdTK2UpdateExerciseStatus event) {
        // The checks run in order. An ordered exercise only refreshes the second tab, whatever its
        // flag; for any other exercise, flag 1 updates the row from the record id alone.
        if (event.getTypeEnum() == YdTk2ExerciseTypeEnum.ORDER_EXERCISE) {
            mChapterTwo.autoRefresh();
        } else if (event.getFlag() == 1) {
            mChapterOne.changeState(event.getRecordId());
        } else if (Setting.getInstance().isUnValidUser()) {
            mChapterOne.autoRefresh();
        } else {
            // Signed-in users fetch the record by id and pass the full bean to changeState; a null
            // reply leaves the row as it was.
            NetTikuManager.getApiDataNoCache("question/v1/question/front/records/" + event.getRecordId(), BasicBean.getBaseMap())
                    .subscribe(new ApiTikuSubscriber<Tk2LastExerciseBean>(this) {
                        @Override
                        protected void onHandleSuccess(Tk2LastExerciseBean data) {
                            if (data != null) {
                                mChapterOne.changeState(data);
                            }
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
