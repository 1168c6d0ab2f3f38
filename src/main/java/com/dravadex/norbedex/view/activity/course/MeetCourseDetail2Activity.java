/*
 * Shows one course's detail and keeps its foot bar in step with whatever has loaded so far.
 * onCreate builds the presenter and a live-lesson helper around the injected network manager and
 * DAO session, registers for EventBus events, and requests the detail. The presenter answers
 * through showCourse, showVideos, onLiveHint, onMeetSet and onContactUs, and each of these ends in
 * refreshBottom. Tabs are TextViews tagged with their string resource id. selectTab uses that id
 * to pick the visible panel and the hint the bar receives. A CourseStateChangeEvent reloads the
 * whole detail, which rebuilds the tabs.
 */
package com.dravadex.norbedex.view.activity.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.data.CourseVideoPlayManager;
import com.norbedex.edu.data.live.NormalCourseLive;
import com.norbedex.edu.net.response.bean.CourseBean;
import com.norbedex.edu.net.response.bean.LiveFace;
import com.norbedex.edu.net.response.bean.MeetSetBean;
import com.norbedex.edu.net.response.bean.VideoCourseBean;
import com.norbedex.edu.net.response.bean.YunduoLecture;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.view.event.CourseStateChangeEvent;
import com.norbedex.edu.view.event.VideoItemCourseClickEvent;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.activity.presenter.MeetDetail2Presenter;
import com.dravadex.norbedex.view.adapter.MeetMemberAdapter;
import com.dravadex.norbedex.view.adapter.MeetVideoAdapter;
import com.dravadex.norbedex.view.bean.ContactUsBean;
import com.dravadex.norbedex.view.bean.CourseLiveFaceHintBean;
import com.dravadex.norbedex.view.fragment.course.MeetLiveModuleLessonFragment;
import com.dravadex.norbedex.view.fragment.video.YDVideoPlayerView;
import com.dravadex.norbedex.view.widget.MeetCourseDetailBottom2View;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import javax.inject.Inject;

/**
 * 课程详情: the course's header (cover, name, price and buyers), tabs for its details (member
 * prices), live lessons, recorded lectures and face-to-face lessons, a search inside the course,
 * and the foot bar whose main button follows the course's state. Opened with COURSE_ID (long)
 * and, from a package, COURSE_PKG_ID (int).
 */
public class MeetCourseDetail2Activity extends MeetCourseDetailBaseActivity {
    static String YDHXSTRING = "示例公司";
    public static final String PATH = "/yd/MeetCourseDetail2Activity";

    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;

