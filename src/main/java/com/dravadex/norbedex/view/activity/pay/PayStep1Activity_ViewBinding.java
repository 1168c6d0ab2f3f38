/*
 * ButterKnife binding for PayStep1Activity. The constructor finds each required view by id in
 * source, casts it and stores it in the activity's fields. It attaches debounced click listeners
 * that call back, or onViewClick for the QR image and the confirm button. unbind undoes all of
 * this, and can run only once.
 */
package com.dravadex.norbedex.view.activity.pay;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.necer.R;

public class PayStep1Activity_ViewBinding implements Unbinder {
  private PayStep1Activity target;

  private View imgPayView;

  private View mBackView;

  private View loginEnterBtnView;

  public PayStep1Activity_ViewBinding(PayStep1Activity target) {
    // Binds against the window's decor view, so it works only after setContentView has set the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public PayStep1Activity_ViewBinding(final PayStep1Activity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // findRequiredView throws if the id is absent, so the layout must contain every view bound
    // here.
    view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.img_pay, "field 'img_pay' and method 'onViewClick'");
    target.img_pay = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.img_pay, "field 'img_pay'", ImageView.class);
    imgPayView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled on the
    // main thread, so a quick double tap triggers onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.common_fragment_titlebar_back_ibtn, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.common_fragment_titlebar_back_ibtn, "field 'mBack'", Button.class);
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.tv_hint = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.tv_pay_number = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.tv_pay_number, "field 'tv_pay_number'", TextView.class);
    target.tv_item1 = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.tv_item1, "field 'tv_item1'", TextView.class);
    target.tv_item2 = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.tv_item2, "field 'tv_item2'", TextView.class);
    target.tv_item3 = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.tv_item3, "field 'tv_item3'", TextView.class);
    target.tv_bottom_hint = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.tv_bottom_hint, "field 'tv_bottom_hint'", TextView.class);
    target.li_content = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.li_content, "field 'li_content'");
    // The confirm button has no field in the activity; the view is kept here only so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.login_enter_btn, "method 'onViewClick'");
    loginEnterBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayStep1Activity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.img_pay = null;
    target.mBack = null;
    target.tv_hint = null;
    target.tv_pay_number = null;
    target.tv_item1 = null;
    target.tv_item2 = null;
    target.tv_item3 = null;
    target.tv_bottom_hint = null;
    target.li_content = null;

    // Removing the listeners stops the views from keeping the activity reachable through these
    // inner classes.
    imgPayView.setOnClickListener(null);
    imgPayView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
    loginEnterBtnView.setOnClickListener(null);
    loginEnterBtnView = null;
  }
}
