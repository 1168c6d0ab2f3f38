/*
 * Connects SchoolScanLoginActivity's view fields to views in its layout and later releases them.
 * Binding looks up each id under a root view, which is either passed in or is the window's decor
 * view. A view that is missing, or that has the wrong class, makes the lookup throw. unbind clears
 * every bound field and may be called only once.
 */
package com.dravadex.norbedex.view.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hungbot.mingdegk.edu.R;

import com.flyco.tablayout.SlidingTabLayout;

public class SchoolScanLoginActivity_ViewBinding implements Unbinder {
  private SchoolScanLoginActivity target;

  public SchoolScanLoginActivity_ViewBinding(SchoolScanLoginActivity target) {
    // Uses the whole window as the search root, so the activity's content view must already be set
    // or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public SchoolScanLoginActivity_ViewBinding(SchoolScanLoginActivity target, View source) {
    this.target = target;

    target.yd_viewpager = Utils.findRequiredViewAsType(source, R.id.yd_viewpager, "field 'yd_viewpager'", ViewPager.class);
    target.yd_tab = Utils.findRequiredViewAsType(source, R.id.yd_tab, "field 'yd_tab'", SlidingTabLayout.class);
    target.title = Utils.findRequiredViewAsType(source, com.necer.R.id.title, "field 'title'", TextView.class);
    target.toolbar_back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbar_back'", Button.class);
    // These three are bound as plain View, so no class check is made on them.
    target.yd_view_dirve_top = Utils.findRequiredView(source, R.id.yd_view_dirve_top, "field 'yd_view_dirve_top'");
    target.yd_rl_all = Utils.findRequiredView(source, R.id.yd_rl_all, "field 'yd_rl_all'");
    target.show = Utils.findRequiredViewAsType(source, R.id.show_image, "field 'show'", ImageView.class);
    target.yd_scan_li = Utils.findRequiredView(source, R.id.yd_scan_li, "field 'yd_scan_li'");
  }

  @Override
  public void unbind() {
    SchoolScanLoginActivity target = this.target;
    // Clearing target first marks the binding as used up, so a second unbind throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yd_viewpager = null;
    target.yd_tab = null;
    target.title = null;
    target.toolbar_back = null;
    target.yd_view_dirve_top = null;
    target.yd_rl_all = null;
    target.show = null;
    target.yd_scan_li = null;
  }
}
