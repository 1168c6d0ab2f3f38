/*
 * Connects the views of the ForgetPasswrodActivity screen to the activity's fields and handler
 * methods, and undoes those connections on unbind. The constructor looks up each view by id under
 * a root view and stores it in the matching activity field. For interactive views it also attaches
 * a click listener or text watcher that calls one activity method, and keeps the view in a private
 * field here. unbind must run once, after construction; it uses those kept views to detach the
 * listeners and then nulls the activity's fields.
 */
package com.dravadex.norbedex.view.activity.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yunduo.video.R;

public class ForgetPasswrodActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value means the bindings have already
     * been released.
     */
    private ForgetPasswrodActivity target;

    /**
     * Only views that received a listener are held, so unbind can detach it; views bound only to a
     * field, such as mTitle, are not kept.
     */
    private View view2131230970;
    private View view2131230975;
    /**
     * The watcher instance is kept because removeTextChangedListener needs the same object that
     * was added.
     */
    private TextWatcher view2131230975TextWatcher;
    private View view2131230978;
    private TextWatcher view2131230978TextWatcher;
    private View view2131230983;
    private View view2131230850;
    private View view2131230981;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set or the required lookups below will throw.
     */
    public ForgetPasswrodActivity_ViewBinding(ForgetPasswrodActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ForgetPasswrodActivity_ViewBinding(final ForgetPasswrodActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an IllegalStateException that names the field if the id is
        // missing or the view has another class, so a layout mismatch shows up here rather than as
        // a null field later.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.btn_next, "field 'btnNext' and method 'confirmOrNext'");
        target.btnNext = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.btn_next, "field 'btnNext'", TextView.class);
        view2131230970 = view;
        // The debouncing listener ignores a click that arrives before the re-enable step posted by
        // the previous click has run, so a fast double tap calls confirmOrNext once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirmOrNext();
            }
        });
        view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.edit_phone, "field 'editPhone' and method 'phoneChanged'");
        target.editPhone = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.edit_phone, "field 'editPhone'", EditText.class);
        view2131230975 = view;
        view2131230975TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                // Runs on every edit; the text is cast to Editable because phoneChanged takes an
                // Editable, and the cast throws if the field holds another kind of CharSequence.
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
        view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.edit_verifyCode, "field 'editVerifyCode' and method 'textChanged'");
        target.editVerifyCode = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.edit_verifyCode, "field 'editVerifyCode'", EditText.class);
        view2131230978 = view;
        view2131230978TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                // The edit details are dropped, because textChanged takes no arguments and must
                // read the field itself.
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
        view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.btn_phone_clear, "field 'btnPhoneClear' and method 'phoneOrUsernameClear'");
        target.btnPhoneClear = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.btn_phone_clear, "field 'btnPhoneClear'", ImageButton.class);
        view2131230983 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.phoneOrUsernameClear();
            }
        });
        view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.tv_verifyCode_send, "field 'tvVerifyCodeSend' and method 'sendVerifyCode'");
        target.tvVerifyCodeSend = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.tv_verifyCode_send, "field 'tvVerifyCodeSend'", TextView.class);
        view2131230850 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendVerifyCode();
            }
        });
        // This view is bound for its click only, so there is no activity field to set here or
        // clear in unbind.
        view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.img_back, "method 'back'");
        view2131230981 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets this.target be cleared first while the fields below are still
        // reached through it.
        ForgetPasswrodActivity target = this.target;
        // A second call throws instead of touching views whose references were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.btnNext = null;
        target.editPhone = null;
        target.editVerifyCode = null;
        target.btnPhoneClear = null;
        target.tvVerifyCodeSend = null;

        // Each listener is detached before its reference is dropped, so these views stop calling
        // into the activity after unbind.
        view2131230970.setOnClickListener(null);
        view2131230970 = null;
        ((TextView) view2131230975).removeTextChangedListener(view2131230975TextWatcher);
        view2131230975TextWatcher = null;
        view2131230975 = null;
        ((TextView) view2131230978).removeTextChangedListener(view2131230978TextWatcher);
        view2131230978TextWatcher = null;
        view2131230978 = null;
        view2131230983.setOnClickListener(null);
        view2131230983 = null;
        view2131230850.setOnClickListener(null);
        view2131230850 = null;
        view2131230981.setOnClickListener(null);
        view2131230981 = null;
    }
}
