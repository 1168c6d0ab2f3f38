/*
 * Shows the user's orders as four tabs: all, paid, unpaid and cancelled. Each tab is a
 * MyNewOrderFragment that is given a status string. onCreate must call these steps in order: first
 * inflate the layout, then bind views, then style the toolbar in initView, then build the pager
 * and tab strip in initTable. Unlike MyOrderActivity, this screen fetches nothing itself, and its
 * tab titles are fixed strings with no counts.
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
import cn.hungbot.mingdegk.edu.net.NetManager;

import com.flyco.tablayout.SlidingTabLayout;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.DrawableUtils;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.adapter.BasePagerAdapter;
import com.dravadex.norbedex.view.fragment.mine.MyNewOrderFragment;
import com.dravadex.norbedex.view.widget.NoScrollViewPager;

import java.util.ArrayList;

import javax.inject.Inject;

public class MyNewOrderActivity extends BaseActivity {
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(com.necer.R.id.title)
    TextView mTitle;
    static String YDHXSTRING = "Example Co.";

    @Inject
    public DaoSession mDaoSession;

    @Inject
    public NetManager mNetManager;

    @BindView(R.id.toolbar_right)
    Button toolbarRight;
    @BindView(R.id.order_new_vp_content)
    NoScrollViewPager mVpContent;
    @BindView(R.id.order_new_tab)
    SlidingTabLayout slidingtablayout;
    /**
     * Pages in tab order. Index i here must line up with index i of the titles array in
     * notifyTitleAndData.
     */
    ArrayList<Fragment> tabFragments = new ArrayList<Fragment>();

    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_new);
        // The unbinder is kept in the base class's field, and binding has to come before initView
        // because initView dereferences the bound views.
        butterKnifeUnBinder = ButterKnife.bind(this);
        initView();
        initTable();
    }

    private void initView() {
        mTitle.setText(R.string.my_order);
        // The right button is hidden, so the text set on the next line only appears if something
        // later makes it visible again.
        toolbarRight.setVisibility(View.GONE);
        toolbarRight.setText("发票模板");
        Drawable drawable = CommonUtil.getDrawable(R.mipmap.fanhui);
        drawable = DrawableUtils.tintDrawable(drawable, ColorStateList.valueOf(CommonUtil.getColor(com.gensee.demo.R.color.navigation_title_color)));
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // minimum size first; without this the tinted icon would have empty bounds.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBack.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Pairs the four titles with the pager's four pages by position, for example index 3 gives the
     * failure title to the PAY_CANCLE fragment.
     */
    private void notifyTitleAndData(){
        String[] mTitles = {getString(R.string.order_all),getString(R.string.order_finished),getString(R.string.order_unfinished),getString(R.string.order_failure)};
        slidingtablayout.setViewPager(mVpContent,mTitles);
    }


    private void initTable() {
        // The empty status gives the unfiltered tab, and the other three strings select paid,
        // unpaid and cancelled orders.
        tabFragments.add(MyNewOrderFragment.newInstance(""));
        tabFragments.add(MyNewOrderFragment.newInstance("PAY_SUCCESS"));
        tabFragments.add(MyNewOrderFragment.newInstance("PAY_NON"));
        tabFragments.add(MyNewOrderFragment.newInstance("PAY_CANCLE"));
        mVpContent.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), tabFragments));
        // With four pages, a limit of 3 puts every other page within range of the current one (the
        // greatest distance is 3, from 0 to 3), so no tab's fragment view is destroyed while the
        // user switches tabs.
        mVpContent.setOffscreenPageLimit(3);
        slidingtablayout.setIndicatorColor(CommonUtil.getColor(com.yunduo.video.R.color.blue));
        slidingtablayout.setTextSelectColor(CommonUtil.getColor(com.yunduo.video.R.color.blue));
        slidingtablayout.setTextUnselectColor(CommonUtil.getColor(R.color.black_2a));
        notifyTitleAndData();
    }

    /**
     * Fills mDaoSession and mNetManager from the application's component after the base class has
     * done its own setup.
     */
    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }
}
