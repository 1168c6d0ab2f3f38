/*
 * Shows the user's orders in three tabs: all, paid and unpaid. Each tab title carries a count that
 * comes from the server. onCreate must bind views before initView and initTable, because both of
 * those methods use the bound fields. Every onResume calls getOrderCount. On success, its callback
 * stores the three counts in setMsgCount and rebuilds the tab titles through notifyTitleAndData.
 * Until the first response arrives, every title is built with a count of zero.
 */
package com.dravadex.norbedex.view.activity.mine;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hungbot.mingdegk.edu.net.NetManager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.necer.R;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.YunduoApiResult;
import com.norbedex.edu.net.response.bean.OrderCountBean;
import com.norbedex.edu.net.subsciber.YunduoProgressSubscriber;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.DrawableUtils;
import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.adapter.BasePagerAdapter;
import com.dravadex.norbedex.view.fragment.mine.MyOrderFragment;
import com.dravadex.norbedex.view.widget.NoScrollViewPager;

import java.util.ArrayList;

import javax.inject.Inject;

public class MyOrderActivity extends BaseActivity {
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;
    static String YDHXSTRING = "Example Co.";

    @Inject
    public DaoSession mDaoSession;

    @Inject
    public NetManager mNetManager;


    @BindView(com.yunduo.video.R.id.vp_content)
    NoScrollViewPager mVpContent;
    @BindView(cn.hungbot.mingdegk.edu.R.id.tl_2)
    SlidingTabLayout slidingtablayout;
    ArrayList<Fragment> tabFragments = new ArrayList<Fragment>();

    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, since binding looks up these views in
        // the inflated hierarchy.
        setContentView(cn.hungbot.mingdegk.edu.R.layout.activity_my_order);
        butterKnifeUnBinder = ButterKnife.bind(this);
        initView();
        initTable();
    }

    private void initView() {
        mTitle.setText(cn.hungbot.mingdegk.edu.R.string.my_order);
        Drawable drawable = CommonUtil.getDrawable(cn.hungbot.mingdegk.edu.R.mipmap.fanhui);
        drawable = DrawableUtils.tintDrawable(drawable, ColorStateList.valueOf(CommonUtil.getColor(com.gensee.demo.R.color.navigation_title_color)));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBack.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    protected void onResume() {
        // The counts are fetched again each time the screen returns to the foreground, so the
        // titles reflect orders changed on other screens.
        super.onResume();
        getOrderCount();
    }

    /**
     * These counts start at zero and change only in setMsgCount. notifyTitleAndData reads them to
     * build the titles.
     */
    private int mAllDataSize;
    private int mFinishedDataSize;
    private int mUnFinishedDataSize;
    private void notifyTitleAndData(){
        // Each title is a format string filled with its count. If the server reports 5 finished
        // orders, the second tab shows the finished string formatted with 5. The three entries
        // pair by position with the three fragments.
        String[] mTitles = {getString(cn.hungbot.mingdegk.edu.R.string.all, mAllDataSize),getString(cn.hungbot.mingdegk.edu.R.string.finished, mFinishedDataSize),getString(cn.hungbot.mingdegk.edu.R.string.unfinished, mUnFinishedDataSize)};
        slidingtablayout.setViewPager(mVpContent,mTitles);
        // Called after setViewPager so the tab strip redraws its tabs with the new title text.
        slidingtablayout.notifyDataSetChanged();
    }


    private void initTable() {
        // The empty status gives the unfiltered list, and PAY_SUCCESS and PAY_NON filter the other
        // two tabs. Each fragment also receives this activity.
        tabFragments.add(MyOrderFragment.newInstance(this,""));
        tabFragments.add(MyOrderFragment.newInstance(this,"PAY_SUCCESS"));
        tabFragments.add(MyOrderFragment.newInstance(this,"PAY_NON"));
        mVpContent.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), tabFragments));
        // Titles are attached before the colours are set, and they are rebuilt whenever counts
        // arrive; each rebuild calls setViewPager with this same pager.
        notifyTitleAndData();
        slidingtablayout.setIndicatorColor(CommonUtil.getColor(com.yunduo.video.R.color.blue));
        slidingtablayout.setTextSelectColor(CommonUtil.getColor(com.yunduo.video.R.color.blue));
        slidingtablayout.setUnderlineColor(CommonUtil.getColor(cn.hungbot.mingdegk.edu.R.color.tab_underline_color));
        slidingtablayout.setTextUnselectColor(CommonUtil.getColor(com.yunduo.video.R.color.chat_name_other_people));
        slidingtablayout.setDividerColor(CommonUtil.getColor(cn.hungbot.mingdegk.edu.R.color.tab_underline_color));
        // Both callbacks are empty, so selecting or reselecting a tab relies only on the pager
        // switching pages.
        slidingtablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    /**
     * Sends the stored token, school id and user id to order/findGroupNum, on top of the base
     * request built by BasicBean. On success, the reply updates the tab counts.
     */
    public void getOrderCount() {
        JsonObject jsonObject = BasicBean.newInstance(this);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("schoolId", Setting.getInstance().getSchoolId());
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());

        NetManager.getApiData("order/findGroupNum", jsonObject).subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                // The response body is parsed into a result wrapper whose data is an
                // OrderCountBean.
                YunduoApiResult<OrderCountBean> listYunduoApiResult = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiResult<OrderCountBean>>() {
                });
                // A flag of 0 marks success. Any other flag shows the server's message, and the
                // counts keep their previous values.
                if (listYunduoApiResult.getFlag() == 0) {
                    setMsgCount(listYunduoApiResult.getData());
                } else {
                    noticeError(listYunduoApiResult.getMsg());
                }
            }
        });
    }

    /**
     * Copies the all, completed and undone counts into the fields, then rebuilds the titles so the
     * tabs show the new numbers.
     */
    private void setMsgCount(OrderCountBean orderCountBean) {
        mAllDataSize = orderCountBean.getAllNum();
        mFinishedDataSize = orderCountBean.getCompletedNum();
        mUnFinishedDataSize = orderCountBean.getUndoneNum();
        notifyTitleAndData();
    }


}
