/*
 * Binds RegisterSetPwdActivity's annotated views and handlers by looking up ids under a root view,
 * and clears them on unbind. The constructor finds each required view, assigns it to the activity
 * field, and attaches listeners that forward clicks, text changes and check changes to the
 * activity's handler methods. Views that carry listeners are kept in fields here, together with
 * the two text watchers, so unbind can detach exactly those listeners. unbind works once; a second
 * call throws IllegalStateException.
 */
package com.dravadex.norbedex.view.activity.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yunduo.video.R;

public class RegisterSetPwdActivity_ViewBinding implements Unbinder {

    private RegisterSetPwdActivity target;

    private View btnNextView;

    private View editPwdConfirmView;

    private TextWatcher editPwdConfirmTextWatcher;

    private View editPwdView;

    private TextWatcher editPwdTextWatcher;

    private View btnPwdVisibleConfirmView;

    private View btnPwdVisibleView;

    private View imgBackView;

    public RegisterSetPwdActivity_ViewBinding(RegisterSetPwdActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set or the
        // lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterSetPwdActivity_ViewBinding(final RegisterSetPwdActivity target, View source) {
        this.target = target;

        View view;
        // Throws when the id is missing or the view has another type; the description string names
        // the field in that error.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.btn_next, "field 'btnNext' and method 'confirmOrNext'");
        target.btnNext = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.btn_next, "field 'btnNext'", TextView.class);
        btnNextView = view;
        // The debouncing listener drops clicks that arrive close together, so a quick double tap
        // does not call confirmOrNext twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirmOrNext();
            }
        });
        view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.edit_pwd_confirm, "field 'editPwdConfirm' and method 'pwdConfirmChanged'");
        target.editPwdConfirm = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.edit_pwd_confirm, "field 'editPwdConfirm'", EditText.class);
        editPwdConfirmView = view;
        // Only onTextChanged forwards. castParam casts the CharSequence to Editable for
        // pwdConfirmChanged and throws if the text is not Editable.
        editPwdConfirmTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.pwdConfirmChanged(Utils.castParam(p0, "onTextChanged", 0, "pwdConfirmChanged", 0, Editable.class));
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }
        };
        ((TextView) view).addTextChangedListener(editPwdConfirmTextWatcher);
        // Each watcher refreshes only its own field's eye toggle, but both reach checkNext, so an
        // edit to either field re-evaluates the button.
        view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.edit_pwd, "field 'editPwd' and method 'pwdChanged'");
        target.editPwd = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.edit_pwd, "field 'editPwd'", EditText.class);
        editPwdView = view;
        editPwdTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.pwdChanged(Utils.castParam(p0, "onTextChanged", 0, "pwdChanged", 0, Editable.class));
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }
        };
        ((TextView) view).addTextChangedListener(editPwdTextWatcher);
        view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.btn_pwd_visible_confirm, "field 'btnPwdVisibleConfirm' and method 'onCheckedChangedPwdConfirm'");
        target.btnPwdVisibleConfirm = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.btn_pwd_visible_confirm, "field 'btnPwdVisibleConfirm'", CheckBox.class);
        btnPwdVisibleConfirmView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChangedPwdConfirm(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.btn_pwd_visible, "field 'btnPwdVisible' and method 'onCheckedChanged'");
        target.btnPwdVisible = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.btn_pwd_visible, "field 'btnPwdVisible'", CheckBox.class);
        btnPwdVisibleView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0, p1);
            }
        });
        // These views get no listeners here; initView attaches the agreement checkbox listener
        // itself.
        target.llProtocol = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.yd_ll_protocol, "field 'llProtocol'", LinearLayout.class);
        target.tvAgreeProtocol = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.yd_tv_agree_protocol, "field 'tvAgreeProtocol'", TextView.class);
        target.tvUserProtocol = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.yd_tv_user_protocol, "field 'tvUserProtocol'", TextView.class);
        target.tvHideProtocol = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.yd_tv_hide_protocol, "field 'tvHideProtocol'", TextView.class);
        target.ydCbAgreed = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.yd_cb_agreed, "field 'ydCbAgreed'", CheckBox.class);
        // The back view has no activity field; it is kept here only so unbind can clear its
        // listener.
        view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.img_back, "method 'back'");
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        RegisterSetPwdActivity target = this.target;
        // A null target marks bindings already cleared, which turns a repeated unbind into an
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the activity holding no references to the bound views.
        target.mTitle = null;
        target.btnNext = null;
        target.editPwdConfirm = null;
        target.editPwd = null;
        target.btnPwdVisibleConfirm = null;
        target.btnPwdVisible = null;
        target.llProtocol = null;
        target.tvAgreeProtocol = null;
        target.tvUserProtocol = null;
        target.tvHideProtocol = null;
        target.ydCbAgreed = null;

        // Each stored view has its click, text or check listener removed before the reference here
        // is dropped.
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        ((TextView) editPwdConfirmView).removeTextChangedListener(editPwdConfirmTextWatcher);
        editPwdConfirmTextWatcher = null;
        editPwdConfirmView = null;
        ((TextView) editPwdView).removeTextChangedListener(editPwdTextWatcher);
        editPwdTextWatcher = null;
        editPwdView = null;
        ((CompoundButton) btnPwdVisibleConfirmView).setOnCheckedChangeListener(null);
        btnPwdVisibleConfirmView = null;
        ((CompoundButton) btnPwdVisibleView).setOnCheckedChangeListener(null);
        btnPwdVisibleView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
