/*
 * Shows the user's own questions and answers as two swipeable tabs, with the question and answer
 * counts shown in the tab titles. onCreate binds the views, and initView then tints the back icon,
 * builds both tab fragments and asks the server for the two counts. The counts start at 0, so the
 * titles first show 0. When the request succeeds, the setters store the new counts and
 * notifyTitleAndData rebuilds both titles. Both fragments receive this activity through
 * setActivity, so they can reach its public setters and queryMyQaCount.
 */
package com.dravadex.norbedex.view.activity.mine;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hungbot.mingdegk.edu.net.NetManager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.JsonObject;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.necer.R;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.subsciber.YunduoProgressSubscriber;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.DrawableUtils;
import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.adapter.BasePagerAdapter;
import com.dravadex.norbedex.view.fragment.mine.MyAnswerFragment;
import com.dravadex.norbedex.view.fragment.mine.MyQuestionFragment;

import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/***
 *  我的问 —— 我的答
 */

public class MyQaActivity extends BaseActivity {

	static String YDHXSTRING = "Example Edu Company";
	@Inject
	public NetManager mNetManager;

	@Inject
	DaoSession mDaoSession;

	@BindView(cn.hungbot.mingdegk.edu.R.id.toolbar_left)
	Button mBack;

	@BindView(cn.hungbot.mingdegk.edu.R.id.slidingtablayout)
	SlidingTabLayout slidingtablayout;
	
	@BindView(R.id.title)
	TextView mTitle;
	
	@BindView(com.yunduo.video.R.id.vp_content)
	ViewPager mVpContent;

	/**
	 * Holds the last tab that was selected or reselected. It is read only once, in initTab, while
	 * it is still 0, so the first tab is the one shown at start.
	 */
	int selectTabPosition = 0;

	@OnClick(cn.hungbot.mingdegk.edu.R.id.toolbar_left)
    void back() {
        finish();
    }

	ArrayList<Fragment> tabFragments = new ArrayList<>();
	/**
	 * Holds 0 until queryMyQaCount succeeds, and is used as the format argument of the first tab
	 * title.
	 */
	private int questionCount = 0;        // 问题个数
	private int ansCount = 0;            // 答案个数

	/**
	 * Stores the count without redrawing anything. The titles change only when notifyTitleAndData
	 * runs afterwards, as the success handler does.
	 */
	public void setQuestionCount(int questionCount) {
		this.questionCount = questionCount;
	}

	public void setAnsCount(int ansCount) {
		this.ansCount = ansCount;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(cn.hungbot.mingdegk.edu.R.layout.activity_my_qa);
		// Must run before initView, because initView and initTab use the bound views straight
		// away.
		ButterKnife.bind(this);
		initView();
	}

	@Override
	protected void createComponent() {
		super.createComponent();
		((YunApplation) getApplication()).getAppComponent().inject(this);
	}

	/**
	 * The order of the two adds sets the tab index: 0 is questions and 1 is answers. This matches
	 * the order of the titles in notifyTitleAndData.
	 */
	private void initTab() {

		MyQuestionFragment questionFragment = new MyQuestionFragment();
		questionFragment.setActivity(MyQaActivity.this);
		tabFragments.add(questionFragment);
		MyAnswerFragment answerFragment = new MyAnswerFragment();
		answerFragment.setActivity(MyQaActivity.this);
		tabFragments.add(answerFragment);
		
		// The adapter is set before notifyTitleAndData attaches titles to this pager, so the tab
		// strip finds two pages for its two titles.
		mVpContent.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), tabFragments));
		notifyTitleAndData();
		slidingtablayout.setIndicatorColor(CommonUtil.getColor(com.yunduo.video.R.color.blue));
		slidingtablayout.setTextSelectColor(CommonUtil.getColor(com.yunduo.video.R.color.blue));
		slidingtablayout.setUnderlineColor(CommonUtil.getColor(cn.hungbot.mingdegk.edu.R.color.tab_underline_color));
		slidingtablayout.setTextUnselectColor(CommonUtil.getColor(com.yunduo.video.R.color.chat_name_other_people));
		slidingtablayout.setDividerColor(CommonUtil.getColor(cn.hungbot.mingdegk.edu.R.color.tab_underline_color));
		slidingtablayout.setOnTabSelectListener(new OnTabSelectListener() {
			@Override
			public void onTabSelect(int position) {
				selectTabPosition = position;
			}
			@Override
			public void onTabReselect(int position) {
				selectTabPosition = position;
			}
		});
		slidingtablayout.setCurrentTab(selectTabPosition);
	}

	private void initView() {
        mTitle.setText(cn.hungbot.mingdegk.edu.R.string.my_qa);
        Drawable drawableLeft = CommonUtil.getDrawable(cn.hungbot.mingdegk.edu.R.mipmap.fanhui);
        Drawable leftDrawable = DrawableUtils.tintDrawable(drawableLeft, ColorStateList.valueOf(CommonUtil.getColor(com.gensee.demo.R.color.navigation_title_color)));
        // setCompoundDrawables uses the drawable's existing bounds, so the bounds are set to its
        // natural size first, or the icon would not show.
        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
        mBack.setCompoundDrawables(leftDrawable, null, null, null);
		initTab();
		// Runs after initTab, so the pager and tab strip already exist when the success handler
		// calls notifyTitleAndData.
		queryMyQaCount();
	}

	public void queryMyQaCount() {
		JsonObject jsonObject = BasicBean.newInstance(this);
		jsonObject.addProperty("token", Setting.getInstance().getToken());
		// Long.valueOf throws NumberFormatException if the stored user id is not a number.
		jsonObject.addProperty("userId", Long.valueOf(Setting.getInstance().getUserId()));

		// NO_CACHE makes each call fetch the current counts rather than a stored reply.
		NetManager.getApiData("qa/queryMyQuestionAnswerCount",jsonObject, CacheMode.NO_CACHE)
				.subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
					@Override
					protected void onHandleSuccess(Response<String> response) {
						try {
							JSONObject result = new JSONObject(response.body());
							// Only flag 0 counts as success. Any other flag leaves both counts and
							// titles unchanged.
							if (result.getInt("flag") == 0) {
								JSONObject jsonObject = result.getJSONObject("data");
								if (jsonObject != null) {
									// A missing "data", "totalMyQuestion" or "totalMyAnswer" key
									// throws JSONException, which is caught below, and the titles
									// keep their old values.
									setQuestionCount(jsonObject.getInt("totalMyQuestion"));
									setAnsCount(jsonObject.getInt("totalMyAnswer"));
									// With totalMyQuestion 5 and totalMyAnswer 3, the titles
									// become my_question formatted with 5 and my_answer formatted
									// with 3.
									notifyTitleAndData();
								}
							}
						} catch (JSONException e) {
							// A body that cannot be parsed is only logged, and the titles stay as
							// they were.
							e.printStackTrace();
						}
					}
				});
	}

	private void notifyTitleAndData() {
		String[] mTitles = {getString(cn.hungbot.mingdegk.edu.R.string.my_question, questionCount), getString(cn.hungbot.mingdegk.edu.R.string.my_answer, ansCount)};
		//绑定数据
		slidingtablayout.setViewPager(mVpContent, mTitles);
		// Redraws the tab strip so the rebuilt titles appear at once.
		slidingtablayout.notifyDataSetChanged();
	}

}
