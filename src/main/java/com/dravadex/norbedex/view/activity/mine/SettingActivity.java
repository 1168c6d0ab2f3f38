/*
 * Runs the settings screen: account rows, contact info, player and privacy switches, cache size,
 * log upload and logout. onCreate binds the views, attaches to the presenter and fills the screen
 * from local state: Setting, the DaoSession's school and user tables, and the presenter's cache
 * size. It then requests the contact info, which arrives later in showContactUs. Switches write
 * straight to Setting when toggled. Other actions go through the presenter, whose callbacks update
 * the cache text, report on the log upload, or open login after logout.
 */
package com.dravadex.norbedex.view.activity.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.dravadex.norbedex.basemodule.base.data.AppInfoManager;
import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.router.ARouterUtils;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.database.bean.UserInfo;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.activity.component.SettingContract;
import com.dravadex.norbedex.view.activity.presenter.SettingPresenter;
import com.dravadex.norbedex.view.bean.ContactUsBean;
import com.dravadex.norbedex.view.widget.UserInfoView;
import com.google.gson.JsonElement;
import com.kyleduo.switchbutton.SwitchButton;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.data.ModeController;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.util.CommonUtil;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;

/**
 * Settings: the account (change school, password), the contact channels, the play and privacy
 * switches kept in Setting, the cache, the device report and logging out. Tapping the version
 * five times shows the device details.
 */
public class SettingActivity extends BaseActivity implements SettingContract.View {
    /** Switch keys in Setting; AUTO is shared with the player's menu. */
    static final String KEY_DOWN_FPS = "DOWN_FPS";
    static final String KEY_AUTO = "AUTO";
    static final String KEY_HARD_DECODE = "HARD_DECODE";
    static final String KEY_CANCEL_AUTHORIZATION = "CANCEL_AUTHORIZATION";
    static final String KEY_GXHNRTJ = "GXHNRTJ";
    static final String KEY_RECEIVE_PUSH = "RECEIVE_PUSH";
    /**
     * The number of taps on the version that opens the device-details dialog. The counter resets
     * each time the dialog opens.
     */
    static final int DEVELOP_TAPS = 5;

    @Inject
    SettingPresenter mPresenter;
    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;

    TextView mTitle;
    ImageView mLogo;
    UserInfoView mLogin;
    TextView tv_version;
    TextView tv_icp_appid;
    UserInfoView li_change_school;
    View mModifyLayout;
    UserInfoView mWxBind;
    UserInfoView mChangePwd;
    UserInfoView mChangePhone;
    UserInfoView contactUS;
    Button mBack;
    TextView yd_tv_xy;
    TextView mCacheSize;
    TextView tv_oss_info;
    SwitchButton mUnWifi;
    SwitchButton mDownFps;
    SwitchButton mAutoPlay;
    SwitchButton setting_open_hard_decode_switch;
    SwitchButton setting_cancelauthorization;
    SwitchButton setting_gxhnrtj;
    SwitchButton setting_receive_push;
    LinearLayout ll_security_center;
    Button mLogoutBtn;
    View mContactUsPart;
    LinearLayout settingUserLayout;

