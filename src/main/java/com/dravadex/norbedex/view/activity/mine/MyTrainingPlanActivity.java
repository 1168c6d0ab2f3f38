/*
 * Shows the user's training plans in three tabs: learning, expired and removed. Each tab is a
 * MyTrainingPlanFragment built with status 1, 2 or 3, in that order. onCreate binds the views,
 * then styles the toolbar, builds the tabs and hides the right toolbar button. The tabs start with
 * plain titles. updateTabTitle later writes counts into them, and getSort exposes the sort value.
 */
package com.dravadex.norbedex.view.activity.mine;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hungbot.mingdegk.edu.R;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.DrawableUtils;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.adapter.BasePagerAdapter;
import com.dravadex.norbedex.view.fragment.mine.MyTrainingPlanFragment;
import com.dravadex.norbedex.view.widget.NoScrollViewPager;

import java.util.ArrayList;

import javax.inject.Inject;

public class MyTrainingPlanActivity extends BaseActivity {
	
	static String YDHXSTRING = "Example Edu Company";

	@Inject
    DaoSession mDaoSession;
	
	@BindView(R.id.toolbar_left)
	Button mBack;
	
	@BindView(R.id.slidingtablayout)
	SlidingTabLayout slidingtablayout;
	
	@BindView(com.necer.R.id.title)
	TextView mTitle;
	
	@BindView(com.yunduo.video.R.id.vp_content)
	NoScrollViewPager mVpContent;

    private String pkgTitle;

    ArrayList<Fragment> tabFragments = new ArrayList<>();

	/**
	 * Starts at 1 and is not changed here. getSort returns it to any caller holding this activity.
	 */
	public int sort = 1;

    public int getSort() {
        return sort;
    }

	int selectTabPosition = 0;

	@OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_my_training_plan);
		// Keeps the Unbinder in the inherited field so the binding can be released later.
		butterKnifeUnBinder = ButterKnife.bind(this);
        // This order is required: initView and initTab use the bound views, and initTab must
        // attach titles before updateTabTitle can find title views.
        initView();
        initTab();
        initAddSortView();
	}

    /**
     * 隐藏右侧按钮
     */
    private void initAddSortView() {

        // findViewById returns null if the layout has no toolbar_right, and the next line would
        // then throw.
        View toolbar_right = findViewById(R.id.toolbar_right);
        toolbar_right.setVisibility(View.GONE);

    }

    @Override
	protected void createComponent() {
		super.createComponent();
		((YunApplation) getApplication()).getAppComponent().inject(this);
	}

    private void initView() {
        pkgTitle = getResources().getString(R.string.my_trainingplan);
        mTitle.setText(pkgTitle);
        Drawable drawableLeft = CommonUtil.getDrawable(R.mipmap.fanhui);
        Drawable leftDrawable = DrawableUtils.tintDrawable(drawableLeft, ColorStateList.valueOf(CommonUtil.getColor(com.gensee.demo.R.color.navigation_title_color)));
        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
        mBack.setCompoundDrawables(leftDrawable, null, null, null);
    }

    private void initTab() {

        // 学习中、已过期、已下架
        tabFragments.add(new MyTrainingPlanFragment(1));
        // The tab at index i holds the fragment built with i + 1, so tab 0 uses status 1 and tab 2
        // uses status 3.
        tabFragments.add(new MyTrainingPlanFragment(2));
        tabFragments.add(new MyTrainingPlanFragment(3));

		mVpContent.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), tabFragments));
        // A limit of 2 keeps all three pages alive. From any tab, the current page plus or minus 2
        // covers indexes 0 to 2.
        mVpContent.setOffscreenPageLimit(2);
		notifyTitleAndData();
        slidingtablayout.setIndicatorColor(CommonUtil.getColor(com.yunduo.video.R.color.blue));
        slidingtablayout.setTextSelectColor(CommonUtil.getColor(com.yunduo.video.R.color.blue));
        slidingtablayout.setUnderlineColor(CommonUtil.getColor(R.color.tab_underline_color));
        slidingtablayout.setTextUnselectColor(CommonUtil.getColor(com.yunduo.video.R.color.chat_name_other_people));
        slidingtablayout.setDividerColor(CommonUtil.getColor(R.color.tab_underline_color));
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

    private void notifyTitleAndData() {
        // There must be three titles, one for each of the three fragments.
        String[] mTitles = {"学习中", "已过期", "已下架"};
        slidingtablayout.setViewPager(mVpContent, mTitles);
    }

    /**
     * Writes straight into the existing title views. For example, 4, 1 and 0 give "学习中(4)",
     * "已过期(1)" and "已下架(0)". It only works after initTab has created the three tabs.
     */
    public void updateTabTitle(int learningCount, int expiredCount, int offShelfCount){
        slidingtablayout.getTitleView(0).setText("学习中("+learningCount+")");
        slidingtablayout.getTitleView(1).setText("已过期("+expiredCount+")");
        slidingtablayout.getTitleView(2).setText("已下架("+offShelfCount+")");
    }
}
