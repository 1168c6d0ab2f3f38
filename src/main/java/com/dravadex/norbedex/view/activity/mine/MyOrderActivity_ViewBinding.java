/*
 * Links a MyOrderActivity's title, back button, pager and tab strip to its fields, and routes
 * back-button taps to its back method. The one-argument constructor searches the activity window's
 * decor view. Each required lookup throws if its view is missing or has the wrong type. unbind
 * nulls the bound fields, detaches the back listener, and throws if it is called again.
 */
package com.dravadex.norbedex.view.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.necer.R;
import com.dravadex.norbedex.view.widget.NoScrollViewPager;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  /**
   * Kept only so unbind can remove the back button's listener.
   */
  private View backClickView;

  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, 2131300907, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, 2131300907, "field 'mBack'", Button.class);
    backClickView = view;
    // Debounced, so a burst of taps before clicks are re-enabled calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mVpContent = Utils.findRequiredViewAsType(source, com.yunduo.video.R.id.vp_content, "field 'mVpContent'", NoScrollViewPager.class);
    target.slidingtablayout = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.tl_2, "field 'slidingtablayout'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    MyOrderActivity target = this.target;
    // A null target means unbind has already run, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBack = null;
    target.mVpContent = null;
    target.slidingtablayout = null;

    // Detaching the listener releases the anonymous listener's reference to the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
