/*
 * Lists the teachers free for one course at a chosen date and start time, pages them in from
 * "course/findTeacherCanMeet", and lets the user toggle a teacher's time slot in a local booking
 * list kept through DaoSession. A tap first checks the remaining hour quota, then runs a
 * fly-to-cart animation. When the animation ends, endAnimListener saves or removes the slot and
 * posts EventBus events that rebuild the cart header and drawer and redraw the list. The fields
 * page, isAnimEnd and copyHhb carry state between the tap handler, the animation callback and the
 * paging callbacks. The sliding drawer shows the cart over a dimming background, view_bg.
 */
package com.dravadex.norbedex.view.activity.course;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hungbot.mingdegk.edu.net.NetManager;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.necer.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.YunduoApiResult;
import com.norbedex.edu.net.response.bean.MeetDataTeacherBean;
import com.norbedex.edu.net.response.bean.MeetTeacherBean;
import com.norbedex.edu.net.subsciber.YunduoProgressSubscriber;
import com.norbedex.edu.util.BundleUtil;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.DrawableUtils;
import com.norbedex.edu.util.GoodsAnimUtil;
import com.norbedex.edu.util.SqlUtil;
import com.norbedex.edu.util.TextViewUtils;
import com.norbedex.edu.view.divider.HorizontalDividerItemDecoration;
import com.norbedex.edu.view.event.MeetChangeEvent;
import com.norbedex.edu.view.event.MeetCommitEvent;
import com.norbedex.edu.view.event.MeetDeleteEvent;
import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.util.DateUtil;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.basemodule.util.YDToastUtil;
import com.dravadex.norbedex.database.bean.MeetNumInfo;
import com.dravadex.norbedex.database.bean.TeacherHourBean;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.adapter.MeetTeacherAdapter;
import com.dravadex.norbedex.view.widget.EmptyHintView;
import com.dravadex.norbedex.view.widget.MeetShopCartContentView;
import com.dravadex.norbedex.view.widget.MeetShopCartHeadView;
import com.dravadex.norbedex.view.widget.slidingdrawer.OnDrawerCloseListener;
import com.dravadex.norbedex.view.widget.slidingdrawer.OnDrawerOpenListener;
import com.dravadex.norbedex.view.widget.slidingdrawer.OnDrawerScrollListener;
import com.dravadex.norbedex.view.widget.slidingdrawer.SlidingDrawer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeetMainTimeTeacherActivity extends BaseActivity implements
        OnDrawerScrollListener, OnDrawerOpenListener, OnDrawerCloseListener {
	@Inject
	NetManager mNetManager;
	@Inject
	DaoSession mDaoSession;

	/**
	 * Intent extra keys read in initView; the course id itself is read under "COURSE_ID".
	 */
	public final static String KEY_TIMEDATE="KEY_TIMEDATE";
	public final static String KEY_TIMEBEGIN="KEY_TIMEBEGIN";
	public final static String KEY_TIMEEND="KEY_TIMEEND";
	public final static String KEY_TIMELENTH="KEY_TIMELENTH";

	@BindView(R.id.title)
	TextView mTitle;
	@BindView(cn.hungbot.mingdegk.edu.R.id.drawer)
    SlidingDrawer drawer;
    @BindView(cn.hungbot.mingdegk.edu.R.id.view_bg)
	View view_bg;
    @BindView(cn.hungbot.mingdegk.edu.R.id.handle)
    MeetShopCartHeadView handle;

    @BindView(R.id.content)
    MeetShopCartContentView content;

    @BindView(cn.hungbot.mingdegk.edu.R.id.empty)
	EmptyHintView empty;
	@BindView(cn.hungbot.mingdegk.edu.R.id.swipe_target)
	RecyclerView recyclerView;
	@BindView(cn.hungbot.mingdegk.edu.R.id.swipeToLoadLayout)
	SmartRefreshLayout swipeToLoadLayout;
    /**
     * Tapping the dim background disables it before closing the drawer, so repeated taps during
     * the close animation do nothing; onDrawerClosed enables it again.
     */
    @OnClick({cn.hungbot.mingdegk.edu.R.id.back, cn.hungbot.mingdegk.edu.R.id.view_bg})
    public void viewClick(View view) {
        switch (view.getId()) {
            case cn.hungbot.mingdegk.edu.R.id.back:
                finish();
                break;
            case cn.hungbot.mingdegk.edu.R.id.view_bg:
            	view_bg.setEnabled(false);
                drawer.animateClose();
                break;
            default:
                break;
        }
    }

	/**
	 * Last page that loaded successfully; findTeacherCanMeet changes it only when the response
	 * flag is 0, so a failed load-more asks for the same next page again.
	 */
	int page = 1;
	MeetTeacherAdapter adapter;

	long classTypeId;
	long timeDate;
	String timeBegin;
	String timeEnd;
	int timeLenth;

	/**
	 * Stays false from the start of a fly animation until endAnimListener has stored copyHhb, so a
	 * second tap can't replace the slot waiting to be saved.
	 */
	boolean isAnimEnd = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before ButterKnife.bind, or the bound views would not exist when
		// initView uses them.
		setContentView(cn.hungbot.mingdegk.edu.R.layout.activity_meet_main_time_teacher);
		ButterKnife.bind(this);
		initView();
	}

	@Override
	protected void createComponent() {
		super.createComponent();
		((YunApplation)getApplication()).getAppComponent().inject(this);
	}

	private void initView() {
		// Registered here and unregistered in onDestroy; the subscriber methods below handle cart
		// changes and commits.
		EventBus.getDefault().register(this);

		Bundle bundle = getIntent().getExtras();
		classTypeId = BundleUtil.getLongFormBundle(bundle, "COURSE_ID");
		timeDate = BundleUtil.getLongFormBundle(bundle, KEY_TIMEDATE);
		timeBegin = BundleUtil.getStringFormBundle(bundle,KEY_TIMEBEGIN);
		timeEnd = BundleUtil.getStringFormBundle(bundle,KEY_TIMEEND);
		timeLenth = BundleUtil.getIntFormBundle(bundle,KEY_TIMELENTH);

		// The title shows the chosen date followed by the start time.
		TextViewUtils.setText(mTitle,DateUtil.getYearMonthDay(timeDate)+" "+timeBegin);

		//更改返回按钮颜色
		Drawable drawable = CommonUtil.getDrawable(cn.hungbot.mingdegk.edu.R.mipmap.fanhui);
		Drawable tint_do = DrawableUtils.tintDrawable(drawable, ColorStateList.valueOf(CommonUtil.getColor(com.gensee.demo.R.color.navigation_title_color)));
		tint_do.setBounds(0, 0, tint_do.getMinimumWidth(), tint_do.getMinimumHeight());
		mBack.setCompoundDrawables(tint_do, null, null, null);

		// The adapter gets the database session, date and start time before any teachers are
		// loaded.
		adapter = new MeetTeacherAdapter(mCtx, new ArrayList<>(),1002,classTypeId);
		adapter.initTimeTeacherInfo(mDaoSession,timeDate,timeBegin);
		recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
		recyclerView.setLayoutManager(new LinearLayoutManager(mCtx));
		recyclerView.setAdapter(adapter);
		recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mCtx)
				.color(mCtx.getResources().getColor(com.yunduo.video.R.color.gray_five))
				.margin((int) getResources().getDimension(cn.hungbot.mingdegk.edu.R.dimen.home_space), (int) getResources().getDimension(cn.hungbot.mingdegk.edu.R.dimen.home_space))
				.size( 1).build());
		setListener();
		// The first load starts at page 1 and replaces the list.
		this.page = 1;
		findTeacherCanMeet(true,1);
	}

	protected void setListener() {
		adapter.setListener(new MeetTeacherAdapter.OnTimeTeacherMeetListener() {
			@Override
			public void onMeetAction(View view, MeetTeacherBean teacherInfo) {

				//预约数量
				MeetNumInfo mni = SqlUtil.getMeetInfo(mDaoSession);
				// The quota check runs only for a slot not yet in the local list and only when
				// totalClassHour is above zero; a slot already there is being removed, so it is
				// not checked.
				int totalClassHour = mni.getTotalClassHour();//获取总的可预约课时数量
				int yydNum = mni.getLessonPlan();//获取预约单已预约量
				TeacherHourBean thb = new TeacherHourBean();
				thb.setId(teacherInfo.getId());
				thb.setTeacherId(teacherInfo.getTeacherId());
				thb.setHeadpicUrl(teacherInfo.getHeadpicUrl());
				thb.setTeachername(teacherInfo.getName());
				thb.setTimeDate(timeDate);thb.setTimeBegin(timeBegin);thb.setTimeEnd(timeEnd);thb.setTimeLenth(timeLenth);
				if (!SqlUtil.isContainInTeacherHourBeans(mDaoSession, thb)) {
					if (totalClassHour > 0) {
						//当前剩余可预约数量
						int canYYnumber = (int) (totalClassHour - yydNum - SqlUtil.getLocalMeetHourNum(mDaoSession));
						if (canYYnumber <= 0) {
							YDToastUtil.showToast(mCtx, cn.hungbot.mingdegk.edu.R.string.meet_hour_out);
							return;
						}
					}
				}

				// This guard runs after the quota check, so an over-quota tap still shows its
				// toast while an animation is playing.
				if(!isAnimEnd) return;
				MeetMainTimeTeacherActivity.this.isAnimEnd = false;

				// Saved for endAnimListener, which applies the toggle once the animation finishes.
				copyHhb = thb;

				//已在预约单中时不飞入购物车
				if (SqlUtil.isContainInTeacherHourBeans(mDaoSession, thb)) {
					// A slot already in the list animates with no target, so it does not fly into
					// the cart.
					GoodsAnimUtil.setAnim((Activity)mCtx, view,null);
				} else {
					GoodsAnimUtil.setAnim((Activity)mCtx, view, handle.getBuyView());
				}
			}
		});

        // GoodsAnimUtil calls endAnimListener when the animation finishes, and that callback
        // commits the toggle.
        GoodsAnimUtil.setOnEndAnimListener(endAnimListener);

		swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				// Pull-to-refresh goes back to page 1 and replaces the list.
				MeetMainTimeTeacherActivity.this.page = 1;
				findTeacherCanMeet(true, page);
			}
		});
		swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				// Asks for the next page without changing page; the success callback stores it.
				findTeacherCanMeet(false, page + 1);
			}
		});
		drawer.setOnDrawerScrollListener(this);
        drawer.setOnDrawerOpenListener(this);
        drawer.setOnDrawerCloseListener(this);
	}

    /**
     * Saves copyHhb if absent or removes it if present, then posts MeetChangeEvent (cart rebuilt)
     * and MeetDeleteEvent (list redrawn so each row shows its new state). Only then is isAnimEnd
     * reset, which allows the next tap.
     */
    GoodsAnimUtil.OnEndAnimListener endAnimListener = () -> {
        //动画结束后把当前对象加入或移出预约单
        SqlUtil.saveOrRemoveTeacherHourBean(mCtx,mDaoSession,this.copyHhb);
        EventBus.getDefault().post(new MeetChangeEvent());
		EventBus.getDefault().post(new MeetDeleteEvent());

        isAnimEnd = true;
    };

    //动画结束后要保存的对象
    TeacherHourBean copyHhb;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
	}
    @Override
    protected void onResume() {
    	// The cart is rebuilt on every resume, so changes made on other screens show up here.
    	resetShoppingCart();
        super.onResume();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMeetChangeEvent(MeetChangeEvent event) {
    	resetShoppingCart();
    }
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMeetDeleteEvent(MeetDeleteEvent event) {
		adapter.notifyDataSetChanged();
	}
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMeetCommitEvent(MeetCommitEvent event) {
		// Once the booking is committed elsewhere, this screen closes.
		finish();
	}

	/**
	 * Rebuilds both the drawer handle and the drawer content from the current booking data.
	 */
	private void resetShoppingCart(){
		handle.initMeetInfo(this,classTypeId,mNetManager,mDaoSession);
		content.initMeetInfo(mDaoSession);
	}

    @Override
    public void onScrollStarted() {
    }
    @Override
    public void onScrollEnded() {
    }
    @Override
    public void onDrawerClosed() {
        // Hides the dim background and re-enables it for the next time the drawer opens.
        view_bg.setVisibility(View.GONE);
        view_bg.setEnabled(true);
    }
    @Override
    public void onDrawerOpened() {
        view_bg.setVisibility(View.VISIBLE);
    }
	/**
	 * When isclear is true, the results replace the list and the refresh indicator stops; when
	 * false, they are appended and the load-more indicator stops. The page parameter hides the
	 * field of the same name.
	 */
	protected void findTeacherCanMeet(boolean isclear, int page) {
		JsonObject param = BasicBean.newInstance(mCtx);
		param.addProperty("token",Setting.getInstance().getToken());
		param.addProperty("classTypeId", classTypeId);
		param.addProperty("queryType", 1);
		param.addProperty("pageNo", page);
		param.addProperty("stuId", Setting.getInstance().getStuId());

		param.addProperty("timeBegin", timeBegin);
		param.addProperty("timeDateStr",DateUtil.getYearMonthDay(timeDate));
		NetManager.getApiDataFirstNet("course/findTeacherCanMeet", param)
				.subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
			@Override
			protected void onHandleSuccess(Response<String> t) {
				TypeToken<YunduoApiResult<MeetDataTeacherBean>> type = new TypeToken<YunduoApiResult<MeetDataTeacherBean>>() {};
				YunduoApiResult<MeetDataTeacherBean> result = JsonUtil.json2Bean(t.body(), type);
				// The indicator stops before the flag is checked, so it stops on both success and
				// error flags.
				hideSwipeLoad(isclear);
				if (result.getFlag() == 0) {
					MeetMainTimeTeacherActivity.this.page = page;
					MeetDataTeacherBean data = result.getData();
					// Load-more stays on only while pages remain, e.g. pageNo 2 of totalPage 3
					// enables it and 3 of 3 disables it.
					if (data.getPageNo() < data.getTotalPage()) {//上拉加载开启
						swipeToLoadLayout.setEnableLoadMore(true);
					} else {//上拉加载关闭
						swipeToLoadLayout.setEnableLoadMore(false);
					}
					List<MeetTeacherBean> timeTeachers = data.getTeachers();
					if (isclear) {
						adapter.setNewData(timeTeachers);
					} else {
						adapter.addData(timeTeachers);
					}
				} else {
					noticeError(result.getMsg());
				}
				// The empty hint is refreshed after every parsed response, including error flags.
				initEmpty();
			}

			@Override
			protected void onHandleError(Throwable e) {
				super.onHandleError(e);
				hideSwipeLoad(isclear);
			}
		});
	}
	private void initEmpty(){
		if (adapter.getItemCount() > 0) {
			empty.setVisibility(View.GONE);
		} else {
			empty.setVisibility(View.VISIBLE);
		}
	}

	private void hideSwipeLoad(boolean isclear) {
		if (isclear) {
			swipeToLoadLayout.finishRefresh();
		} else {
			swipeToLoadLayout.finishLoadMore();
		}
	}

	/**
	 * The back button whose icon initView tints; its clicks go to viewClick.
	 */
	@BindView(cn.hungbot.mingdegk.edu.R.id.back)
	Button mBack;

	static String YDHXSTRING = "某某教育咨询企业";
}
