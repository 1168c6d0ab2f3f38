/*
 * Binds MyWorkActivity's views and back-button click, then clears them again on unbind. The
 * constructor looks up each required view in the window's decor view and assigns it to the
 * activity field. The back button's click is routed to MyWorkActivity.mBack through a debouncing
 * listener. unbind nulls every field and detaches that listener.
 */
package com.dravadex.norbedex.view.activity.mine.myHomeWork;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.necer.R;

public class MyWorkActivity_ViewBinding implements Unbinder {
  private MyWorkActivity target;

  private View mBackView;

  /**
   * Uses the window's decor view as the root for all view lookups.
   */
  public MyWorkActivity_ViewBinding(MyWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyWorkActivity_ViewBinding(final MyWorkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout, naming the field in its message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.fl_top_view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.fl_top_view, "field 'fl_top_view'");
    view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.toolbar_left, "field 'mBack' and method 'mBack'");
    target.mBack = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.toolbar_left, "field 'mBack'", Button.class);
    // Kept so unbind can detach the click listener.
    mBackView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so mBack, which calls finish, runs once
    // per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mBack();
      }
    });
    target.myWorkVp = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.my_work_vp, "field 'myWorkVp'", ViewPager.class);
    target.myWorkTab = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.my_work_tab, "field 'myWorkTab'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    MyWorkActivity target = this.target;
    // Unbinding twice is an error: target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.fl_top_view = null;
    target.mBack = null;
    target.myWorkVp = null;
    target.myWorkTab = null;

    // Detaching the listener releases its reference to the activity.
    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
