/*
 * Screen for the last registration step, where the user types a password twice, can reveal each
 * entry and ticks the agreement box before registering. onCreate binds the views, then initView
 * fills the launch fields, registers on EventBus and attaches the presenter; onDestroy detaches
 * and unregisters. A text change in either field updates that field's eye toggle and whether the
 * register button is enabled. A tap on the button compares the two entries and passes mobile, user
 * name, password, code and WeChat remark to the presenter. The agreement state lives in the static
 * Common.isCheck and Common.agreedFlag, so other screens share it.
 */
package com.dravadex.norbedex.view.activity.login;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.norbedex.edu.Common;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.net.response.bean.RegisterConfigBean;
import com.norbedex.edu.net.response.bean.WeiXinLoginBean;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.view.event.RegisterLoginEvent;
import com.norbedex.edu.view.typeEnum.ThemeModeEnum;
import com.dravadex.norbedex.basemodule.router.ARouterUtils;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.StringUtils;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.activity.component.RegisterSetPwdContract;
import com.dravadex.norbedex.view.activity.presenter.LoginRegisterPressenter;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 注册设置密码
 */
public class RegisterSetPwdActivity extends BaseActivity implements RegisterSetPwdContract.View {

    @BindView(R.id.edit_pwd)
    EditText editPwd;
    @BindView(R.id.btn_pwd_visible)
    CheckBox btnPwdVisible;
    @BindView(R.id.edit_pwd_confirm)
    EditText editPwdConfirm;
    @BindView(R.id.btn_pwd_visible_confirm)
    CheckBox btnPwdVisibleConfirm;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(com.yunduo.video.R.id.tv_title)
    TextView mTitle;
    /**
     * initView builds this from mNetManager and mDaoSession, so both injected fields must be set
     * before initView runs.
     */
    LoginRegisterPressenter mPresenter;
    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;
    @BindView(R.id.yd_ll_protocol)
    LinearLayout llProtocol;
    @BindView(R.id.yd_tv_agree_protocol)
    TextView tvAgreeProtocol;
    @BindView(R.id.yd_tv_user_protocol)
    TextView tvUserProtocol;
    @BindView(R.id.yd_tv_hide_protocol)
    TextView tvHideProtocol;
    @BindView(R.id.yd_cb_agreed)
    CheckBox ydCbAgreed;

    // 以下字段由路由参数注入
    String mCode;
    String mMobile;
    String mUserName;
    String remakeWX;
    RegisterConfigBean mConfigBean;

    static String YDHXSTRING = "示例网络科技有限公司";

