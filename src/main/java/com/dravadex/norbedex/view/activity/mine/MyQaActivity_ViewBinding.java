/*
 * Connects MyQaActivity's annotated fields to views in its layout by id, and sends clicks on the
 * back button to back(). unbind reverses this: it clears the fields and removes the click
 * listener.
 */
package com.dravadex.norbedex.view.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hungbot.mingdegk.edu.R;

import com.flyco.tablayout.SlidingTabLayout;

public class MyQaActivity_ViewBinding implements Unbinder {
  private MyQaActivity target;

  private View mBackView;

  public MyQaActivity_ViewBinding(MyQaActivity target) {
    // Searches the window's decor view, so it must run after setContentView, as it does in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public MyQaActivity_ViewBinding(final MyQaActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is not in the layout. This makes a
    // missing view fail here rather than later.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    mBackView = view;
    // The debouncing listener filters out rapid repeated taps, so finish() is not triggered twice
    // by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.slidingtablayout = Utils.findRequiredViewAsType(source, R.id.slidingtablayout, "field 'slidingtablayout'", SlidingTabLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, com.necer.R.id.title, "field 'mTitle'", TextView.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, com.yunduo.video.R.id.vp_content, "field 'mVpContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyQaActivity target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.slidingtablayout = null;
    target.mTitle = null;
    target.mVpContent = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