    /**
     * Counts taps toward DEVELOP_TAPS. Only reaching the threshold resets it, so taps spread out
     * over one visit still add up.
     */
    private int developTaps;
    /**
     * Null until showContactUs runs, and null again if it was given null. In that case callUs does
     * nothing.
     */
    private ContactUsBean mContactUs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        butterKnifeUnBinder = ButterKnife.bind(this);
        mPresenter.takeView(this);
        initView();
        // The request goes out after initView has hidden the contact part, so the part only
        // appears once a reply arrives.
        mPresenter.getContactUs();
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    private void initView() {
        mTitle.setText(R.string.setting_title);
        mBack.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.fanhui, 0, 0, 0);
        tv_version.setText(getString(R.string.setting_version, AppInfoManager.getInstance(this).getVersionName()));
        tv_icp_appid.setText(R.string.setting_icp);
        tv_oss_info.setText(R.string.setting_oss_info);
        yd_tv_xy.setText(R.string.setting_agreement);
        // Moving to another school only makes sense when the company has more than one.
        li_change_school.setVisibility(mDaoSession.getSchoolDao().count() > 1 ? View.VISIBLE : View.GONE);
        // WeChat sign-in is not offered here, so there is nothing to bind.
        mWxBind.setVisibility(View.GONE);
        // The phone row, the contact part and the modify panel start hidden. The panel is opened
        // from the security-center row in onViewClick.
        mChangePhone.setVisibility(View.GONE);
        mContactUsPart.setVisibility(View.GONE);
        mModifyLayout.setVisibility(View.GONE);
        mChangePwd.setOnClickListener(v -> ARouterUtils.toNavigationByPath("/yd/ForgetPasswrodActivity"));
        contactUS.setOnClickListener(v -> callUs());
        // The presenter's current cache size is shown at once, and showCacheSize can overwrite it
        // later.
        mCacheSize.setText(mPresenter.getCacheSize());
        initSwitches();
        initUser();
    }

    private void initSwitches() {
        Setting setting = Setting.getInstance();
        mUnWifi.setChecked(setting.isUnWifiPlay());
        // Non-Wi-Fi playback uses Setting's own accessor rather than a key, so it does not go
        // through bindSwitch.
        mUnWifi.setOnCheckedChangeListener((b, checked) -> setting.setUnWifiPlay(checked));
        bindSwitch(mDownFps, KEY_DOWN_FPS, false);
        mAutoPlay.setChecked(setting.getBooleanSp(KEY_AUTO, false));
        // Turning auto-play on also clears the CYCLE key. Turning it off leaves CYCLE unchanged.
        mAutoPlay.setOnCheckedChangeListener((b, checked) -> {
            setting.setBooleanSp(KEY_AUTO, checked);
            if (checked) {
                // auto-play and looping are exclusive, as in the player's menu
                setting.setBooleanSp("CYCLE", false);
            }
        });
        bindSwitch(setting_open_hard_decode_switch, KEY_HARD_DECODE, true);
        bindSwitch(setting_cancelauthorization, KEY_CANCEL_AUTHORIZATION, false);
        bindSwitch(setting_gxhnrtj, KEY_GXHNRTJ, true);
        bindSwitch(setting_receive_push, KEY_RECEIVE_PUSH, true);
    }

    /**
     * Reads the stored flag with byDefault as the fallback, then writes each toggle back under the
     * same key. As called above, hard decoding, push and GXHNRTJ start on, while frame-drop and
     * cancel-authorization start off.
     */
    private void bindSwitch(CompoundButton button, String key, boolean byDefault) {
        button.setChecked(Setting.getInstance().getBooleanSp(key, byDefault));
        button.setOnCheckedChangeListener((b, checked) -> Setting.getInstance().setBooleanSp(key, checked));
    }

    /** The account parts show only for a logged-in user. */
    private void initUser() {
        List<UserInfo> users = mDaoSession.getUserInfoDao().loadAll();
        // The account parts need both a non-empty token and at least one stored user. A token
        // without a user row keeps them hidden.
        boolean login = CheckUtil.isNotEmpty(Setting.getInstance().getToken()) && CheckUtil.isNotEmpty(users);
        settingUserLayout.setVisibility(login ? View.VISIBLE : View.GONE);
        ll_security_center.setVisibility(login ? View.VISIBLE : View.GONE);
        mLogoutBtn.setVisibility(login ? View.VISIBLE : View.GONE);
        if (login) {
            // The first stored user is the one shown.
            UserInfo user = users.get(0);
            mLogin.setContent(CommonUtil.getUserNickName(user));
            // The default head image is shown while loading and again if loading fails.
            GlideApp.with(this).load(user.getHeadPicMax()).placeholder(R.mipmap.head_big).error(R.mipmap.head_big).into(mLogo);
        }
    }

    void toDevelopSetting() {
        developTaps++;
        // Taps one to four return without doing anything. The fifth tap reaches DEVELOP_TAPS,
        // resets the count to 0 and shows the dialog.
        if (developTaps < DEVELOP_TAPS) {
            return;
        }
        developTaps = 0;
        StringBuilder info = new StringBuilder();
        // Each entry of the mobile info becomes one key：value line, and trim drops the final
        // newline.
        for (Map.Entry<String, JsonElement> entry : BasicBean.getMobileInfo().entrySet()) {
            info.append(entry.getKey()).append("：").append(entry.getValue().getAsString()).append('\n');
        }
        new AlertDialog.Builder(this).setTitle(R.string.setting_develop).setMessage(info.toString().trim())
                .setPositiveButton(R.string.setting_ok, null).show();
    }

    void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.li_change_school) {
            ARouterUtils.toNavigationByPath("/yd/SchoolScanLoginActivity");
        } else if (id == R.id.ll_security_center) {
            // The security-center row opens and closes the modify panel in turn.
            mModifyLayout.setVisibility(mModifyLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.tv_icp_appid) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // The copied text is whatever the label currently shows, which initView set from
            // setting_icp.
            clipboard.setPrimaryClip(ClipData.newPlainText("icp", tv_icp_appid.getText()));
            noticeError(getString(R.string.setting_copied));
        }
    }

    private void callUs() {
        // Dialing needs both a loaded contact and a non-empty phone; otherwise the tap does
        // nothing. ACTION_DIAL opens the dialer with the number filled in but does not place the
        // call.
        if (mContactUs != null && CheckUtil.isNotEmpty(mContactUs.getPhone())) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mContactUs.getPhone())));
        }
    }

    void back() {
        finish();
    }

    void logout() {
        // Logout waits for confirmation. onLogout then opens login and closes this screen.
        new AlertDialog.Builder(this).setMessage(R.string.setting_logout_confirm)
                .setNegativeButton(R.string.setting_cancel, null)
                .setPositiveButton(R.string.setting_ok, (dialog, which) -> mPresenter.logout())
                .show();
    }

    void uploadLog() {
        mPresenter.uploadLog();
    }

    void clearCache() {
        mPresenter.clearCache();
        // The cleared message is shown right after the presenter call, without waiting for any
        // result.
        noticeError(getString(R.string.setting_cache_cleared));
    }

    @Override
    public void showContactUs(ContactUsBean contactUsBean) {
        mContactUs = contactUsBean;
        if (contactUsBean == null) {
            mContactUsPart.setVisibility(View.GONE);
            return;
        }
        mContactUsPart.setVisibility(View.VISIBLE);
        // Picks one channel in priority order: phone, then QQ, then WeChat, then Weibo, and the
        // Weibo value is used even when empty. With no phone but a QQ number, the row shows "QQ "
        // followed by that number.
        String shown = CheckUtil.isNotEmpty(contactUsBean.getPhone()) ? contactUsBean.getPhone()
                : CheckUtil.isNotEmpty(contactUsBean.getQQ()) ? "QQ " + contactUsBean.getQQ()
                : CheckUtil.isNotEmpty(contactUsBean.getWX()) ? getString(R.string.setting_wx) + contactUsBean.getWX()
                : getString(R.string.setting_weibo) + contactUsBean.getWeiBo();
        contactUS.setContent(shown);
    }

    @Override
    public void showCacheSize(String size) {
        mCacheSize.setText(size);
    }

    @Override
    public void onUploadLog(boolean success, String msg) {
        // On failure the presenter's message is shown as it is.
        noticeError(success ? getString(R.string.setting_log_uploaded) : msg);
    }

    @Override
    public void onLogout() {
        ModeController.startLogin(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releases the view taken in onCreate before the activity is torn down.
        mPresenter.dropView();
        super.onDestroy();
    }
}
