/*
 * Shows a login screen with two modes picked by mType: password login (1000) and SMS-code login
 * (1007), plus a WeChat authorization button. onCreate reads the intent values and may switch 1000
 * to 1007 from the stored system config. It then binds views, injects dependencies, and either
 * applies a passed RegisterConfigBean or asks the presenter for one; initConfig decides which rows
 * show. Text listeners keep the submit button enabled only while every visible field has text, and
 * the agreement checkbox gates both submit and WeChat login. Results come back through the
 * contract callbacks and EventBus events, and a RegisterLoginEvent moves exercise records to the
 * logged-in user, posts a refresh and leaves the page.
 */
package com.dravadex.norbedex.view.activity.login;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.hungbot.mingdegk.edu.net.NetManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.KeyboardUtils;
import com.gensee.demo.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.data.ModeController;
import com.norbedex.edu.net.response.bean.RegisterConfigBean;
import com.norbedex.edu.net.response.bean.SmsCode;
import com.norbedex.edu.net.response.bean.WeiXinLoginBean;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.DesUtil;
import com.norbedex.edu.util.PhoneUtils;
import com.norbedex.edu.util.SqlUtil;
import com.norbedex.edu.util.UiHandler;
import com.norbedex.edu.util.WeakReferenceHandler;
import com.norbedex.edu.view.dialog.TCaptchaH5Dialog;
import com.norbedex.edu.view.event.FinishLoginPageEvent;
import com.norbedex.edu.view.event.LoginRefreshEvent;
import com.norbedex.edu.view.event.RegisterLoginEvent;
import com.norbedex.edu.view.event.WeiXinGetInfoEvent;
import com.norbedex.edu.view.typeEnum.ThemeModeEnum;
import com.dravadex.norbedex.basemodule.router.ARouterUtils;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.StringUtils;
import com.dravadex.norbedex.basemodule.util.YDToastUtil;
import com.dravadex.norbedex.database.bean.RedirectLoginConfig;
import com.dravadex.norbedex.database.bean.SysConfigService;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.activity.base.BaseTakePhotoActivity;
import com.dravadex.norbedex.view.activity.component.RegisterContract;
import com.dravadex.norbedex.view.activity.component.RegisterSetPwdContract;
import com.dravadex.norbedex.view.activity.presenter.LoginRegisterPressenter;
import com.dravadex.norbedex.view.activity.presenter.RegisterPressenter;
import com.dravadex.norbedex.view.bean.CheckAccountBean;
import com.dravadex.norbedex.view.bean.NewLoginStatus;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新版登录注册
 * 需要输入手机号码 密码 等信息
 */
public class LoginNewActivity extends BaseTakePhotoActivity implements RegisterContract.View, RegisterSetPwdContract.View {

    protected static final String CONFIG = "config";
    /**
     * Intent extra key for the login mode; it is also the name mType is autowired from.
     */
    public static final String TYPE = "login_type";
    static String YDHXSTRING = "示例公司";
    /**
     * Route opened after a successful login, carrying this page's intent extras; when empty, the
     * page only finishes.
     */
    @Autowired(name = "KEY_ROUTER_BUNDLE_NEWPAGEPATH")
    String nextPagePath;
    /**
     * When true, onCreate keeps mode 1000 even if the system config turns on code login; when
     * false, that config switches the page to 1007.
     */
    @Autowired
    public boolean isHand;

    public String getNextPagePath() {
        return nextPagePath;
    }

    public void setNextPagePath(String nextPagePath) {
        this.nextPagePath = nextPagePath;
    }

    @Override
    public int getLayoutId() {
        return cn.hungbot.mingdegk.edu.R.layout.activity_user_login_new;
    }

