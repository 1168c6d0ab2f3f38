/*
 * Personal-center screen with a header that shows either a login prompt or the user's avatar, name
 * and signature, a three-column grid of entries supplied by mUserPresenter, a VIP badge, up to
 * four study-plan lines and badge counts on grid entries. Login state, user info and notification
 * counts arrive through the overridden hooks of UserBaseFragment, which fill these views. The grid
 * adapter is created in initView; the badge hooks check it for null so they do nothing before
 * then.
 */
package com.dravadex.norbedex.view.fragment.mine;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import cn.hungbot.mingdegk.edu.R;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.net.response.bean.UserInfoBean;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.view.divider.HorizontalDividerItemDecoration;
import com.norbedex.edu.view.divider.VerticalDividerItemDecoration;
import com.norbedex.edu.view.event.EventGoneDotEvent;
import com.norbedex.edu.view.event.EventShowDotEvent;
import com.dravadex.norbedex.basemodule.util.AntiShakeUtils;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.database.bean.HomeWorkNotifyBean;
import com.dravadex.norbedex.database.bean.UserInfo;
import com.dravadex.norbedex.view.adapter.UserGridAdapter;
import com.dravadex.norbedex.view.bean.UserHold;
import com.dravadex.norbedex.view.fragment.base.UserBaseFragment;
import com.dravadex.norbedex.view.widget.Fglass;
import com.dravadex.norbedex.view.widget.YdADView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心 页面
 */
