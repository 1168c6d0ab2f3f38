/*
 * Shows and edits the signed-in user's profile. On open it fills the rows from the first stored
 * UserInfo, then requests user/getCurrentUser, and asks the presenter for the ID types and for the
 * school's switches for the optional info sections. Every edit dialog and the ID-type picker end
 * in modify, which posts one field to user/modifyUser. That reply and each fresh load both go
 * through showUser, which updates the rows, mUser and the local record. Avatar changes go from the
 * photo callback to the presenter's upload and come back in uploadPic.
 */
package com.dravadex.norbedex.view.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.database.bean.UserInfo;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.activity.base.BaseTakePhotoActivity;
import com.dravadex.norbedex.view.activity.base.BasicInfoActivity;
import com.dravadex.norbedex.view.activity.component.ModifyUserInfoContract;
import com.dravadex.norbedex.view.activity.mine.newexamination.ExaminationListActivity;
import com.dravadex.norbedex.view.activity.mine.perfectinfo.PerfectInfoOldActivity;
import com.dravadex.norbedex.view.activity.presenter.ModifyUserInfoPresenter;
import com.dravadex.norbedex.view.bean.CardTypeBean;
import com.dravadex.norbedex.view.widget.UserInfoView;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.data.FaceAuthenticationIDManager;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.YunduoApiResult;
import com.norbedex.edu.net.response.bean.UserInfoBean;
import com.norbedex.edu.net.subsciber.BaseSubscriber;
import com.norbedex.edu.net.subsciber.YunduoProgressSubscriber;
import com.norbedex.edu.view.event.LoginRefreshEvent;
import com.norbedex.edu.view.event.PerfectInfoViewContentChangeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;

/**
 * The profile: avatar, nickname, signature, email, real name, kind and number of ID, and the info
 * sections the school collects. A change goes to user/modifyUser and into the local record.
 */
public class ModifyUserInfoActivity extends BaseTakePhotoActivity implements ModifyUserInfoContract.View {
    @Inject
    ModifyUserInfoPresenter mPresenter;
    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;

    TextView mTitle;
    Button mBack;
    ImageView mUserLogoImage;
    UserInfoView mAccountName;
    UserInfoView mNickName;
    UserInfoView mSignText;
    UserInfoView mEmailText;
    UserInfoView mCardType;
    UserInfoView mCardNumber;
    UserInfoView mMobile;
    UserInfoView mNameText;
    UserInfoView userInfoBasicInfoLayout;
    UserInfoView userInfoContactInfoLayout;
    UserInfoView userInfoOtherInfoLayout;
    UserInfoView userInfoExamInfoLayout;
    View lineView;
    View otherLineView;