    /**
     * Created in onCreate rather than injected. getPresenter and getPresenter2 both return it, and
     * it also remembers the selected tab.
     */
    private MeetDetail2Presenter mPresenter;
    /**
     * Opens a live lesson or its replay on behalf of toLiveLesson.
     */
    private NormalCourseLive mNormalCourseLive;
    private MeetCourseDetailBottom2View mBottomView;
    private LinearLayout mTabs;
    private TextView mPlaying;
    private YDVideoPlayerView mPlayer;
    private RecyclerView mVideoList;
    private MeetMemberAdapter mMemberAdapter;
    /**
     * Starts folded. The more button flips it, and foldMembers applies it.
     */
    private boolean mMemberFolded = true;
    /**
     * Stays null until the booking switches load; for a booked course, refreshBottom waits on it.
     */
    private MeetSetBean mMeetSetBean;
    /**
     * Both hints stay null until onLiveHint delivers them. Until then, the bar gets null on their
     * tabs.
     */
    private CourseLiveFaceHintBean mLiveHint;
    private CourseLiveFaceHintBean mFaceHint;

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the routed extras first, because loadDetail below reads coursePkgId.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_meet_course_detail2);
        mPresenter = new MeetDetail2Presenter(this, mNetManager, mDaoSession);
        mNormalCourseLive = new NormalCourseLive(this, mDaoSession, mNetManager);
        mBottomView = findViewById(R.id.detail_bottom);
        // The foot bar receives the network manager and this activity before any fillData call
        // reaches it.
        mBottomView.setmNetManager(mNetManager);
        mBottomView.setActivity(this);
        mTabs = findViewById(R.id.detail_tabs);
        mPlaying = findViewById(R.id.detail_playing);
        mPlayer = findViewById(R.id.video_player);
        mVideoList = findViewById(R.id.detail_video_list);
        mVideoList.setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) findViewById(R.id.detail_member_list)).setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.detail_back).setOnClickListener(v -> finish());
        findViewById(R.id.detail_search).setOnClickListener(v -> toSearch());
        findViewById(R.id.detail_member_more).setOnClickListener(v -> {
            mMemberFolded = !mMemberFolded;
            foldMembers();
        });
        // Registered before the detail is requested and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        mPresenter.loadDetail(coursePkgId);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** The course has loaded: fill the header and tabs, then load what the tabs need. */
    public void showCourse(CourseBean course) {
        // Stored first, because refreshBottom, toSearch, toLiveLesson and the player all read it.
        mCourseDetail = course;
        ((TextView) findViewById(R.id.detail_name)).setText(course.getName());
        double price = course.getcurrentVipPrice();
        // The learner count is the base count plus the buy count, with an empty value counting as
        // 0. For example, 100 base and 23 bought shows 123.
        int buyNum = (CheckUtil.isNotEmpty(course.getBaseNums()) ? course.getBaseNums() : 0)
                + (CheckUtil.isNotEmpty(course.getBuyNums()) ? course.getBuyNums() : 0);
        ((TextView) findViewById(R.id.detail_info)).setText((price > 0 ? "￥" + CommonUtil.covertYuanToString(price) : "免费")
                + "  " + buyNum + "人已学习");
        GlideApp.with(this).load(CommonUtil.getImageUrl(course.getCover())).placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default).into((ImageView) findViewById(R.id.detail_cover));
        // The member block shows only when the course has member discounts, and its adapter is
        // rebuilt on each load.
        if (CheckUtil.isNotEmpty(course.getClassTypeMemberDiscounts())) {
            mMemberAdapter = new MeetMemberAdapter(this, course);
            ((RecyclerView) findViewById(R.id.detail_member_list)).setAdapter(mMemberAdapter);
            foldMembers();
            findViewById(R.id.detail_member_block).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.detail_member_block).setVisibility(View.GONE);
        }
        buildTabs(course);
        // Only a booked course loads the booking switches; until they arrive, refreshBottom leaves
        // the bar alone.
        if (course.isMeet()) {
            mPresenter.loadMeetSet();
        }
        // Sell type 1 also loads the contact channels for the bar.
        if (course.getSellType() == 1) {
            mPresenter.loadContactUs();
        }
        refreshBottom();
    }

    private void foldMembers() {
        mMemberAdapter.initUnCollapsed(mMemberFolded);
        ((TextView) findViewById(R.id.detail_member_more)).setText(mMemberFolded ? "查看更多" : "收起更多");
    }

    /** Details always; live, recorded and face-to-face lessons as the course has them. */
    private void buildTabs(CourseBean course) {
        // Cleared first, because a course-state event reloads the detail and builds the tabs
        // again.
        mTabs.removeAllViews();
        addTab(R.string.meet_tab_detail);
        // A booked course gets the detail tab alone and always opens on it.
        if (course.isMeet()) {
            selectTab(R.string.meet_tab_detail);
            return;
        }
        Integer liveFlag = course.getLiveFlag();
        // liveFlag is an Integer. A null value counts as no live tab.
        if (liveFlag != null && liveFlag == 1) {
            addTab(R.string.live);
            // commitAllowingStateLoss lets this run even when the answer arrives after the
            // activity's state is saved.
            getSupportFragmentManager().beginTransaction().replace(R.id.detail_live_container,
                    MeetLiveModuleLessonFragment.newInstance(classTypeId, MeetDetail2Presenter.TEACH_LIVE)).commitAllowingStateLoss();
            mPresenter.loadLiveHint(MeetDetail2Presenter.TEACH_LIVE);
        }
        // Every course that is not booked gets the recorded tab, and its lectures are always
        // requested.
        addTab(R.string.video);
        mPresenter.loadVideos();
        // The face-to-face tab appears only when the course counts more than 0 lessons.
        if (course.getCountLesson() > 0) {
            addTab(R.string.on_face);
            getSupportFragmentManager().beginTransaction().replace(R.id.detail_face_container,
                    MeetLiveModuleLessonFragment.newInstance(classTypeId, MeetDetail2Presenter.TEACH_FACE)).commitAllowingStateLoss();
            mPresenter.loadLiveHint(MeetDetail2Presenter.TEACH_FACE);
        }
        // Reselects the tab the presenter remembers, so a reload stays on the tab last chosen.
        selectTab(mPresenter.getCurrentTabTag());
    }

    private void addTab(int title) {
        TextView tab = new TextView(this);
        tab.setText(title);
        // The tag holds the string resource id, which selectTab compares to colour the matching
        // tab.
        tab.setTag(title);
        tab.setPadding(30, 24, 30, 24);
        tab.setOnClickListener(v -> selectTab(title));
        // Width 0 with weight 1 splits the row equally; for example, three tabs take a third each.
        mTabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    /** Shows the tab with this title and sets the foot bar for it. */
    public void selectTab(int title) {
        // Stored first, so the refreshBottom call below reads the new tab.
        mPresenter.setCurrentTabTag(title);
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            TextView tab = (TextView) mTabs.getChildAt(i);
            tab.setTextColor(CommonUtil.getColor(title == (int) tab.getTag() ? R.color.blue : R.color.gray_four));
        }
        // Each panel is visible only for its own tab id; all the others are hidden.
        findViewById(R.id.detail_panel).setVisibility(title == R.string.meet_tab_detail ? View.VISIBLE : View.GONE);
        findViewById(R.id.detail_live_container).setVisibility(title == R.string.live ? View.VISIBLE : View.GONE);
        mVideoList.setVisibility(title == R.string.video ? View.VISIBLE : View.GONE);
        findViewById(R.id.detail_face_container).setVisibility(title == R.string.on_face ? View.VISIBLE : View.GONE);
        refreshBottom();
    }

    private void refreshBottom() {
        // A booked course's bar reads the booking switches, so it waits for them.
        if (mCourseDetail != null && mCourseDetail.isMeet() && mMeetSetBean == null) {
            return;
        }
        // Only the live and face-to-face tabs give the bar a hint; every other tab passes null.
        int tab = mPresenter.getCurrentTabTag();
        mBottomView.fillData(mMeetSetBean, tab == R.string.live ? mLiveHint : tab == R.string.on_face ? mFaceHint : null);
    }

    public void showVideos(MeetVideoAdapter adapter, List<VideoCourseBean> chapters, boolean hideChapterName) {
        // The list and the player receive the same chapters, with hideChapterName passed on to the
        // player.
        mVideoList.setAdapter(adapter);
        mPlayer.setEpisodes(this, mCourseDetail, chapters, hideChapterName);
        refreshBottom();
    }

    public void onLiveHint(String teachType, CourseLiveFaceHintBean hint) {
        // Any teach type other than TEACH_LIVE is stored as the face-to-face hint.
        if (MeetDetail2Presenter.TEACH_LIVE.equals(teachType)) {
            mLiveHint = hint;
        } else {
            mFaceHint = hint;
        }
        refreshBottom();
    }

    public void onMeetSet(MeetSetBean meetSetBean) {
        mMeetSetBean = meetSetBean;
        refreshBottom();
    }

    public void onContactUs(ContactUsBean contactUsBean) {
        mBottomView.setContactUsBean(contactUsBean);
        refreshBottom();
    }

    /** Searching inside the course is for those who bought it; the search screen checks. */
    private void toSearch() {
        if (mCourseDetail == null) {
            return;
        }
        Intent intent = new Intent(this, CourseDetailSearchActivity.class);
        // buyFlag is 1 when the course's purchase is valid and 0 otherwise, and the search screen
        // reads it.
        intent.putExtra("classTypeId", classTypeId);
        intent.putExtra("buyFlag", mCourseDetail.isValidBuy() ? 1 : 0);
        startActivity(intent);
    }

    @Override
    public MeetDetail2Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public MeetDetail2Presenter getPresenter2() {
        return mPresenter;
    }

    @Override
    public void toLivePage() {
        // Does nothing until a live hint carrying a lesson has loaded.
        if (mLiveHint != null && mLiveHint.getLiveFace() != null) {
            toLiveLesson(mLiveHint.getLiveFace());
        }
    }

    @Override
    public void toLiveLesson(LiveFace liveFace) {
        // A course that has not loaded or has not been bought shows the bar's tip message instead
        // of opening the lesson.
        if (mCourseDetail == null || !mCourseDetail.isValidBuy()) {
            noticeError(getString(R.string.detail_bottom_view_tip));
            return;
        }
        mNormalCourseLive.toLiveOrReplay(liveFace, classTypeId);
    }

    @Override
    public void onVideoClick(VideoCourseBean videoCourseBean, YunduoLecture lecture, boolean fromBottom) {
        // The playing label and the list refresh only when play returns true; otherwise the
        // previous label stays.
        if (CourseVideoPlayManager.play(this, mCourseDetail, videoCourseBean, lecture)) {
            mPlaying.setVisibility(View.VISIBLE);
            mPlaying.setText("正在播放：" + lecture.getLectureName());
            if (mVideoList.getAdapter() != null) {
                // Redraws every row after a lecture starts.
                mVideoList.getAdapter().notifyDataSetChanged();
            }
        }
    }

    /** A lecture tapped in the list here or in the course search. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoItemClick(VideoItemCourseClickEvent event) {
        // Events without a lecture are ignored.
        if (event.getLecture() != null) {
            onVideoClick(event.getVideoCourseBean(), event.getLecture(), false);
        }
    }

    /** Something changed the course (a purchase, a booking): load it again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseStateChange(CourseStateChangeEvent event) {
        // Reloads with the same package id, and showCourse then rebuilds the header, the tabs and
        // the bar.
        mPresenter.loadDetail(coursePkgId);
    }

    /** A live or face-to-face lesson picked in the course search. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFacePicked(LiveFace liveFace) {
        toLiveLesson(liveFace);
    }
}
