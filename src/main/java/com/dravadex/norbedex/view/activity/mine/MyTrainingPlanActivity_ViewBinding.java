/*
 * Connects MyTrainingPlanActivity's back button, tab layout, title and pager fields to views under
 * a root view, and sends the back button's debounced click to target.back(). The one-argument
 * constructor uses the window's decor view as that root. unbind reverses this once: it nulls the
 * four fields and detaches the click listener, and a second call throws.
 */
package com.dravadex.norbedex.view.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hungbot.mingdegk.edu.R;

import com.flyco.tablayout.SlidingTabLayout;
import com.dravadex.norbedex.view.widget.NoScrollViewPager;

public class MyTrainingPlanActivity_ViewBinding implements Unbinder {
  private MyTrainingPlanActivity target;

  private View view7f09122b;

  public MyTrainingPlanActivity_ViewBinding(MyTrainingPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyTrainingPlanActivity_ViewBinding(final MyTrainingPlanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and its message names both the field and the
    // method. The same view is stored as view7f09122b so that unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    view7f09122b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.slidingtablayout = Utils.findRequiredViewAsType(source, R.id.slidingtablayout, "field 'slidingtablayout'", SlidingTabLayout.class);
    // The title and pager ids come from R classes of other packages, so the layout must use
    // exactly those ids.
    target.mTitle = Utils.findRequiredViewAsType(source, com.necer.R.id.title, "field 'mTitle'", TextView.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, com.yunduo.video.R.id.vp_content, "field 'mVpContent'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    MyTrainingPlanActivity target = this.target;
    // The target reference doubles as the bound flag. Unbinding twice therefore fails fast instead
    // of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.slidingtablayout = null;
    target.mTitle = null;
    target.mVpContent = null;

    view7f09122b.setOnClickListener(null);
    view7f09122b = null;
  }
}