    @BindView(cn.hungbot.mingdegk.edu.R.id.img_back)
    ImageButton imgBack;
    @BindView(com.yunduo.video.R.id.tv_title)
    TextView mTitle;
    @BindView(cn.hungbot.mingdegk.edu.R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(cn.hungbot.mingdegk.edu.R.id.edit_phone)
    EditText editPhone;
    @BindView(cn.hungbot.mingdegk.edu.R.id.btn_phone_clear)
    ImageButton btnPhoneClear;
    @BindView(cn.hungbot.mingdegk.edu.R.id.ll_pwd)
    LinearLayout llPwd;
    @BindView(cn.hungbot.mingdegk.edu.R.id.edit_pwd)
    EditText editPwd;
    @BindView(cn.hungbot.mingdegk.edu.R.id.btn_pwd_visible)
    CheckBox btnPwdVisible;//密码是否可见
    @BindView(cn.hungbot.mingdegk.edu.R.id.ll_verifyCode)
    LinearLayout llVerifyCode;
    @BindView(cn.hungbot.mingdegk.edu.R.id.edit_verifyCode)
    EditText editVerifyCode;
    @BindView(cn.hungbot.mingdegk.edu.R.id.tv_verifyCode_send)
    TextView tvVerifyCodeSend;
    @BindView(cn.hungbot.mingdegk.edu.R.id.tv_forgotPwd)
    TextView tvForgotPwd;
    @BindView(cn.hungbot.mingdegk.edu.R.id.tv_toLogin)
    TextView tvToLogin;
    @BindView(cn.hungbot.mingdegk.edu.R.id.btn_next)
    TextView btnNext;

    @BindView(cn.hungbot.mingdegk.edu.R.id.user_login_wx_login)
    ImageView wxLoginIV;
    @BindView(cn.hungbot.mingdegk.edu.R.id.newlogin_tv_start)
    TextView newLoginTvStart;
    @BindView(cn.hungbot.mingdegk.edu.R.id.user_login_tip)
    LinearLayout bindWxTextLayout;
    @BindView(cn.hungbot.mingdegk.edu.R.id.tv_tips_title)
    TextView tvTipsTitle;
    //勾选协议
    @BindView(cn.hungbot.mingdegk.edu.R.id.yd_cb_agreed)
    CheckBox ydCbAgreed;
    @BindView(cn.hungbot.mingdegk.edu.R.id.yd_tv_agree_protocol)
    TextView tvAgreeProtocol;
    @BindView(cn.hungbot.mingdegk.edu.R.id.yd_tv_user_protocol)
    TextView tvUserProtocol;
    @BindView(cn.hungbot.mingdegk.edu.R.id.yd_tv_hide_protocol)
    TextView tvHideProtocol;

    //协议选中
    boolean isCheck = false;
    /**
     * Filled by the app component in onCreate; here it only sends SMS code requests after the
     * captcha passes, and it takes and drops this view.
     */
    @Inject
    RegisterPressenter mPresenter;
    /**
     * Built by hand in onCreate from the injected NetManager and DaoSession; handles config fetch,
     * password login, SMS login and the WeChat info request.
     */
    LoginRegisterPressenter mLoginRegisterPressenter;
    @Inject
    NetManager mNetManager;
    @Inject
    DaoSession mDaoSession;
    /**
     * Register config passed in by the caller; when null, onCreate asks for it and
     * updateRegisterConfig stores the result. It is also handed to the register, forgot-password,
     * mode-switch and WeChat-binding pages.
     */
    @Autowired(name = "RegisterConfigBean")
    RegisterConfigBean mConfigBean;
    /**
     * 验证码重发Handler
     */
    private UiHandler<LoginNewActivity> handler = new UiHandler<LoginNewActivity>(this) {
        @Override
        public void handleMessage(Message msg, LoginNewActivity activity) {
            // Each delayed message is one countdown tick; refreshVerification posts the next one
            // and initValidate removes any pending ones.
            activity.refreshVerification();
        }
    };
    String inputCode;
    String mobile;
    /**
     * Last SMS response stored by updateSMSCode; at submit in code mode its code is decrypted and
     * compared with the typed one, so a code must have been requested first.
     */
    private SmsCode mSmsCode;
    TCaptchaH5Dialog tCaptchaH5Dialog;
    /**
     * Seconds left before the code can be resent; starts at 60, drops by one per tick, and goes
     * back to 60 when it reaches 0 or the button is reset.
     */
    private int second = 60;

    /**
     * Login mode: 1007 gets the SMS-code layout, any other value the password layout. Values other
     * than 1000 and 1007 make the mode switch and the WeChat button do nothing.
     */
    @Autowired(name = TYPE)
    public int mType;
    WeakReferenceHandler weakReferenceHandler = new WeakReferenceHandler(this) {
        @Override
        protected void handleMessage(Message msg, Object object) {
            // Only message 100 is handled; initStatusBarMode sends it after a 550 ms delay, and it
            // is ignored once the activity is finishing.
            if (msg.what == 100) {
                if (isFinishing()) {
                    return;
                }
                // The bar object comes from the base activity; reset clears earlier settings
                // before the navigation color is applied.
                if (CheckUtil.isNotEmpty(mImmersionBar)) {
                    mImmersionBar.reset() //重置所有沉浸式
                            .navigationBarColorInt(CommonUtil.getColor(R.color.navigation_bottom_color)) //修改导航栏颜色，注意以下几个方法需要在init前调用，否则不能实现效果，初始化设置
                            .init();
                    // Dark status-bar text is applied in a second init, after the navigation
                    // color.
                    mImmersionBar.statusBarDarkFont(true).init();
                }
            }
        }
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the autowired fields from the intent; it must run before the mType and isHand
        // checks below.
        ARouterUtils.getARouter().inject(this);
        getIntent();

        //从系统配置中读取验证码登录开关
        try {
            // Only the first stored system config row is read; its code-login flag decides whether
            // the page may switch to code mode.
            List<SysConfigService> data = YunApplation.getYunApplation().getMDaoSession().getSysConfigServiceDao().loadAll();
            if (CheckUtil.isNotEmpty(data)) {
                //验证码登录模式
                if (data.get(0).getAppVerifyCodeLoginFlag() == 1) {
                    //只有进入登录主页的时候需要一开始进入的验证码登录页，进入以后各种登录界面都需要可以点击
                    if (mType == 1000) {
                        // Example: opened with login_type 1000 and isHand false, the page becomes
                        // 1007; with isHand true it stays 1000.
                        if (!isHand) {
                            mType = 1007;
                        }
                        //验证码登录
                        newLoginTvStart.setVisibility(View.VISIBLE);
                    } else {
                        //验证码登录
                        newLoginTvStart.setVisibility(View.GONE);
                    }
                } else {
                    //验证码登录
                    newLoginTvStart.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // Any exception while reading or applying the config puts the page in password mode.
            mType = 1000;
        }


        // Views and listeners are bound here, and right after this the app component injects the
        // presenter, NetManager and DaoSession used by the rest of onCreate.
        ButterKnife.bind(this);
        ((YunApplation) getApplication()).getAppComponent().inject(this);
        //初始确定按钮都为灰色背景
        btnNext.setEnabled(false);
        // Stays gray until checkNext finds every visible field filled.
        CommonUtil.setGradientDrawable(btnNext, cn.hungbot.mingdegk.edu.R.color.gray_login_btn);
        mPresenter.takeView(this);
        // Needs mNetManager and mDaoSession, so it must come after injection.
        mLoginRegisterPressenter = new LoginRegisterPressenter(mNetManager, mDaoSession);
        mLoginRegisterPressenter.takeView(this);
        // With no config passed in, the presenter is asked for it; otherwise the layout is applied
        // right away.
        if (mConfigBean == null) {
            mLoginRegisterPressenter.getRegisterConfig();
        } else {
            initConfig(mConfigBean);
        }
        // Unregistered in onDestroy; the subscriber methods below receive the code event, finish
        // requests and login success.
        EventBus.getDefault().register(this);


        // The back arrow is shown only when the first redirect row has redirectLogin 0; any other
        // value makes it INVISIBLE, and with no row the layout default stays.
        List<RedirectLoginConfig> redirectLoginConfigList = mDaoSession.getRedirectLoginConfigDao().loadAll();
        if (CheckUtil.isNotEmpty(redirectLoginConfigList)) {
            if (redirectLoginConfigList.get(0).getRedirectLogin() == 0) {//是否点击后退关闭登录
                imgBack.setVisibility(View.VISIBLE);
            } else {
                imgBack.setVisibility(View.INVISIBLE);
            }
        }

        //获取协议选中
        ydCbAgreed.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // isCheck starts false whatever the checkbox first shows and changes only when the box
            // changes; submit and WeChat login refuse to run while it is false.
            isCheck = isChecked;
        });
    }

    @Override
    protected void initStatusBarMode(ThemeModeEnum themeModeEnum) {
        // The theme mode argument is not used; bar styling is deferred 550 ms through message 100.
        weakReferenceHandler.sendEmptyMessageDelayed(100, 550);
    }

    @Override
    public void initConfig(RegisterConfigBean registerConfigBean) {
        // Of the config's flags, only isCloseRegister changes the layout: it hides the register
        // link in password mode.
        boolean isCloseRegister = registerConfigBean.isCloseRegister();
        registerConfigBean.isMobileRegister();
        registerConfigBean.isUsernameRegister();
        // Collects a visibility flag per row; initViewVisibility turns them into view states, and
        // the protocol flag set here is not read there.
        NewLoginStatus newLoginStatus = new NewLoginStatus();
        newLoginStatus.setProtocol(false);
        imgBack.setImageResource(cn.hungbot.mingdegk.edu.R.mipmap.icon_login_back);
        // Every mode except 1007 gets phone and password rows, the forgot-password link, and a
        // register link unless registration is closed.
        if (mType != 1007) {
            //普通登录
            String title = "欢迎登录";
            mTitle.setText(title);
            btnNext.setText(getString(R.string.login));
            newLoginTvStart.setText("验证码登录");
            //没有微信appid时不显示微信登录
            if (TextUtils.isEmpty(registerConfigBean.getAppid())) {
                newLoginStatus.setLoginWXIV(false);
            } else {
                newLoginStatus.setLoginWXIV(true);
            }
            newLoginStatus.setPoneLogin(true);
            newLoginStatus.setPassWord(true);
            newLoginStatus.setPassWordConfirm(false);
            newLoginStatus.setUsername(false);
            newLoginStatus.setVerifyCode(false);
            newLoginStatus.setForgotPWD(true);
            newLoginStatus.setToLogin(!isCloseRegister);
            tvToLogin.setText("注册账号");
            imgBack.setImageResource(cn.hungbot.mingdegk.edu.R.mipmap.icon_delete);
            // Sets the shared appId and creates the api object that toLoginWX uses.
            regToWx(registerConfigBean.getAppid());
        } else {
            //验证码登录
            String title = "欢迎登录";
            mTitle.setText(title);
            btnNext.setText(getString(R.string.login));
            newLoginTvStart.setText("密码登录");
            newLoginTvStart.setVisibility(View.VISIBLE);
            tvTipsTitle.setVisibility(View.VISIBLE);
            // Code mode takes only a phone number, so input is limited to 11 characters on a phone
            // keypad.
            editPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            editPhone.setInputType(InputType.TYPE_CLASS_PHONE);
            editPhone.setHint(getString(cn.hungbot.mingdegk.edu.R.string.please_enter_phoneNumber));
            //没有微信appid时不显示微信登录
            if (TextUtils.isEmpty(registerConfigBean.getAppid())) {
                newLoginStatus.setLoginWXIV(false);
            } else {
                newLoginStatus.setLoginWXIV(true);
            }
            newLoginStatus.setPoneLogin(true);
            newLoginStatus.setPassWord(false);
            newLoginStatus.setPassWordConfirm(false);
            newLoginStatus.setUsername(false);
            newLoginStatus.setVerifyCode(true);
            newLoginStatus.setForgotPWD(false);
            newLoginStatus.setToLogin(false);
            imgBack.setImageResource(cn.hungbot.mingdegk.edu.R.mipmap.icon_delete);
            regToWx(registerConfigBean.getAppid());
        }
        // In mode 1007, initViewVisibility also removes the register and forgot links outright.
        initViewVisibility(newLoginStatus);
    }

    private IWXAPI api;

    //注册到微信
    private void regToWx(String appId) {
        // Kept globally so loginBindWX can build its own api instance later.
        YunApplation.appId = appId;
        api = WXAPIFactory.createWXAPI(this, appId, true);
        api.registerApp(appId);
    }

    private void initViewVisibility(NewLoginStatus registerStatus) {
        tvAgreeProtocol.setTextColor(CommonUtil.getColor(R.color.gray_four));
        tvUserProtocol.setTextColor(CommonUtil.getColor(com.yunduo.video.R.color.blue));
        tvHideProtocol.setTextColor(CommonUtil.getColor(com.yunduo.video.R.color.blue));

        // Input rows use GONE and free their space, while the forgot and register links use
        // INVISIBLE and keep theirs.
        llPhone.setVisibility(registerStatus.isPoneLogin()?View.VISIBLE:View.GONE);
        llPwd.setVisibility(registerStatus.isPassWord()?View.VISIBLE:View.GONE);
        //指定微信登录图标是否显示
        wxLoginIV.setVisibility(registerStatus.isLoginWXIV()?View.VISIBLE:View.GONE);
        bindWxTextLayout.setVisibility(registerStatus.isLoginWXIV()?View.VISIBLE:View.GONE);
        llVerifyCode.setVisibility(registerStatus.isVerifyCode()?View.VISIBLE:View.GONE);
        tvForgotPwd.setVisibility(registerStatus.isForgotPWD()?View.VISIBLE:View.INVISIBLE);
        tvToLogin.setVisibility(registerStatus.isToLogin()?View.VISIBLE:View.INVISIBLE);
        // In code mode both links become GONE, overriding the INVISIBLE set just above.
        if (mType == 1007){
            tvToLogin.setVisibility(View.GONE);
            tvForgotPwd.setVisibility(View.GONE);

        }
    }

    /**
     * 切换密码登录/验证码登录
     */
    @OnClick(cn.hungbot.mingdegk.edu.R.id.newlogin_tv_start)
    void setIntentJump() {
        // From 1000 the page just finishes and returns to the one below it; from 1007 it opens a
        // login page in mode 1000 with the same extras, target path and config.
        switch (mType) {
            case 1000:
                finish();
                break;
            case 1007:
                ModeController.startLoginPage(1000, getIntent().getExtras(), nextPagePath, true, mConfigBean);
                break;
            default:
                break;
        }
    }

    @OnClick(cn.hungbot.mingdegk.edu.R.id.user_login_wx_login)
    void toLoginWX(View view) {
        // Same agreement gate as submit.
        if (!isCheck){
            YDToastUtil.show("请阅读并同意用户协议和隐私政策");
            return;
        }
        // Uses the api created in regToWx, so initConfig must have run before this button is
        // pressed.
        if (!api.isWXAppInstalled()) {
            YDToastUtil.showStringToast(this, "您还未安装微信客户端");
            return;
        }
        //对不同类型的登录，响应不同处理逻辑
        switch (mType) {
            case 1007:
            case 1000:
                // Disabled while the auth request is out; onResume enables it again when the user
                // comes back.
                wxLoginIV.setClickable(false);
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                // This state value differs from the one loginBindWX sends.
                req.state = "diandi_wx_login";
                api.sendReq(req);
                break;
        }
    }

    /**
     * 跳转注册界面
     */
    @OnClick(cn.hungbot.mingdegk.edu.R.id.tv_toLogin)
    void toLogin() {
        ModeController.startRegisterActivity(LoginNewActivity.this,mConfigBean);
    }

    /**
     * 忘记密码
     */
    @OnClick(cn.hungbot.mingdegk.edu.R.id.tv_forgotPwd)
    void forgotPwd() {
        ModeController.startForgotPWDActivity(mConfigBean);
    }

    /**
     * 下一步 或 登录
     */
    @OnClick(cn.hungbot.mingdegk.edu.R.id.btn_next)
    void confirmOrNext() {
        KeyboardUtils.hideSoftInput(this);
        if (!isCheck){
            YDToastUtil.show("请阅读并同意用户协议和隐私政策");
            return;
        }
        // Both fields are read in every mode; the code is used only in mode 1007.
        inputCode = StringUtils.getEditTextText(editVerifyCode);
        mobile = StringUtils.getEditTextText(editPhone);
        if (mType != 1007) {
            // Password mode sends the phone field's text and the password to the presenter with
            // two false flags.
            mLoginRegisterPressenter.loginIn(mobile, StringUtils.getTextViewText(editPwd), false, false);
        } else {
            //短信登录
            String authCode = "";
            // Example: if the decrypted code is 123456 and the user typed 123456, SMS login goes
            // ahead with the server's registered value; an empty field or any mismatch shows the
            // same error toast.
            if (CheckUtil.isNotEmpty(inputCode)) {
                try {
                    // If decryption throws, authCode stays empty, so a non-empty input never
                    // matches.
                    authCode = DesUtil.decrypt(mSmsCode.getSmsCode(), "DES_KEY_PLACEHOLDER");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (authCode.equals(inputCode)) {
                    mLoginRegisterPressenter.smsLogin(mobile, inputCode, mSmsCode.getRegistered());
                } else {
                    YDToastUtil.showStringToast(mCtx, "短信验证码输入错误");
                }
            } else {
                YDToastUtil.showStringToast(mCtx, "短信验证码输入错误");
            }
        }
    }

    /**
     * 点击返回
     */
    @OnClick(cn.hungbot.mingdegk.edu.R.id.img_back)
    void back() {
        KeyboardUtils.hideSoftInput(this);
        finish();
    }

    /**
     * 点击清除手机/用户名
     */
    @OnClick(cn.hungbot.mingdegk.edu.R.id.btn_phone_clear)
    void phoneOrUsernameClear() {
        // Clearing fires phoneChanged, which hides this button and rechecks the submit state.
        editPhone.setText("");
    }

    /**
     * 输入验证码
     */
    @OnTextChanged(cn.hungbot.mingdegk.edu.R.id.edit_verifyCode)
    void textChanged() {
        // A change in the code field only re-evaluates the submit button.
        checkNext();
    }

    /**
     * 编辑手机号 改变手机号显示
     */
    @OnTextChanged(cn.hungbot.mingdegk.edu.R.id.edit_phone)
    void phoneChanged(Editable s) {
        // The clear button shows only while the phone field has text.
        btnPhoneClear.setVisibility(s.toString().length() == 0 ? View.INVISIBLE : View.VISIBLE);
        checkNext();
    }

    /**
     * 输入密码
     */
    @OnTextChanged(cn.hungbot.mingdegk.edu.R.id.edit_pwd)
    void pwdChanged(Editable s) {
        // The visibility toggle shows only while there is a password to reveal.
        btnPwdVisible.setVisibility(s.toString().length() == 0 ? View.INVISIBLE : View.VISIBLE);
        checkNext();
    }


    @OnCheckedChanged(cn.hungbot.mingdegk.edu.R.id.btn_pwd_visible)
    void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        isShowPwd(isChecked, editPwd);
    }

    /**
     * 密码可见
     */
    private void isShowPwd(boolean isVisible, EditText editText) {
        // Switching the transformation method can move the cursor, so the selection is saved first
        // and restored after.
        int pwdStart = editText.getSelectionStart();
        int pwdEnd = editText.getSelectionEnd();
        if (isVisible) {
            HideReturnsTransformationMethod method = HideReturnsTransformationMethod.getInstance();
            editText.setTransformationMethod(method);
        } else {
            PasswordTransformationMethod method = PasswordTransformationMethod.getInstance();
            editText.setTransformationMethod(method);
        }
        editText.setSelection(pwdStart, pwdEnd);
    }

    /**
     * 检查下一步按钮的显示
     */
    public void checkNext() {
        // Enabled state and background change together: blue when all visible fields have text,
        // gray otherwise.
        boolean isNext = isNotEmptyContent();
        btnNext.setEnabled(isNext);
        CommonUtil.setGradientDrawable(btnNext, isNext ? com.yunduo.video.R.color.blue : cn.hungbot.mingdegk.edu.R.color.gray_login_btn);
    }

    private boolean isNotEmptyContent() {
        boolean isPhoneNotEmpty = true;
        boolean isPwdNotEmpty = true;
        boolean isVerifyCodeNotEmpty = true;
        // Only fields now on screen count, and a hidden one passes. Example: in code mode with the
        // password row GONE, a phone number and a code enable the button even though the password
        // is empty.
        if (editPhone.isShown()) {
            isPhoneNotEmpty = CheckUtil.isNotEmpty(editPhone.getText().toString()) ? true : false;
        }
        if (editPwd.isShown()) {
            isPwdNotEmpty = CheckUtil.isNotEmpty(editPwd.getText().toString()) ? true : false;
        }
        if (editVerifyCode.isShown()) {
            isVerifyCodeNotEmpty = CheckUtil.isNotEmpty(editVerifyCode.getText().toString()) ? true : false;
        }
        return isPhoneNotEmpty && isPwdNotEmpty && isVerifyCodeNotEmpty;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(WeiXinGetInfoEvent message) {
        // The event's message field carries the code string, which the presenter uses to fetch
        // WeChat info.
        String code = message.message;
        mLoginRegisterPressenter.getWeiXinInfo(code);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Undoes the disabling done in toLoginWX once the page is back in front.
        wxLoginIV.setClickable(true);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFinishLoginPageEvent(FinishLoginPageEvent event) {
        // Only a code-mode page closes on this event; other modes stay open.
        switch (mType) {
            case 1007:
                finish();
                break;
            default:
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRegisterLoginEvent(RegisterLoginEvent message) {
        //将no_login(未登录)的所有习题答题记录同步到当前登录的id
        SqlUtil.upNoLoginUserExercise2LoginUserExercise(mDaoSession, mCtx);
        // The refresh is posted only after the records have been moved.
        EventBus.getDefault().post(new LoginRefreshEvent());

        // If the first redirect row has redirectLogin 1, the page just finishes and nextPagePath
        // is not opened; otherwise it opens nextPagePath with this page's extras when set, then
        // finishes.
        List<RedirectLoginConfig> redirectLoginConfigList = mDaoSession.getRedirectLoginConfigDao().loadAll();
        if (CheckUtil.isNotEmpty(redirectLoginConfigList)) {
            if (redirectLoginConfigList.get(0).getRedirectLogin() == 1) {//是否点击后退关闭登录
                finish();
                return;
            }
        }
        if (CheckUtil.isNotEmpty(nextPagePath))
            ARouterUtils.getARouterPostcardInstance(nextPagePath).with(getIntent().getExtras()).navigation();
        finish();
    }


    @Override
    public void onBackPressed() {
        List<RedirectLoginConfig> redirectLoginConfigList = mDaoSession.getRedirectLoginConfigDao().loadAll();
        if (CheckUtil.isNotEmpty(redirectLoginConfigList)) {
            // With redirectLogin 1 the back key does nothing; the back arrow is hidden in that
            // case too.
            if (redirectLoginConfigList.get(0).getRedirectLogin() == 1) {//是否点击后退关闭登录
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both presenters release this view; the isRegistered check keeps unregister from running
        // when registration never happened.
        mPresenter.dropView();
        mLoginRegisterPressenter.dropView();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    @Override
    public void updateRegisterConfig(RegisterConfigBean registerConfigBean) {
        // Only stores the config; the layout is changed by initConfig, not here.
        this.mConfigBean = registerConfigBean;
    }

    @Override
    public void updateSMSCode(SmsCode mSmsCode, int type) {
        this.mSmsCode = mSmsCode;
        // An empty response resets the send link at once so the user can ask again; a non-empty
        // one shows the send-success text.
        if (!CheckUtil.isNotEmpty(mSmsCode)) {
            initValidate();
        } else {
            noticeError(StringUtils.getStringByKey(this, cn.hungbot.mingdegk.edu.R.string.sms_send_success));
        }
    }


    @Override
    public void loginBindWX() {
        // Builds its own api from the appid that regToWx stored, with a different state string
        // than the login request.
        IWXAPI api = WXAPIFactory.createWXAPI(this, YunApplation.appId, true);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "yun_duo_ke_tang_bind_wx";
        api.registerApp(YunApplation.appId);
        api.sendReq(req);
    }

    @Override
    public void checkAccountExist(CheckAccountBean checkAccountBean, final String username, String mobile, String currentPage) {
        // Nothing is shown unless the phone or the username is reported as existing, with value 1.
        if (CheckUtil.isEmpty(checkAccountBean)) return;
        int mobileExist = checkAccountBean.getMobileExist();
        int userNameExist = checkAccountBean.getUserNameExist();
        if (userNameExist != 1 && mobileExist != 1) {
            return;
        }
        //手机号或用户存在，提示
        noticeError(checkAccountBean.getMsg());
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    private boolean checkPhoneInput() {
        // On a failed format check the error is shown and no captcha opens.
        if (!PhoneUtils.isPhone(StringUtils.getEditTextText(editPhone))) {
            noticeError("请输入正确手机号");
            return false;
        }
        return true;
    }

    @OnClick(cn.hungbot.mingdegk.edu.R.id.yd_tv_user_protocol)
    void toRegisterProtocol() {
        RegisterProtocolActivity.startActivity(this, 1);
    }

    @OnClick(cn.hungbot.mingdegk.edu.R.id.yd_tv_hide_protocol)
    void toHideProtocol() {
        RegisterProtocolActivity.startActivity(this, 2);
    }

    @OnClick(cn.hungbot.mingdegk.edu.R.id.tv_verifyCode_send)
    void sendVerifyCode() {
        if (checkPhoneInput()) {
            // The captcha must pass before any SMS is requested; the request is sent from the
            // dialog's onSuccess.
            gettCaptchaH5Dialog().showCaptcha();
        }
    }

    private TCaptchaH5Dialog gettCaptchaH5Dialog() {
        // Created once and reused; the listener is attached only when the dialog is first built.
        if (CheckUtil.isEmpty(tCaptchaH5Dialog)) {
            tCaptchaH5Dialog = new TCaptchaH5Dialog(this);
            tCaptchaH5Dialog.setListener(new TCaptchaH5Dialog.TCaptchaH5DialogListener() {
                @Override
                public void onSuccess(String ticket, String randStr) {
                    // On captcha success: clear the old code, disable the send link, request the
                    // SMS, then start the countdown from 60.
                    editVerifyCode.setText("");
                    tvVerifyCodeSend.setEnabled(false);
                    mPresenter.sendVerification(StringUtils.getEditTextText(editPhone), "verifyCode", randStr, ticket);
                    second = 60;
                    refreshVerification();
                }

                @Override
                public void onFail() {
                    YDToastUtil.show("验证失败");
                }
            });
        }
        return tCaptchaH5Dialog;
    }

    /**
     * 刷新发送
     */
    public void refreshVerification() {
        // Example: starting at 60 the link shows 60, 59, down to 1, one per second; on the next
        // tick second is 0, so it turns blue, is enabled again and resets to 60.
        if (second == 0) {
            tvVerifyCodeSend.setText(cn.hungbot.mingdegk.edu.R.string.get_verifyCode);
            tvVerifyCodeSend.setTextColor(CommonUtil.getColor(com.yunduo.video.R.color.blue));
            tvVerifyCodeSend.setEnabled(true);
            second = 60;
        } else {
            tvVerifyCodeSend.setText(String.format(getString(cn.hungbot.mingdegk.edu.R.string.resend_verifyCode_new), second--));
            tvVerifyCodeSend.setTextColor(CommonUtil.getColor(R.color.gray_four));
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    /**
     * 初始化发送验证码按钮
     */
    private void initValidate() {
        // Pending ticks are cancelled first, or a queued message would restart the countdown text.
        handler.removeMessages(0);
        tvVerifyCodeSend.setText(cn.hungbot.mingdegk.edu.R.string.get_verifyCode);
        tvVerifyCodeSend.setTextColor(CommonUtil.getColor(com.yunduo.video.R.color.blue));
        tvVerifyCodeSend.setEnabled(true);
        second = 60;
    }

    @Override
    public void goToWeiXinBindView(WeiXinLoginBean accountBean) {
        // Opens WeChat binding with the current config and the account's remark.
        ModeController.startRegisterWeiXinActivity(mConfigBean,accountBean.getRemark());
    }

}
