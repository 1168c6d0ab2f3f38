/*
 * Connects MoneyRechargeActivity's layout to its fields and handlers. The constructor looks up
 * each view and stores it in the activity. It hooks the input's text changes to onTextChanged and
 * routes clicks on the submit, back and card views to toCharge, back and toCard. The views and the
 * watcher are also kept here, because unbind needs them to detach the listeners and clear the
 * activity's fields.
 */
package com.dravadex.norbedex.view.activity.mine.myMoney;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.necer.R;

public class MoneyRechargeActivity_ViewBinding implements Unbinder {
  private MoneyRechargeActivity target;

  private View view7f0a0103;

  private View view7f0a00f6;

  private View view7f0a070b;

  private TextWatcher view7f0a070bTextWatcher;

  private View view7f0a0754;

  /**
   * Uses the window's decor view as the search root, so views anywhere in the activity's content
   * can be found.
   */
  public MoneyRechargeActivity_ViewBinding(MoneyRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoneyRechargeActivity_ViewBinding(final MoneyRechargeActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // findRequiredView throws when the id is absent from the layout, and its message names the
    // field and the method.
    view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.input, "field 'input' and method 'onTextChanged'");
    target.input = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.input, "field 'input'", EditText.class);
    view7f0a070b = view;
    // Only onTextChanged is forwarded; afterTextChanged is handled by the watcher the activity
    // adds in onCreate.
    view7f0a070bTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a070bTextWatcher);
    view = Utils.findRequiredView(source, com.yunduo.video.R.id.btn_submit, "field 'submit' and method 'toCharge'");
    target.submit = Utils.castView(view, com.yunduo.video.R.id.btn_submit, "field 'submit'", Button.class);
    view7f0a0103 = view;
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCharge();
      }
    });
    view = Utils.findRequiredView(source, 2131300907, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, 2131300907, "field 'mBack'", Button.class);
    view7f0a00f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.card, "method 'toCard'");
    view7f0a0754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCard();
      }
    });
  }

  @Override
  public void unbind() {
    MoneyRechargeActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.input = null;
    target.submit = null;
    target.mBack = null;

    ((TextView) view7f0a070b).removeTextChangedListener(view7f0a070bTextWatcher);
    view7f0a070bTextWatcher = null;
    view7f0a070b = null;

    view7f0a0103.setOnClickListener(null);
    view7f0a0103 = null;
    view7f0a00f6.setOnClickListener(null);
    view7f0a00f6 = null;
    view7f0a0754.setOnClickListener(null);
    view7f0a0754 = null;
  }
}