    /**
     * Last profile the server returned; it is null until the first successful load, so edit
     * dialogs start blank and showCardType does nothing before then.
     */
    private UserInfoBean mUser;
    /**
     * Starts empty, so the ID-type picker and the type-name lookup do nothing until httpCardType
     * arrives.
     */
    private List<CardTypeBean.DataBean> mCardTypes = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_user_info;
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText(R.string.modify_title);
        mBack.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.fanhui, 0, 0, 0);
        mPresenter.takeView(this);
        // Each editor gets the field's request key, the current value and a length cap: 20 for
        // nickname, 50 for signature and email, 18 for an ID number.
        mNickName.setOnClickListener(v -> edit(R.string.modify_nick, "nickName", mUser == null ? "" : mUser.getNickName(), 20));
        mSignText.setOnClickListener(v -> edit(R.string.modify_sign, "userSign", mUser == null ? "" : mUser.getUserSign(), 50));
        mEmailText.setOnClickListener(v -> edit(R.string.modify_email, "email", mUser == null ? "" : mUser.getEmail(), 50));
        mCardNumber.setOnClickListener(v -> edit(R.string.modify_card_number, "identityId", mUser == null ? "" : mUser.getIdentityId(), 18));
        mCardType.setOnClickListener(v -> chooseCardType());
        // The real name changes only through face authentication, which is handed loadUser so the
        // profile can be fetched again.
        mNameText.setOnClickListener(v -> FaceAuthenticationIDManager.Companion.getInstance().start(this, this::loadUser));
        userInfoBasicInfoLayout.setOnClickListener(v -> startActivity(new Intent(this, BasicInfoActivity.class)));
        userInfoOtherInfoLayout.setOnClickListener(v -> startActivity(new Intent(this, PerfectInfoOldActivity.class)));
        userInfoExamInfoLayout.setOnClickListener(v -> startActivity(new Intent(this, ExaminationListActivity.class)));
        // Contact details are collected on no screen of this app.
        userInfoContactInfoLayout.setVisibility(View.GONE);
        // Local data is shown first so the screen isn't blank while user/getCurrentUser is in
        // flight; the server reply then overwrites it.
        showLocalUser();
        loadUser();
        mPresenter.getHttpCardType();
        mPresenter.getOnline();
        EventBus.getDefault().register(this);
    }

    /** The basic or other info changed elsewhere: the name and ID shown here may have too. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInfoChanged(PerfectInfoViewContentChangeEvent event) {
        loadUser();
    }

    /** What the local record holds, until the server answers. */
    private void showLocalUser() {
        // Only the first stored record is read, and both the account row and the mobile row show
        // its mobile number.
        List<UserInfo> users = mDaoSession.getUserInfoDao().loadAll();
        if (CheckUtil.isEmpty(users)) {
            return;
        }
        UserInfo user = users.get(0);
        mNickName.setContent(user.getNickName());
        mSignText.setContent(user.getUserSign());
        mNameText.setContent(user.getName());
        mMobile.setContent(user.getMobile());
        mAccountName.setContent(user.getMobile());
        loadLogo(user.getHeadPicMax());
    }

    private void loadLogo(String url) {
        GlideApp.with(this).load(url).placeholder(R.mipmap.head_big).error(R.mipmap.head_big).into(mUserLogoImage);
    }

    /**
     * Package-private and without parameters so it can be passed as a method reference. A body
     * that doesn't parse is ignored, and a failed or data-less result shows the server's message.
     */
    void loadUser() {
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("token", Setting.getInstance().getToken());
        params.addProperty("userId", Setting.getInstance().getUserId());
        NetManager.getApiData("user/getCurrentUser", params).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiResult<UserInfoBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<UserInfoBean>>() {
                });
                if (result != null && result.isSuccess() && result.getData() != null) {
                    showUser(result.getData());
                } else if (result != null) {
                    noticeError(result.getMsg());
                }
            }
        });
    }

    private void showUser(UserInfoBean user) {
        // Stored before the rows are filled because showCardType reads mUser.
        mUser = user;
        mAccountName.setContent(user.getMobile());
        mMobile.setContent(user.getMobile());
        mNickName.setContent(user.getNickName());
        mSignText.setContent(user.getUserSign());
        mEmailText.setContent(user.getEmail());
        mNameText.setContent(user.getName());
        mCardNumber.setContent(user.getIdentityId());
        showCardType();
        loadLogo(user.getHeadPicMax());
        // The local record follows the server, so the "mine" tab shows the same.
        List<UserInfo> users = mDaoSession.getUserInfoDao().loadAll();
        if (CheckUtil.isNotEmpty(users)) {
            // Only the first record is updated, and only the fields set below; email and mobile
            // are not copied into it.
            UserInfo local = users.get(0);
            local.setNickName(user.getNickName());
            local.setUserSign(user.getUserSign());
            local.setName(user.getName());
            local.setHeadPicMax(user.getHeadPicMax());
            local.setIdentityId(user.getIdentityId());
            local.setIdentityTypeCode(user.getIdentityTypeCode());
            mDaoSession.getUserInfoDao().update(local);
        }
    }

    /**
     * Starts from the server's type name and swaps in the name from mCardTypes whose code matches;
     * with no match or an empty list the server name stays. The loop runs through the whole list,
     * so a later entry with the same code wins. It is called from both showUser and httpCardType
     * because either reply may arrive first.
     */
    private void showCardType() {
        if (mUser == null) {
            return;
        }
        String shown = mUser.getIdentityTypeName();
        for (CardTypeBean.DataBean type : mCardTypes) {
            if (type.getCode().equals(mUser.getIdentityTypeCode())) {
                shown = type.getName();
            }
        }
        mCardType.setContent(shown);
    }

    /**
     * Cancel just closes the dialog; OK trims the text and passes it to modify under the given
     * field key.
     */
    private void edit(int title, String field, String value, int maxLength) {
        EditText input = new EditText(this);
        input.setText(value);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        new AlertDialog.Builder(this).setTitle(title).setView(input)
                .setNegativeButton(R.string.setting_cancel, null)
                .setPositiveButton(R.string.setting_ok, (d, w) -> modify(field, input.getText().toString().trim()))
                .show();
    }

    /**
     * Does nothing until the ID types have loaded.
     */
    private void chooseCardType() {
        if (CheckUtil.isEmpty(mCardTypes)) {
            return;
        }
        String[] names = new String[mCardTypes.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = mCardTypes.get(i).getName();
        }
        new AlertDialog.Builder(this).setTitle(R.string.modify_card_type)
                .setItems(names, (d, which) -> modify("identityTypeCode", mCardTypes.get(which).getCode()))
                .show();
    }

    /** A nickname can't be empty; the server checks the rest (email, ID number). */
    void modify(String field, String value) {
        if ("nickName".equals(field) && CheckUtil.isEmpty(value)) {
            noticeError(getString(R.string.modify_nick_empty));
            return;
        }
        // Each request carries the credentials and just one changed field.
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("token", Setting.getInstance().getToken());
        params.addProperty("userId", Setting.getInstance().getUserId());
        params.addProperty(field, value);
        NetManager.postApiDataNoCache("user/modifyUser", params).subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiResult<UserInfoBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<UserInfoBean>>() {
                });
                if (result != null && result.isSuccess() && result.getData() != null) {
                    // Success refreshes this screen from the returned profile and posts
                    // LoginRefreshEvent for any screen subscribed to it.
                    showUser(result.getData());
                    EventBus.getDefault().post(new LoginRefreshEvent());
                    noticeError(getString(R.string.modify_done));
                } else if (result != null) {
                    noticeError(result.getMsg());
                }
            }
        });
    }

    void back() {
        finish();
    }

    void modifyLogo() {
        intoPhoto();
    }

    @Override
    public void onPhoneSuccess(File file) {
        // The presenter uploads the file at this path and replies through uploadPic.
        mPresenter.getUploadPic(file.getAbsolutePath());
    }

    @Override
    public void uploadPic(Response<String> response) {
        YunduoApiResult<JsonObject> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<JsonObject>>() {
        });
        // Needs a successful reply whose data has a url; a body that doesn't parse shows the
        // generic network error, and any other failure shows the server's message.
        if (result == null || !result.isSuccess() || result.getData() == null || !result.getData().has("url")) {
            noticeError(result == null ? getString(R.string.network_error) : result.getMsg());
            return;
        }
        String url = result.getData().get("url").getAsString();
        // Only the local record and the shown image take the new url; the profile isn't fetched
        // again here.
        List<UserInfo> users = mDaoSession.getUserInfoDao().loadAll();
        if (CheckUtil.isNotEmpty(users)) {
            users.get(0).setHeadPicMax(url);
            mDaoSession.getUserInfoDao().update(users.get(0));
        }
        loadLogo(url);
        EventBus.getDefault().post(new LoginRefreshEvent());
        noticeError(getString(R.string.modify_done));
    }

    @Override
    public void httpCardType(CardTypeBean cardTypeBean) {
        // A null list becomes empty so later loops need no null check, then the type name is
        // redrawn in case the profile arrived first.
        mCardTypes = cardTypeBean.getData() == null ? new ArrayList<>() : cardTypeBean.getData();
        showCardType();
    }

    /** Shows the basic-info and other-info rows the school switches on. */
    @Override
    public void onLineData(Response<String> response) {
        YunduoApiResult<JsonObject> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<JsonObject>>() {
        });
        JsonObject data = result == null || !result.isSuccess() ? null : result.getData();
        // A section and its divider show only when its flag is the number 1; a failed reply,
        // missing data or a missing flag hides both.
        boolean basic = data != null && data.has("basicInfoFlag") && data.get("basicInfoFlag").getAsInt() == 1;
        boolean other = data != null && data.has("otherInfoFlag") && data.get("otherInfoFlag").getAsInt() == 1;
        userInfoBasicInfoLayout.setVisibility(basic ? View.VISIBLE : View.GONE);
        lineView.setVisibility(basic ? View.VISIBLE : View.GONE);
        userInfoOtherInfoLayout.setVisibility(other ? View.VISIBLE : View.GONE);
        otherLineView.setVisibility(other ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Unregistered first so no event reaches loadUser while the screen is being torn down.
        EventBus.getDefault().unregister(this);
        mPresenter.dropView();
        super.onDestroy();
    }
}
