/*
 * Looks up the scanner screen's views by id, stores them in the activity's fields and wires two
 * debounced click handlers; unbind reverses all of it. It must be built after the activity's
 * layout is set, since each lookup is required and throws when its id is missing.
 */
package com.dravadex.norbedex.view.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hungbot.mingdegk.edu.R;

/**
 * Binds the scanner's toolbar, content and picture views. The back button calls back() and the
 * album text calls chosePicture().
 */
public class CaptureActivity_ViewBinding implements Unbinder {
  private CaptureActivity target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View viewToolbarBack;

  private View viewToolbarRightText;

  public CaptureActivity_ViewBinding(CaptureActivity target) {
    // With no root given, the window's decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public CaptureActivity_ViewBinding(final CaptureActivity target, View source) {
    this.target = target;

    View view;
    target.yd_rl_all = Utils.findRequiredViewAsType(source, R.id.yd_rl_all, "field 'yd_rl_all'", RelativeLayout.class);
    target.show = Utils.findRequiredViewAsType(source, R.id.show_image, "field 'show'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_back' and method 'back'");
    target.toolbar_back = Utils.castView(view, R.id.toolbar_back, "field 'toolbar_back'", Button.class);
    viewToolbarBack = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the first, so a double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, com.necer.R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_text, "field 'toolbar_right_text' and method 'chosePicture'");
    target.toolbar_right_text = Utils.castView(view, R.id.toolbar_right_text, "field 'toolbar_right_text'", TextView.class);
    viewToolbarRightText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chosePicture();
      }
    });
    target.fl_top_view = Utils.findRequiredView(source, R.id.fl_top_view, "field 'fl_top_view'");
    target.fr_cotent = Utils.findRequiredView(source, R.id.fr_cotent, "field 'fr_cotent'");
  }

  @Override
  public void unbind() {
    CaptureActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yd_rl_all = null;
    target.show = null;
    target.toolbar_back = null;
    target.mTitle = null;
    target.toolbar_right_text = null;
    target.fl_top_view = null;
    target.fr_cotent = null;

    // Removing the listeners drops their hold on the activity after unbinding.
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
    viewToolbarRightText.setOnClickListener(null);
    viewToolbarRightText = null;
  }
}