public class UserModeOneFragment extends UserBaseFragment {
    static String YDHXSTRING="Example Education Ltd.";
    @BindView(R.id.yd_adview)
    YdADView yd_adview;
    @BindView(R.id.toolbar_setting)
    ImageView mSetting;
    @BindView(R.id.user_login_picture)
    CircleImageView mLoginPicture;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.user_sign)
    TextView mUserSign;
    @BindView(R.id.user_my_list)
    RecyclerView mUserList;
    @BindView(R.id.user_logout_layout)
    LinearLayout mLogoutLayout;
    @BindView(R.id.user_login_layout)
    LinearLayout mLoginLayout;
    @BindView(R.id.user_logout_login_btn)
    TextView mLogin;
    @BindView(R.id.user_vip)
    ImageView user_vip;
    @BindView(com.yunduo.video.R.id.rl_top)
    RelativeLayout mRl_top;

    /**
     * Container for the study-plan lines; it is hidden when there are none or when logged out.
     */
    @BindView(R.id.cl_tp)
    ConstraintLayout cl_tp;
    //学习计划
    @BindViews({R.id.tv_jh_info_item1, R.id.tv_jh_info_item2, R.id.tv_jh_info_item3, R.id.tv_jh_info_item4})
    List<TextView> itemsList;


    /**
     * When AntiShakeUtils.check returns true the click is dropped. The logged-out layout leads to
     * login, and the logged-in layout leads to editing the profile.
     */
    @OnClick(
            {
                    R.id.user_logout_layout,
                    R.id.user_login_layout,
                    R.id.toolbar_setting
            })
    protected void onViewClick(View v) {
        if (AntiShakeUtils.check(v)) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.user_logout_layout) {
            toLogin();
        } else if (viewId == R.id.user_login_layout) {
            toModifyUserInfo();
        } else if (viewId == R.id.toolbar_setting) {
            toSetting();
        }
    }
    /**
     * Set in initView from mUserComponent; before that it is null, which the badge hooks check
     * for.
     */
    private UserGridAdapter mUserGridAdapter;
    @Override
    protected void initView(Bundle status) {
        setContentView(R.layout.fragment_user_mode1);
        super.initView(status);
        //广告
        getLifecycle().addObserver(yd_adview);

        mSetting.setColorFilter(Color.parseColor("#ffffff"));
        mUserGridAdapter = mUserComponent.provideAdapter();
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 3);
        mUserList.setLayoutManager(mLayoutManager);
        mUserList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mUserList.setAdapter(mUserGridAdapter);
        // Horizontal and vertical 1-size dividers in the same gray draw the grid lines between the
        // three columns.
        mUserList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context).color(context.getResources().getColor(com.yunduo.video.R.color.gray_five)).size(1).build());
        mUserList.addItemDecoration(new VerticalDividerItemDecoration.Builder(context).color(context.getResources().getColor(com.yunduo.video.R.color.gray_five)).size(1).build());
        mRl_top.setBackgroundColor(CommonUtil.getColor(R.color.user_center_color));
        setHoldDatas(mUserPresenter.getItemDatas(themeModeEnum));

        yd_adview.fillData(1);
    }

    @Override
    protected void showHomeWorkDot(HomeWorkNotifyBean notifyBean) {
        if (CheckUtil.isNotEmpty(mUserGridAdapter) && CheckUtil.isNotEmpty(notifyBean)) {
            // Grid badges are keyed by route. Homework passes -1 whenever its notify count is
            // positive, not the count itself, and 0 when there is none. Example: a count of 5
            // sends -1.
            int count = notifyBean.getHomeworkNotifyCount() > 0 ? -1 : 0;
            mUserGridAdapter.reSetQBadgeViewCount("/yd/MyWorkActivity", count);
        }
    }

    @Override
    protected void initLvInfo(UserInfoBean bean) {
        boolean isShow = isShowVip();
        try {
            // The badge appears only when VIP display is on, memberId is positive, memberStatus is
            // nonzero and vipIsOverdue is not "0". Any exception, such as a null vipIsOverdue
            // failing on equals, hides it.
            if (isShow && bean.getMemberId() > 0 && bean.getMemberStatus() != 0 && !bean.getVipIsOverdue().equals("0")) {
                user_vip.setVisibility(View.VISIBLE);
                GlideApp.with(context).load(CommonUtil.getImageUrl(bean.getUserVipConfigIco())).into(user_vip);
            } else {
                user_vip.setVisibility(View.GONE);

            }
        } catch (Exception e) {
            user_vip.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initJHInfo(UserInfoBean info) {

        // With N strings, the first N text views show them and the rest are hidden. Example: 2
        // strings show items 1 and 2 and hide 3 and 4. Strings beyond the fourth are not shown.
        List<String> jhInfoList =  getJHInfoContent(info);
        if(CheckUtil.isEmpty(jhInfoList)){
            cl_tp.setVisibility(View.GONE);
        }else{
            cl_tp.setVisibility(View.VISIBLE);
            for( int i=0;i<itemsList.size();i++) {
                  if((i+1)>jhInfoList.size()){
                      itemsList.get(i).setVisibility(View.GONE);
                  }else{
                      itemsList.get(i).setVisibility(View.VISIBLE);
                      itemsList.get(i).setText(jhInfoList.get(i));
                  }
            }
        }

    }

    @Override
    public void initTheme() {
    }

    @Override
    public void setHoldDatas(ArrayList<UserHold> userHolds) {
        mUserGridAdapter.setNewData(userHolds);
    }

    @Override
    protected void goneDot(EventGoneDotEvent event) {
        if (CheckUtil.isNotEmpty(mUserGridAdapter)) {
            // Clears the badge on the grid entry whose route is the event's type.
            mUserGridAdapter.reSetQBadgeViewCount(event.getType(), 0);
        }
    }

    @Override
    protected void showDot(EventShowDotEvent event) {
        if (CheckUtil.isNotEmpty(mUserGridAdapter)) {
            // Sets the message entry's badge to the event's count.
            mUserGridAdapter.reSetQBadgeViewCount("/yd/MyMsgActivity", event.getCount());
        }
    }

    /**
     * Takes the first row of the local UserInfo table as the signed-in user; an empty table falls
     * back to the logged-out view.
     */
    @Override
    protected void initLogin() {
        mLogoutLayout.setVisibility(View.GONE);
        mLoginLayout.setVisibility(View.VISIBLE);
        List<UserInfo> userInfo = mDaoSession.getUserInfoDao().loadAll();
        if (userInfo.size() <= 0) {
            initLogout();
        } else {
            UserInfo info = userInfo.get(0);
            GlideApp.with(getActivity()).load(info.getHeadPicMax()).placeholder(R.mipmap.head_big).error(R.mipmap.head_big).into(mLoginPicture);
            // With no avatar URL the header gets a flat gray background. Otherwise the avatar is
            // loaded again as a Drawable and its blurred copy becomes the header background. A
            // Throwable thrown while starting that load is swallowed, so the header keeps its
            // previous background.
            if (CheckUtil.isEmpty(info.getHeadPicMax())) {
                mRl_top.setBackgroundColor(CommonUtil.getColor(com.yunduo.video.R.color.gray_five));
            } else {
                try {
                    GlideApp.with(getActivity()).load(info.getHeadPicMax())
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    Fglass.toBlur(resource, 5, 15, mRl_top);
                                }
                            });
                } catch (Throwable e) {
                }
            }
            mUserName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mUserName.setText(CommonUtil.getUserNickName(info));
            mUserSign.setTextColor(CommonUtil.getColor(bokecc.livesdk.R.color.white));
            if (CheckUtil.isEmpty(info.getUserSign())) {
                mUserSign.setText(R.string.sign_not_exist);
            } else {
                mUserSign.setText(info.getUserSign());
            }
            // The grid is rebuilt so its entries match the logged-in state.
            mUserGridAdapter.setNewData(mUserPresenter.getItemDatas(themeModeEnum));
        }
    }

    @Override
    protected void initLogout() {
        // Shows the login prompt, grays the header and hides the study-plan lines, whose data only
        // exists for a signed-in user.
        mLogoutLayout.setVisibility(View.VISIBLE);
        mLoginLayout.setVisibility(View.GONE);
        mRl_top.setBackgroundColor(CommonUtil.getColor(com.yunduo.video.R.color.gray_five));
        mUserGridAdapter.setNewData(mUserPresenter.getItemDatas(themeModeEnum));
        cl_tp.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
    }

}
