/*
 * Connects ConfirmIntoDialog's fields and click handlers to its views. Each view is looked up by
 * id in the given root, cast to the field's type and stored on the dialog. The cancel text, the
 * image and the confirm button also get click listeners that call clickCancel, changeImage and
 * confirm. unbind reverses this once, clearing the fields and removing the listeners.
 */
package com.norbedex.edu.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yunduo.video.R;

public class ConfirmIntoDialog_ViewBinding implements Unbinder {
  private ConfirmIntoDialog target;

  private View cancelView;
  private View imageView;
  private View confirmView;

  public ConfirmIntoDialog_ViewBinding(ConfirmIntoDialog target) {
    // Uses the decor view, so the dialog's content view must already be set; ConfirmIntoDialog
    // sets it before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmIntoDialog_ViewBinding(final ConfirmIntoDialog target, View source) {
    this.target = target;

    // A missing view throws, and the quoted text names the field in the error message.
    target.confirmDialogTitle = Utils.findRequiredViewAsType(source, R.id.confirm_dialog_title, "field 'confirmDialogTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, bokecc.livesdk.R.id.tv_cancel, "field 'tvCancel' and method 'clickCancel'");
    target.tvCancel = Utils.castView(view, bokecc.livesdk.R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    // The debouncing listener drops extra clicks that arrive in quick succession, so a double tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
    target.edInput = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.ed_input, "field 'edInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'changeImage'");
    target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
    imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_dialog_configm, "field 'confirm' and method 'confirm'");
    target.confirm = Utils.castView(view, R.id.confirm_dialog_configm, "field 'confirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmIntoDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirmDialogTitle = null;
    target.tvCancel = null;
    target.edInput = null;
    target.ivImage = null;
    target.confirm = null;

    // Removing the listeners drops the anonymous classes' references to the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    imageView.setOnClickListener(null);
    imageView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
