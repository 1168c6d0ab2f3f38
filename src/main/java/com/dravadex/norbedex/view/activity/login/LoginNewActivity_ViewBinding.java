/*
 * Connects the LoginNewActivity layout to the activity's fields and handler methods: phone,
 * password and verify-code inputs, several buttons and links, a password visibility toggle and a
 * protocol agreement box. The constructor resolves every view by id under the root and stores it
 * in the matching activity field. For interactive views it also attaches a listener that calls a
 * single activity method, and keeps the view in a private field here. unbind must be called once;
 * it detaches those listeners and nulls the activity's fields.
 */
package com.dravadex.norbedex.view.activity.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yunduo.video.R;

public class LoginNewActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which checks it to refuse a second call.
     */
    private LoginNewActivity target;

    /**
     * Only views with a listener are kept, so unbind can remove it; container and display views
     * such as llPhone or ydCbAgreed exist only as activity fields.
     */
    private View view2131230975;
    /**
     * Each watcher is stored beside its view because removing it needs the same instance that was
     * added.
     */
    private TextWatcher view2131230975TextWatcher;
    private View view2131230977;
    private TextWatcher view2131230977TextWatcher;
    private View view2131230978;
    private TextWatcher view2131230978TextWatcher;
    private View view2131230850;
    private View view2131230970;
    private View view2131230971;
    private View view2131230979;
    private View view2131230983;
    private View view2131230981;
    private View view2131230980;
    private View view2131231014;
    private View view2131230973;
    private View view2131230974;
    private View view2131230972;

    /**
     * Looks views up under the window's decor view, so the content view must be set before this
     * binding is created.
     */
    public LoginNewActivity_ViewBinding(LoginNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id or a view of the wrong class throws an
     * IllegalStateException carrying the quoted field description.
     */
    public LoginNewActivity_ViewBinding(final LoginNewActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.edit_phone, "field 'editPhone' and method 'phoneChanged'");
        target.editPhone = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.edit_phone, "field 'editPhone'", EditText.class);
        view2131230975 = view;
        view2131230975TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                // Each change to the phone text passes the current text, cast to Editable, to
                // phoneChanged; the cast throws if the text is not an Editable.
                target.phoneChanged(Utils.castParam(p0, "onTextChanged", 0, "phoneChanged", 0, Editable.class));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view2131230975TextWatcher);
        // Container views get a field and no listener, so unbind only nulls the field.
        target.llPhone = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
        view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.edit_pwd, "field 'editPwd' and method 'pwdChanged'");
        target.editPwd = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.edit_pwd, "field 'editPwd'", EditText.class);
        view2131230977 = view;
        view2131230977TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                // pwdChanged receives the password text in the same way that phoneChanged receives
                // the phone text.
                target.pwdChanged(Utils.castParam(p0, "onTextChanged", 0, "pwdChanged", 0, Editable.class));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view2131230977TextWatcher);
        target.llPwd = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.ll_pwd, "field 'llPwd'", LinearLayout.class);
        view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.edit_verifyCode, "field 'editVerifyCode' and method 'textChanged'");
        target.editVerifyCode = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.edit_verifyCode, "field 'editVerifyCode'", EditText.class);
        view2131230978 = view;
        view2131230978TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                // The changed text is not passed on, because textChanged takes no arguments.
                target.textChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view2131230978TextWatcher);
        view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.tv_verifyCode_send, "field 'tvVerifyCodeSend' and method 'sendVerifyCode'");
        target.tvVerifyCodeSend = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.tv_verifyCode_send, "field 'tvVerifyCodeSend'", TextView.class);
        view2131230850 = view;
        // As with every click binding here, the debouncing listener ignores a second click that
        // comes before the re-enable step posted for the first one has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendVerifyCode();
            }
        });
        target.llVerifyCode = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.ll_verifyCode, "field 'llVerifyCode'", LinearLayout.class);
        view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.btn_next, "field 'btnNext' and method 'confirmOrNext'");
        target.btnNext = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.btn_next, "field 'btnNext'", TextView.class);
        view2131230970 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirmOrNext();
            }
        });
        view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.tv_forgotPwd, "field 'tvForgotPwd' and method 'forgotPwd'");
        target.tvForgotPwd = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.tv_forgotPwd, "field 'tvForgotPwd'", TextView.class);
        view2131230971 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.forgotPwd();
            }
        });
        view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.tv_toLogin, "field 'tvToLogin' and method 'toLogin'");
        target.tvToLogin = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.tv_toLogin, "field 'tvToLogin'", TextView.class);
        view2131230979 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toLogin();
            }
        });
        view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.btn_phone_clear, "field 'btnPhoneClear' and method 'phoneOrUsernameClear'");
        target.btnPhoneClear = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.btn_phone_clear, "field 'btnPhoneClear'", ImageButton.class);
        view2131230983 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.phoneOrUsernameClear();
            }
        });
        // The back control is bound both to the imgBack field and to back, so unbind both nulls
        // the field and clears its listener.
        view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.img_back, "field 'imgBack' and method 'back'");
        target.imgBack = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.img_back, "field 'imgBack'", ImageButton.class);
        view2131230981 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.btn_pwd_visible, "field 'btnPwdVisible' and method 'onCheckedChanged'");
        target.btnPwdVisible = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.btn_pwd_visible, "field 'btnPwdVisible'", CheckBox.class);
        view2131230980 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.user_login_wx_login, "field 'wxLoginIV' and method 'toLoginWX'");
        target.wxLoginIV = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.user_login_wx_login, "field 'wxLoginIV'", ImageView.class);
        view2131231014 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike the other click handlers, toLoginWX receives the clicked view.
                target.toLoginWX(p0);
            }
        });
        // The activity reads or updates these views but they have no listener, so only their
        // fields are set.
        target.bindWxTextLayout = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.user_login_tip, "field 'bindWxTextLayout'", LinearLayout.class);
        target.tvAgreeProtocol = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.yd_tv_agree_protocol, "field 'tvAgreeProtocol'", TextView.class);
        view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.yd_tv_user_protocol, "field 'tvUserProtocol' and method 'toRegisterProtocol'");
        target.tvUserProtocol = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.yd_tv_user_protocol, "field 'tvUserProtocol'", TextView.class);
        view2131230973 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toRegisterProtocol();
            }
        });
        view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.yd_tv_hide_protocol, "field 'tvHideProtocol' and method 'toHideProtocol'");
        target.tvHideProtocol = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.yd_tv_hide_protocol, "field 'tvHideProtocol'", TextView.class);
        view2131230974 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toHideProtocol();
            }
        });
        // The agreement checkbox has no listener here; the activity reads its state through
        // ydCbAgreed.
        target.ydCbAgreed = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.yd_cb_agreed, "field 'ydCbAgreed'", CheckBox.class);
        view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.newlogin_tv_start, "field 'newLoginTvStart' and method 'setIntentJump'");
        target.newLoginTvStart = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.newlogin_tv_start, "field 'newLoginTvStart'", TextView.class);
        view2131230972 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setIntentJump();
            }
        });
        // Because this lookup comes last, a missing tv_tips_title id is reported only after every
        // listener above has been attached.
        target.tvTipsTitle = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.tv_tips_title, "field 'tvTipsTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the field be cleared at once while the views below are still reached
        // through the copy.
        LoginNewActivity target = this.target;
        // The guard makes unbind single-use; calling it twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields lets the views be released with the activity even if
        // the activity object is still referenced.
        target.mTitle = null;
        target.editPhone = null;
        target.llPhone = null;
        target.editPwd = null;
        target.llPwd = null;
        target.editVerifyCode = null;
        target.tvVerifyCodeSend = null;
        target.llVerifyCode = null;
        target.btnNext = null;
        target.tvForgotPwd = null;
        target.tvToLogin = null;
        target.btnPhoneClear = null;
        target.imgBack = null;
        target.btnPwdVisible = null;
        target.wxLoginIV = null;
        target.bindWxTextLayout = null;
        target.tvAgreeProtocol = null;
        target.tvUserProtocol = null;
        target.tvHideProtocol = null;
        target.ydCbAgreed = null;
        target.newLoginTvStart = null;
        target.tvTipsTitle = null;

        ((TextView) view2131230975).removeTextChangedListener(view2131230975TextWatcher);
        view2131230975TextWatcher = null;
        view2131230975 = null;
        ((TextView) view2131230977).removeTextChangedListener(view2131230977TextWatcher);
        view2131230977TextWatcher = null;
        view2131230977 = null;
        ((TextView) view2131230978).removeTextChangedListener(view2131230978TextWatcher);
        view2131230978TextWatcher = null;
        view2131230978 = null;
        view2131230850.setOnClickListener(null);
        view2131230850 = null;
        view2131230970.setOnClickListener(null);
        view2131230970 = null;
        view2131230971.setOnClickListener(null);
        view2131230971 = null;
        view2131230979.setOnClickListener(null);
        view2131230979 = null;
        view2131230983.setOnClickListener(null);
        view2131230983 = null;
        view2131230981.setOnClickListener(null);
        view2131230981 = null;
        ((CompoundButton) view2131230980).setOnCheckedChangeListener(null);
        view2131230980 = null;
        view2131231014.setOnClickListener(null);
        view2131231014 = null;
        view2131230973.setOnClickListener(null);
        view2131230973 = null;
        view2131230974.setOnClickListener(null);
        view2131230974 = null;
        // Last detach; after this line the binding holds no view, watcher or activity reference.
        view2131230972.setOnClickListener(null);
        view2131230972 = null;
    }
}
