/*
 * Asks the server for the member area each time the fragment comes into view and redraws the
 * header and level list from the reply. Login state is read from the stored token on every redraw,
 * and the name and picture come from the first local user record. The member id picked during a
 * redraw is what the privileges button passes on, so that button reflects the last successful
 * load; before one it passes 0.
 */
package com.dravadex.norbedex.view.fragment.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.database.bean.UserInfo;
import com.dravadex.norbedex.view.activity.mine.VipAreaMoreActivity;
import com.dravadex.norbedex.view.adapter.VipAreaAdpater;
import com.dravadex.norbedex.view.fragment.base.BaseFragment;
import com.dravadex.norbedex.view.fragment.component.MenuBarTab;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.data.ModeController;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.YunduoApiResult;
import com.norbedex.edu.net.response.bean.VipAreabBean;
import com.norbedex.edu.net.subsciber.BaseSubscriber;
import com.norbedex.edu.util.CommonUtil;

import java.util.List;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;

/**
 * The VIP area, as a main tab or on its own screen: who the user is and which level they hold,
 * then the member levels with the terms they can be bought for (VipAreaAdpater), and a way to
 * every level's privileges. Reloaded (vip/vipArea) each time it is shown.
 */
public class VipAreaFragment extends BaseFragment {
    /**
     * Argument key for the tab title; when it is absent or empty the title falls back to the
     * vip_area string.
     */
    static final String KEY_TITLE = "homeTabTitle";

    private Button mBack;
    private TextView mTitle;
    private ImageView mHead;
    private TextView mName;
    private TextView mState;
    private RecyclerView mList;
    /**
     * Set by showBackIcon, possibly before the view exists; initView reads it to apply the back
     * button's visibility.
     */
    private boolean mShowBack;
    /**
     * The level the logged-in member belongs to, or 0 for guests and non-members; sent to the
     * privileges screen.
     */
    private int mUserMemberId;
    VipAreaAdpater mAdapter;

    public static VipAreaFragment newInstance(String homeTabTitle) {
        VipAreaFragment fragment = new VipAreaFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, homeTabTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_vip_area);
        mBack = mContentView.findViewById(R.id.vip_back);
        mTitle = mContentView.findViewById(R.id.vip_title);
        mHead = mContentView.findViewById(R.id.vip_head);
        mName = mContentView.findViewById(R.id.vip_name);
        mState = mContentView.findViewById(R.id.vip_state);
        mList = mContentView.findViewById(R.id.vip_level_list);
        mList.setLayoutManager(new LinearLayoutManager(getContext()));
        String title = getArguments() == null ? null : getArguments().getString(KEY_TITLE);
        mTitle.setText(CheckUtil.isNotEmpty(title) ? title : getString(R.string.vip_area));
        mBack.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.fanhui, 0, 0, 0);
        mBack.setVisibility(mShowBack ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void setListener() {
        // Finishes the whole host activity; the button is only visible once showBackIcon has been
        // called.
        mBack.setOnClickListener(v -> requireActivity().finish());
        mContentView.findViewById(R.id.vip_user_layout).setOnClickListener(v -> {
            // Tapping the header does something only for guests: it opens the login screen.
            if (!isLogin()) {
                ModeController.startLogin(context);
            }
        });
        mContentView.findViewById(R.id.vip_more).setOnClickListener(v -> {
            Intent intent = new Intent(context, VipAreaMoreActivity.class);
            intent.putExtra(VipAreaMoreActivity.KEY_MEMBERID, mUserMemberId);
            startActivity(intent);
        });
    }

    /** On its own screen the area shows a back arrow. */
    public void showBackIcon() {
        mShowBack = true;
        // Before initView there is no button yet, so the flag alone carries the request.
        if (mBack != null) {
            mBack.setVisibility(View.VISIBLE);
        }
    }

    private boolean isLogin() {
        return CheckUtil.isNotEmpty(Setting.getInstance().getToken());
    }

    @Override
    public void onFirstUserVisible(boolean isFirstUserVisible) {
        // Each time the area comes into view it asks the server again; nothing from an earlier
        // reply is reused.
        load();
    }

    @Override
    public void onUserVisible() {
        load();
    }

    @Override
    public void onUserInvisible() {
    }

    void load() {
        JsonObject params = BasicBean.newInstanceIncludeMore(context);
        params.addProperty("token", Setting.getInstance().getToken());
        NetManager.getApiData("vip/vipArea", params).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiResult<VipAreabBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<VipAreabBean>>() {
                });
                // The reply can arrive after onDestroyView has nulled mContentView; then the views
                // are gone and nothing is drawn.
                if (mContentView == null) {
                    return;
                }
                if (result == null || !result.isSuccess() || result.getData() == null) {
                    // A reply that could not be parsed shows the generic network error; a parsed
                    // failure shows the server's message.
                    noticeError(result == null ? getString(R.string.network_error) : result.getMsg());
                    return;
                }
                show(result.getData());
            }
        });
    }

    private void show(VipAreabBean bean) {
        boolean login = isLogin();
        // Example: logged in with isVip 1 and memberId 7 gives 7; logged in with isVip 0, or a
        // guest, gives 0.
        mUserMemberId = login && bean.getIsVip() == 1 ? bean.getMemberId() : 0;
        // The host activity must be a MenuBarTab, or this cast throws.
        List<UserInfo> users = ((MenuBarTab) requireActivity()).getDaoSession().getUserInfoDao().loadAll();
        if (login && CheckUtil.isNotEmpty(users)) {
            mName.setText(CommonUtil.getUserNickName(users.get(0)));
            GlideApp.with(this).load(users.get(0).getHeadPicMax()).placeholder(R.mipmap.head_big).error(R.mipmap.head_big).into(mHead);
            String level = null;
            if (bean.getLevels() != null) {
                // The loop does not stop at a match, so if several levels share the member id, the
                // last one names the level.
                for (VipAreabBean.CompanyMemberLevelAndLevelDetial item : bean.getLevels()) {
                    if (item.getId() == bean.getMemberId()) {
                        level = item.getVipName();
                    }
                }
            }
            // A member whose id matches no listed level is shown as not a member.
            mState.setText(bean.getIsVip() == 1 && level != null ? getString(R.string.vip_current, level) : getString(R.string.vip_not_member));
        } else {
            mName.setText(R.string.vip_guest);
            mHead.setImageResource(R.mipmap.head_big);
            mState.setText(R.string.vip_login_hint);
        }
        // Guests are passed as non-members whatever the server reports for isVip.
        mAdapter = new VipAreaAdpater(context, login ? bean.getIsVip() : 0, mUserMemberId, bean.getConfig(), bean.getLevels());
        mList.setAdapter(mAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling mContentView is what lets a late reply see that the view is gone.
        mContentView = null;
    }
}
