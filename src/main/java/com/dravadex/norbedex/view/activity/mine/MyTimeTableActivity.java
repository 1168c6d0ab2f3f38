/*
 * Shows the user's timetable as one page in a pager that cannot be swiped. The page title comes
 * from the locally stored bottom-menu settings, or from a string resource if no setting matches.
 * When a playback screen returns its result, onActivityResult reads the lesson id and play time
 * and passes them to postHtPlayTime. After a successful upload, postHtPlayTime posts a
 * StudyLengthPercentEvent for that lesson on the default EventBus.
 */
package com.dravadex.norbedex.view.activity.mine;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hungbot.mingdegk.edu.net.NetManager;

import com.google.gson.JsonObject;
import com.lzy.okgo.model.Response;
import com.yunduo.video.R;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.data.ModeController;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.subsciber.BaseSubscriber;
import com.norbedex.edu.view.event.StudyLengthPercentEvent;
import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.database.bean.MenuBarBean;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.database.dao.MenuBarBeanDao;
import com.dravadex.norbedex.view.activity.base.BaseInRoomActivity;
import com.dravadex.norbedex.view.adapter.BasePagerAdapter;
import com.dravadex.norbedex.view.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

public class MyTimeTableActivity extends BaseInRoomActivity {

	static String YDHXSTRING = "Example Edu Company";
	@Inject
	NetManager mNetManager;

	@Inject
	DaoSession mDaoSession;

	@BindView(R.id.vp_content)
	NoScrollViewPager viewPager;

	private ArrayList<Fragment> fragments = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(cn.hungbot.mingdegk.edu.R.layout.activity_my_timetable);
		ButterKnife.bind(this);
		// initView reads mDaoSession and mNetManager, so injection through createComponent must
		// already have happened.
		initView();
	}

	private void initView(){
		// This is the default title. It is replaced only when a menu row has page code 10.
		String timeTable = getResources().getString(cn.hungbot.mingdegk.edu.R.string.my_timetable);
		QueryBuilder<MenuBarBean> menuBarBeanQueryBuilder = mDaoSession.getMenuBarBeanDao().queryBuilder();
		// Loads the rows whose page type is "appFoot", sorted by ascending Sequence.
		List<MenuBarBean> menuBarBeans = menuBarBeanQueryBuilder.where(MenuBarBeanDao.Properties.PageType.eq("appFoot")).orderAsc(MenuBarBeanDao.Properties.Sequence).list();
		if(CheckUtil.isNotEmpty(menuBarBeans)) {
			// The loop never breaks, so if several rows have code 10, the one with the highest
			// sequence sets the title. An empty list keeps the default.
			for (int i = 0; i < menuBarBeans.size(); i++) {
				MenuBarBean menuBarBean = menuBarBeans.get(i);
				// 底部菜单中配置的课表名称
				if (menuBarBean.getPageCode() == 10) {
					timeTable = menuBarBean.getName();
				}
			}
		}
		Fragment fragment = ModeController.getTimeTableFragment(mDaoSession, mNetManager, timeTable);
		fragments.add(fragment);

		viewPager.setOffscreenPageLimit(3);
		viewPager.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), fragments));
	}

	@Override
	protected void createComponent() {
		super.createComponent();
		((YunApplation) getApplication()).getAppComponent().inject(this);
	}

	/***
	 * 获取点播的播放时长
	 * @param requestCode  请求码
	 * @param resultCode   返回码
	 * @param intent       返回的intent
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		//点播
		super.onActivityResult(requestCode, resultCode, intent);
		// The on-demand result passes the play time on unchanged.
		if (requestCode == 1001 && resultCode == 1002) {
			// A null intent skips the upload.
			if (CheckUtil.isNotEmpty(intent)) {
				String playTime = intent.getStringExtra("videoCurrentTime");
				String lessonId = intent.getStringExtra("lessonId");
				postHtPlayTime(lessonId, playTime);
			}
		}
		//直播
		else if (requestCode == 10 && resultCode == 11) {
			if (CheckUtil.isNotEmpty(intent)) {
				String playTime = intent.getStringExtra("videoCurrentTime");
				String lessonId = intent.getStringExtra("lessonId");
				// Converts milliseconds to seconds with integer division, so "125400" becomes
				// "125". A missing or non-numeric extra makes parseLong throw.
				postHtPlayTime(lessonId, "" + Long.parseLong(playTime) / 1000L);  //毫秒换算为秒
			}
		}
	}

	/**
	 * 上传播放时长和观看进度
	 */
	public void postHtPlayTime(String lessonId, String studyLength) {
		// The request adds the token, the numeric user id, the lesson id, a fixed lessonType of
		// "1" and the study length as a string to the common BasicBean fields.
		JsonObject jsonObject = BasicBean.newInstance(this);
		jsonObject.addProperty("token", Setting.getInstance().getToken());
		jsonObject.addProperty("userId", Long.valueOf(Setting.getInstance().getUserId()));
		jsonObject.addProperty("lessonId", lessonId);
		jsonObject.addProperty("lessonType", "1");
		jsonObject.addProperty("studyLength", studyLength);

		// Sent without caching. A failed upload goes to the empty onHandleError, so no event is
		// posted and nothing is shown to the user.
		NetManager.postApiDataNoCache("course/save/study/length", jsonObject)
				.subscribe(new BaseSubscriber<Response<String>>() {
					/**
					 * 请求异常
					 *
					 * @param e 异常
					 */
					@Override
					protected void onHandleError(Throwable e) {
					}

					/**
					 * 请求结果处理
					 *
					 * @param response 返回 JSON字符串
					 */
					@Override
					protected void onHandleSuccess(Response<String> response) {
						// Subscribers receive the id of the lesson whose study length was saved.
						EventBus.getDefault().post(new StudyLengthPercentEvent(lessonId));
					}
				});
	}
}
