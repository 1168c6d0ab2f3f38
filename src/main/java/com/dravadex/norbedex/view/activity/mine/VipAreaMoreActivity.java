/*
 * Shows VIP privileges for a school, with one tab per category returned by the server. onCreate
 * binds the views, styles the toolbar and reads an optional member id from the intent, then
 * getData posts the token, school id and that id to vip/vipPrivilege. The first successful reply
 * builds the tabs, and 500 ms later tab 0 is selected with its listener, which sets memberId to
 * that category's id and fetches again. Each reply's data goes to the fragment of the current tab,
 * and memberId, CBS and tabFragments are shared between these steps.
 */
package com.dravadex.norbedex.view.activity.mine;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.data.ModeController;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.YunduoApiResult;
import com.norbedex.edu.net.response.bean.CmlcsBean;
import com.norbedex.edu.net.response.bean.VipPrivilegeBean;
import com.norbedex.edu.net.subsciber.YunduoProgressSubscriber;
import com.norbedex.edu.util.BundleUtil;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.DrawableUtils;
import com.norbedex.edu.util.ScreenUtils;
import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.database.bean.TemplateStyle;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.adapter.BasePagerAdapter;
import com.dravadex.norbedex.view.fragment.mine.VipAreaMoreFragmentAll;
import com.dravadex.norbedex.view.widget.Home4SlidingTabLayout;
import com.dravadex.norbedex.view.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class VipAreaMoreActivity extends BaseActivity {
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(com.necer.R.id.title)
    TextView mTitle;

    @BindView(com.yunduo.video.R.id.vp_content)
    NoScrollViewPager mVpContent;
    @BindView(R.id.slidingtablayout4)
    Home4SlidingTabLayout slidingtablayout4;
    @BindView(R.id.toolbar_bottom)
    View toolbar_bottom_line;

    /**
     * Holds one VipAreaMoreFragmentAll per category, in the same order as CBS and the tab titles,
     * so a tab position indexes both lists.
     */
    ArrayList<Fragment> tabFragments = new ArrayList<>();

    @Inject
    NetManager mNetManager;

    @Inject
    public DaoSession mDaoSession;
    static String YDHXSTRING = "Example Corp";
    int screenWidth;
    /**
     * Starts at 0 and is replaced with a category id whenever a tab is selected.
     */
    int memberId=0;
    /**
     * Kept so onDestroy can cancel the delayed first-tab selection.
     */
    private Handler mHandler;


    @OnClick(R.id.toolbar_back)
    void back() {
        finish();
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_area_more);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        Drawable tintDrawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(com.gensee.demo.R.color.navigation_title_color)));
        // setCompoundDrawables draws nothing unless bounds are set, so the tinted icon gets its
        // own minimum size as its bounds.
        tintDrawable.setBounds(0, 0, tintDrawable.getMinimumWidth(), tintDrawable.getMinimumHeight());
        mBack.setCompoundDrawables(tintDrawable, null, null, null);
        mTitle.setText(R.string.membersarea_privilege);
        toolbar_bottom_line.setVisibility(View.GONE);
        screenWidth = ScreenUtils.getScreenWidth(mCtx);
        // The value read here affects only the first request; once a tab is selected, memberId
        // comes from the category instead.
        memberId=BundleUtil.getIntFormBundle(getIntent().getExtras(),KEY_MEMBERID);
        getData();
    }

    public static String KEY_MEMBERID="key_memberId";

    public void getData() {
        JsonObject jsonObject = BasicBean.newInstance(mCtx);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("schoolId", Long.valueOf(Setting.getInstance().getSchoolId()));
        // Only positive ids are sent, so with 0 or a negative id the field is left out entirely;
        // after selecting a tab whose category id is 7, the body carries memberId 7.
        if(memberId>0){
            jsonObject.addProperty("memberId", Integer.valueOf(memberId));
        }
        NetManager.getApiDataFirstNet("vip/vipPrivilege", jsonObject).subscribe(new YunduoProgressSubscriber<Response<String>>(this, true) {
            @Override
            protected void onHandleSuccess(Response<String> result) {
                YunduoApiResult<VipPrivilegeBean> jsonBean = JsonUtil.json2Bean(result.body(), new TypeToken<YunduoApiResult<VipPrivilegeBean>>() {
                });

                // A flag of 0 marks success; any other flag shows the server's message and leaves
                // the tabs untouched.
                if (jsonBean.getFlag() == 0) {
                    initVipPrivilege(jsonBean.getData());
                } else {
                    noticeError(jsonBean.getMsg());
                }
            }

            @Override
            protected void onHandleError(Throwable throwable) {
                super.onHandleError(throwable);
                // Calls refreshComplete on the current tab's fragment even though the request
                // failed.
                int position = mVpContent.getmCurrentPosition();
                // tabs may not exist yet if the first request fails
                if (position < 0 || position >= tabFragments.size()) {
                    return;
                }
                VipAreaMoreFragmentAll vipAreaMoreFragment= (VipAreaMoreFragmentAll) tabFragments.get(position);
                vipAreaMoreFragment.refreshComplete();
            }
        });
    }

    private void initVipPrivilege(VipPrivilegeBean vipPrivilegeBean) {
        if (CheckUtil.isEmpty(vipPrivilegeBean)) {
            return;
        }
        // Tabs are built before the data is delivered so that, on the first reply, intData finds a
        // fragment at the current position.
        initTabTwo(vipPrivilegeBean.getCmlcs());
        intData(vipPrivilegeBean);
    } private void intData(VipPrivilegeBean vipPrivilegeBean) {
        int position=0;
        // Reads the pager's current position and gives the whole bean to that tab's fragment;
        // while no tabs exist, the check below returns early.
        position= mVpContent.getmCurrentPosition();
        if (position < 0 || position >= tabFragments.size()) {
            return;
        }
            VipAreaMoreFragmentAll vipAreaMoreFragment= (VipAreaMoreFragmentAll) tabFragments.get(position);
            vipAreaMoreFragment.initData(vipPrivilegeBean);
        }


    /**
     * Also read by the tab listener to map a selected position to a category id.
     */
    List<CmlcsBean> CBS;

    // tabs are built only once, from the first non-empty list
    private void initTabTwo(List<CmlcsBean> cmlcs) {
        if(CheckUtil.isEmpty(cmlcs)||CheckUtil.isNotEmpty(CBS)){
            return;
        }
        CBS=cmlcs;
            int size = cmlcs.size();
            // Cleared before filling so the fragment list matches the title array one to one; for
            // three categories the array has length 3 and three fragments are added.
            tabFragments.clear();
            String[] mBaseTabTitles = new String[size];

            for (int i = 0; i < size; i++) {
                CmlcsBean cmlcsBean = cmlcs.get(i);
                int packet = cmlcsBean.getId();
                int member = memberId;
                String name = cmlcsBean.getName();
                mBaseTabTitles[i] = name;
                tabFragments.add(VipAreaMoreFragmentAll.newInstance(this));
            }
            TemplateStyle templateStyle = ModeController.queryTemplateStyle();
            // Selected and unselected tab text share one colour: white, or black when the template
            // theme colour contains Two.
            int common_tab_title_selcet_color = CommonUtil.getColor(bokecc.livesdk.R.color.white);
            if (templateStyle != null && templateStyle.getThemeColor().contains("Two")) {
                common_tab_title_selcet_color = CommonUtil.getColor(bokecc.livesdk.R.color.black);
            }
            mVpContent.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), tabFragments));
            mVpContent.setSaveEnabled(true);
            slidingtablayout4.setCustommSelectTextView(true);
            slidingtablayout4.setBackRes(new int[]{R.drawable.home_bottom_shape_table_select_title_no_bg, R.drawable.home_bottom_shape_table_select_title_no_bg});
            slidingtablayout4.setmSelectTextsize(20);
            slidingtablayout4.setSelectTextBold(true);
            slidingtablayout4.setTextSelectColor(common_tab_title_selcet_color);
            slidingtablayout4.setTextUnselectColor(common_tab_title_selcet_color);
            slidingtablayout4.setViewPager(mVpContent, mBaseTabTitles);
            // Selecting a tab switches memberId to that category's id and fetches again; intData
            // then routes the reply to the fragment at the pager's current position.
            slidingtablayout4.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    CmlcsBean cmlcsBean=CBS.get(position);
                    memberId=cmlcsBean.getId();
                    getData();
                }

                @Override
                public void onTabReselect(int position) {

                }
            });

            mHandler = new Handler( );
            // After 500 ms tab 0 is selected through the listener, so the first category's data is
            // requested right after the tabs are built; onDestroy removes this callback so it
            // cannot run after the activity is gone.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    slidingtablayout4.setCurrentTabWithListener(0);
                }
            }, 500);

    }
    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            // A null token removes every pending callback and message, including the first-tab
            // selection if it has not yet run.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
