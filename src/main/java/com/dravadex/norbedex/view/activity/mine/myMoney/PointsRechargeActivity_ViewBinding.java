/*
 * Connects PointsRechargeActivity's view fields and handlers to its layout, and later removes
 * those connections. The constructor looks up each required view by id and stores it in the
 * activity. It adds a text watcher on the input and debounced click listeners on submit and back.
 * It keeps the three listened-to views so that unbind can detach their listeners. unbind clears
 * the activity's view fields and those listeners, and it may be called only once.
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

import cn.hungbot.mingdegk.edu.R;

public class PointsRechargeActivity_ViewBinding implements Unbinder {
  private PointsRechargeActivity target;

  private View inputField;

  private TextWatcher inputTextWatcher;

  private View submitField;

  private View backField;

  public PointsRechargeActivity_ViewBinding(PointsRechargeActivity target) {
    // Uses the window's decor view as the root, so the content view has to be set first, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public PointsRechargeActivity_ViewBinding(final PointsRechargeActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ration = Utils.findRequiredViewAsType(source, R.id.ration, "field 'ration'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.input, "field 'input' and method 'onTextChanged'");
    target.input = Utils.castView(view, R.id.input, "field 'input'", EditText.class);
    inputField = view;
    // Only onTextChanged is forwarded to the activity; the before and after callbacks do nothing.
    inputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(inputTextWatcher);
    target.RMB = Utils.findRequiredViewAsType(source, R.id.RMB, "field 'RMB'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'submit' and method 'submit'");
    target.submit = Utils.castView(view, R.id.btn_submit, "field 'submit'", Button.class);
    submitField = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, which
    // limits repeated submit calls from quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.buy = Utils.findRequiredViewAsType(source, R.id.tv_points_buy, "field 'buy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", Button.class);
    backField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    PointsRechargeActivity target = this.target;
    // A second unbind fails here instead of working on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ration = null;
    target.input = null;
    target.RMB = null;
    target.submit = null;
    target.buy = null;
    target.mBack = null;

    ((TextView) inputField).removeTextChangedListener(inputTextWatcher);
    // The watcher is detached first and only then dropped, so the input stops calling into the
    // activity.
    inputTextWatcher = null;
    inputField = null;
    // Clearing the click listeners releases the anonymous handlers that hold a reference to the
    // activity.
    submitField.setOnClickListener(null);
    submitField = null;
    backField.setOnClickListener(null);
    backField = null;
  }
}
