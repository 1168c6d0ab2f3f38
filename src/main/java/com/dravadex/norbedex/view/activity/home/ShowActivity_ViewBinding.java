/*
 * Connects ShowActivity's image, skip text and background layout to the layout's views, and makes
 * a tap on the background call onClickImage. The background view is also held in a field of this
 * binding so unbind can remove its listener after clearing the activity's fields. A second unbind
 * throws.
 */
package com.dravadex.norbedex.view.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hungbot.mingdegk.edu.R;

public class ShowActivity_ViewBinding implements Unbinder {
  private ShowActivity target;

  private View view7f090f9e;

  public ShowActivity_ViewBinding(ShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowActivity_ViewBinding(final ShowActivity target, View source) {
    this.target = target;

    View view;
    target.show = Utils.findRequiredViewAsType(source, R.id.show_image, "field 'show'", ImageView.class);
    // showTxtSkip gets a field but no listener here, so this binding adds no click handling to it.
    target.showTxtSkip = Utils.findRequiredViewAsType(source, R.id.showTxtSkip, "field 'showTxtSkip'", TextView.class);
    view = Utils.findRequiredView(source, com.yunduo.video.R.id.rl_all, "field 'rl_all' and method 'onClickImage'");
    target.rl_all = Utils.castView(view, com.yunduo.video.R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
    view7f090f9e = view;
    // The debouncing listener guards against a rapid second tap running onClickImage twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImage();
      }
    });
  }

  @Override
  public void unbind() {
    ShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.show = null;
    target.showTxtSkip = null;
    target.rl_all = null;

    // The listener references the activity, so it is removed before the view reference is dropped.
    view7f090f9e.setOnClickListener(null);
    view7f090f9e = null;
  }
}
