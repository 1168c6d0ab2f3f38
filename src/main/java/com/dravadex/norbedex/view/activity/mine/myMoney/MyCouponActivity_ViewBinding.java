/*
 * ButterKnife binding for MyCouponActivity. The constructor looks up the toolbar buttons, title,
 * pager and tab strip in the source view and stores them in the activity's fields. The left
 * toolbar button also gets a debounced click listener that calls back(). unbind() clears all of
 * these references and may be called only once.
 */
package com.dravadex.norbedex.view.activity.mine.myMoney;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hungbot.mingdegk.edu.R;

import com.flyco.tablayout.SlidingTabLayout;

public class MyCouponActivity_ViewBinding implements Unbinder {
  private MyCouponActivity target;

  /**
   * Kept only so unbind() can detach the click listener from the back button.
   */
  private View toolbarLeftView;

  public MyCouponActivity_ViewBinding(MyCouponActivity target) {
    // Binding against the window's decor view lets the lookup find views anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyCouponActivity_ViewBinding(MyCouponActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the message string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    toolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mExchange = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'mExchange'", Button.class);
    // The title view's id comes from the com.necer resource class, not from the app's own R.
    target.mTitle = Utils.findRequiredViewAsType(source, com.necer.R.id.title, "field 'mTitle'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.slidingtablayout, "field 'mTabs'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    MyCouponActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mExchange = null;
    target.mTitle = null;
    target.mViewPager = null;
    target.mTabs = null;

    // Removing the listener drops the anonymous class that captures the activity, so the view no
    // longer keeps it reachable.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
  }
}