    /**
     * Set true only when mConfigBean and its protocol URL are both non-empty; it only changes the
     * text colours of the protocol labels.
     */
    boolean showProtocol = false;//是否展示协议(true:展示,false:隐藏)

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_setpwd);
        // Binding must come before initView, which writes to mTitle, btnNext and the protocol
        // views.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void createComponent() {
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void initStatusBarMode(ThemeModeEnum themeModeEnum) {
        //延迟设置状态栏为深色字体
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mImmersionBar.reset().navigationBarColorInt(CommonUtil.getColor(com.gensee.demo.R.color.navigation_bottom_color)).statusBarDarkFont(true).init();
            }
        }, 200);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the shared flag so a change made to it while this screen was in the background
        // shows on return.
        ydCbAgreed.setChecked(Common.isCheck);
    }

    private void initView() {
        // Must run first: the showProtocol check below reads mConfigBean, which this call fills.
        ARouterUtils.getARouter().inject(this);
        EventBus.getDefault().register(this);
        mPresenter = new LoginRegisterPressenter(mNetManager, mDaoSession);
        mPresenter.takeView(this);
        mTitle.setText("设置密码");
        btnNext.setText(getString(R.string.register));
        // The button starts disabled and grey; checkNext enables it once both shown fields hold
        // text.
        btnNext.setEnabled(false);
        CommonUtil.setGradientDrawable(btnNext, R.color.gray_login_btn);

        showProtocol = CheckUtil.isNotEmpty(mConfigBean) && CheckUtil.isNotEmpty(mConfigBean.getProtocolUrl());

        if (showProtocol) {//展示用户协议
            tvAgreeProtocol.setTextColor(CommonUtil.getColor(com.gensee.demo.R.color.gray_four));
            tvUserProtocol.setTextColor(CommonUtil.getColor(com.yunduo.video.R.color.blue));
            tvHideProtocol.setTextColor(CommonUtil.getColor(com.yunduo.video.R.color.blue));
        }

        ydCbAgreed.setChecked(Common.isCheck);
        // The listener is attached after the initial setChecked, so that call does not fire it.
        // agreedFlag mirrors the box: 1 when checked, 0 when not.
        ydCbAgreed.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Common.isCheck = isChecked;
            if (isChecked) {
                Common.agreedFlag = 1;//1、勾选
            } else {
                Common.agreedFlag = 0;//0、未勾选
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // dropView pairs with takeView in initView. The isRegistered guard keeps unregister from
        // running on an object EventBus does not hold.
        mPresenter.dropView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnCheckedChanged(R.id.btn_pwd_visible)
    void onCheckedChanged(CompoundButton button, boolean isChecked) {
        isShowPwd(isChecked, editPwd);
    }

    @OnCheckedChanged(R.id.btn_pwd_visible_confirm)
    void onCheckedChangedPwdConfirm(CompoundButton button, boolean isChecked) {
        isShowPwd(isChecked, editPwdConfirm);
    }

    /**
     * The selection is read before the transformation swap and reapplied afterwards, so the cursor
     * stays where the user left it while the dots switch to plain text or back.
     */
    private void isShowPwd(boolean isChecked, EditText editPwd) {
        int start = editPwd.getSelectionStart();
        int end = editPwd.getSelectionEnd();
        if (isChecked) {//显示
            editPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {//隐藏
            editPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        editPwd.setSelection(start, end);
    }

    @OnTextChanged(R.id.edit_pwd)
    void pwdChanged(Editable editable) {
        // The eye toggle shows only while the field has text. INVISIBLE keeps its layout space, so
        // the field does not shift.
        btnPwdVisible.setVisibility(editable.toString().length() != 0 ? View.VISIBLE : View.INVISIBLE);
        checkNext();
    }

    @OnTextChanged(R.id.edit_pwd_confirm)
    void pwdConfirmChanged(Editable editable) {
        btnPwdVisibleConfirm.setVisibility(editable.toString().length() != 0 ? View.VISIBLE : View.INVISIBLE);
        checkNext();
    }

    /**
     * 检查界面 填写是否 完成
     */
    public void checkNext() {
        boolean flag = isNotEmptyContent();
        btnNext.setEnabled(flag);
        CommonUtil.setGradientDrawable(btnNext, flag ? com.yunduo.video.R.color.blue : R.color.gray_login_btn);
    }

    private boolean isNotEmptyContent() {
        // A field that is not shown counts as filled. Example: both shown, password "abc" and
        // confirmation "" gives true && false = false, so the button stays disabled and grey.
        boolean pwdFlag = !editPwd.isShown() || CheckUtil
                .isNotEmpty(editPwd.getText().toString());
        boolean pwdConfrimFlag = !editPwdConfirm.isShown() || CheckUtil
                .isNotEmpty(editPwdConfirm.getText().toString());
        return pwdFlag && pwdConfrimFlag;
    }

    @OnClick(R.id.img_back)
    void back() {
        KeyboardUtils.hideSoftInput(this);
        finish();
    }

    @OnClick(R.id.btn_next)
    void confirmOrNext() {
        String pwd = StringUtils.getEditTextText(editPwd);
        String pwdConfirm = StringUtils.getEditTextText(editPwdConfirm);
        // Example: "abc1" against "abc2" shows the error notice and returns before any request is
        // made.
        if (!pwd.equals(pwdConfirm)) {
            noticeError("两次密码输入不同");
            return;
        }
        // A null or empty remark is sent as "".
        if (CheckUtil.isNotEmpty(remakeWX)) {
            mPresenter.register(mMobile, mUserName, pwd, mCode, remakeWX);
        } else {
            mPresenter.register(mMobile, mUserName, pwd, mCode, "");
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Delivered on the main thread, so finish runs on the UI thread whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRegisterLoginEvent(RegisterLoginEvent event) {
        finish();
    }

    /**
     * The contract requires these view callbacks, but this screen takes no action for them.
     */
    @Override
    public void goToWeiXinBindView(WeiXinLoginBean weiXinLoginBean) {
    }

    @Override
    public void loginBindWX() {
    }

    @Override
    public void updateRegisterConfig(RegisterConfigBean registerConfigBean) {
    }

    @Override
    public void initConfig(RegisterConfigBean registerConfigBean) {
    }
}
