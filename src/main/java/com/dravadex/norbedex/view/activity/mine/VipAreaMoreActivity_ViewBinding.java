/*
 * Connects five views under a root view to VipAreaMoreActivity's fields, taking ids from more than
 * one R class, and attaches a debounced back handler. The one-argument constructor starts the
 * lookup at the window's decor view. Each lookup throws if its view is missing or has the wrong
 * type, so the layout must contain all five.
 */
package com.dravadex.norbedex.view.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.necer.R;
import com.dravadex.norbedex.view.widget.Home4SlidingTabLayout;
import com.dravadex.norbedex.view.widget.NoScrollViewPager;

/**
 * Binds VipAreaMoreActivity's views and its back click; unbind() undoes every step.
 */
public class VipAreaMoreActivity_ViewBinding implements Unbinder {
  private VipAreaMoreActivity target;

  private View view7f09122f;

  public VipAreaMoreActivity_ViewBinding(VipAreaMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipAreaMoreActivity_ViewBinding(final VipAreaMoreActivity target, View source) {
    this.target = target;

    View view;
    // The back button field and the clickable view are looked up separately. mBack holds the
    // toolbar_left view, while the click handler goes on the view with the numeric id below.
    target.mBack = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.toolbar_left, "field 'mBack'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, com.yunduo.video.R.id.vp_content, "field 'mVpContent'", NoScrollViewPager.class);
    target.slidingtablayout4 = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.slidingtablayout4, "field 'slidingtablayout4'", Home4SlidingTabLayout.class);
    // toolbar_bottom is kept as a plain View with no cast.
    target.toolbar_bottom_line = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.toolbar_bottom, "field 'toolbar_bottom_line'");
    view = Utils.findRequiredView(source, 2131300911, "method 'back'");
    // Kept so that unbind can remove the listener from this exact view.
    view7f09122f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    VipAreaMoreActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mVpContent = null;
    target.slidingtablayout4 = null;
    target.toolbar_bottom_line = null;

    view7f09122f.setOnClickListener(null);
    view7f09122f = null;
  }
}
