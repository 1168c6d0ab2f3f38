/*
 * Shows one teacher's bookable times on a calendar and toggles each tapped time in and out of a
 * booking cart kept in the local database. The tap handler builds a TeacherHourBean from the
 * teacher extras and the tapped time, refuses a new entry once the class-hour allowance is used
 * up, then saves or removes it and posts a change event and a delete event. The delete event comes
 * back to this screen and redraws the calendar, while the drawer's head and content views read the
 * same database and are set up again on every resume. A commit event closes the screen, and the
 * event bus registration made at the end of onCreate is undone in onDestroy.
 */
package com.dravadex.norbedex.view.activity.course;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;

import com.dravadex.norbedex.basemodule.util.YDToastUtil;
import com.dravadex.norbedex.database.bean.MeetNumInfo;
import com.dravadex.norbedex.database.bean.TeacherHourBean;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.widget.MeetShopCartContentView;
import com.dravadex.norbedex.view.widget.MeetShopCartHeadView;
import com.dravadex.norbedex.view.widget.MyCalendarMeetView;
import com.dravadex.norbedex.view.widget.slidingdrawer.SlidingDrawer;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.util.BundleUtil;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.SqlUtil;
import com.norbedex.edu.view.event.MeetChangeEvent;
import com.norbedex.edu.view.event.MeetCommitEvent;
import com.norbedex.edu.view.event.MeetDeleteEvent;
import com.norbedex.edu.view.imagetransform.GlideCircleTransform;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One teacher's free times (booking by teacher): a tap on a free time puts it in the booking cart,
 * a second tap takes it out; the cart is the drawer at the bottom.
 */
public class MeetTeacherTimeActivity extends BaseActivity {
    static String YDHXSTRING = "示例公司";
    public static final String KEY_TEACHERID = "KEY_TEACHERID";

    /**
     * Both are set in createComponent: the API client is handed to the cart head, and the database
     * session backs every cart read and write here.
     */
    @Inject
    NetManager mNetManager;
    @Inject
    DaoSession mDaoSession;

    private long classTypeId;
    private long teacherId;
    private String teacherName;
    private String headpicUrl;
    private MyCalendarMeetView calendarView;
    private MeetShopCartHeadView handle;
    private MeetShopCartContentView content;
    private SlidingDrawer drawer;
    private View viewBg;

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meet_teacher_time);
        Bundle bundle = getIntent().getExtras();
        // The class type and teacher ids arrive under MeetMainActivity's key and KEY_TEACHERID;
        // the same two ids feed the calendar query and every bean saved to the cart.
        classTypeId = BundleUtil.getLongFormBundle(bundle, MeetMainActivity.KEY_CLASSTYPEID);
        teacherId = BundleUtil.getLongFormBundle(bundle, KEY_TEACHERID);
        teacherName = BundleUtil.getStringFormBundle(bundle, MeetMainActivity.KEY_TEACHER_NAME);
        headpicUrl = BundleUtil.getStringFormBundle(bundle, MeetMainActivity.KEY_HEADPICURL);

        ((TextView) findViewById(com.necer.R.id.title)).setText(teacherName);
        GlideApp.with(this).load(CommonUtil.getImageUrl(headpicUrl)).placeholder(R.mipmap.head_big)
                .error(R.mipmap.head_big).transform(new GlideCircleTransform())
                .into((ImageView) findViewById(R.id.img_icon));
        findViewById(R.id.back).setOnClickListener(v -> finish());
        handle = findViewById(R.id.handle);
        content = findViewById(com.necer.R.id.content);
        drawer = findViewById(R.id.drawer);
        viewBg = findViewById(R.id.view_bg);
        // The backdrop is disabled on its first tap so further taps are ignored while the close
        // animation runs; the close listener enables it again.
        viewBg.setOnClickListener(v -> {
            viewBg.setEnabled(false);
            drawer.animateClose();
        });
        drawer.setOnDrawerOpenListener(() -> viewBg.setVisibility(View.VISIBLE));
        drawer.setOnDrawerCloseListener(() -> {
            viewBg.setVisibility(View.GONE);
            viewBg.setEnabled(true);
        });
        calendarView = findViewById(R.id.calendar_meet);
        // The lambda runs for each tapped time and gets the date and the time slot; the slot's id
        // becomes the bean id that the cart matches on.
        calendarView.initMeetInfo(classTypeId, teacherId, (view, timeDate, time) -> {
            TeacherHourBean thb = new TeacherHourBean();
            thb.setId(time.getId());
            thb.setTeacherId(teacherId);
            thb.setTeachername(teacherName);
            thb.setHeadpicUrl(headpicUrl);
            thb.setTimeDate(timeDate);
            thb.setTimeBegin(time.getTimeBegin());
            thb.setTimeEnd(time.getTimeEnd());
            thb.setTimeLenth(time.getTimeLenth());
            // Only a time not yet in the cart is checked against the allowance, so taking a booked
            // time out is never refused.
            if (!SqlUtil.isContainInTeacherHourBeans(mDaoSession, thb)) {
                MeetNumInfo mni = SqlUtil.getMeetInfo(mDaoSession);
                // Example: 10 total hours, 6 already planned and 4 in the local cart give 10 - 6 -
                // 4 = 0, so the toast shows and nothing is saved; with a total of 0 the check is
                // skipped entirely.
                if (mni.getTotalClassHour() > 0 && mni.getTotalClassHour() - mni.getLessonPlan()
                        - SqlUtil.getLocalMeetHourNum(mDaoSession) <= 0) {
                    YDToastUtil.showToast(mCtx, R.string.meet_hour_out);
                    return;
                }
            }
            // The same call adds the bean when it is absent and removes it when present; both
            // events then make the cart views and this screen refresh.
            SqlUtil.saveOrRemoveTeacherHourBean(mCtx, mDaoSession, thb);
            EventBus.getDefault().post(new MeetChangeEvent());
            EventBus.getDefault().post(new MeetDeleteEvent());
        });
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        // Run on every resume, before super, so the cart head and its contents pick up database
        // changes made while this screen was not in front.
        handle.initMeetInfo(this, classTypeId, mNetManager, mDaoSession);
        content.initMeetInfo(mDaoSession);
        super.onResume();
    }

    /** The cart changed here or in the drawer: the times show their booked state again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMeetDeleteEvent(MeetDeleteEvent event) {
        // Redraws the calendar so each time shows whether it is in the cart.
        calendarView.showTimes();
    }

    /**
     * A submitted booking ends this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMeetCommitEvent(MeetCommitEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check keeps onDestroy from unregistering a subscriber that was never registered, for
        // example when onCreate did not reach its last line.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
