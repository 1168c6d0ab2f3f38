/*
 * Connects PayResultNewActivity's title, back button, result texts and result image to its layout.
 * Back-button clicks go to viewClick, which uses the view's id to call toNextPage. unbind clears
 * those fields and the listener, and throws if called twice.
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

public class PayResultNewActivity_ViewBinding implements Unbinder {
  private PayResultNewActivity target;

  private View backView;

  public PayResultNewActivity_ViewBinding(PayResultNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayResultNewActivity_ViewBinding(final PayResultNewActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The same view fills mBack after a Button type check and receives the debounced click
    // listener, so rapid repeated taps are dropped.
    view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.iv_left, "field 'mBack' and method 'viewClick'");
    target.mBack = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.iv_left, "field 'mBack'", Button.class);
    // Held only so unbind can remove the listener, which refers to the activity.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tv_pay_reuslt_desc = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.tv_pay_reuslt_desc, "field 'tv_pay_reuslt_desc'", TextView.class);
    target.tv_pay_reuslt = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.tv_pay_reuslt, "field 'tv_pay_reuslt'", TextView.class);
    target.img_pay_result = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.img_pay_result, "field 'img_pay_result'", ImageView.class);
  }

  @Override
  public void unbind() {
    PayResultNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means any later unbind call hits the check above.
    this.target = null;

    target.title = null;
    target.mBack = null;
    target.tv_pay_reuslt_desc = null;
    target.tv_pay_reuslt = null;
    target.img_pay_result = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
