/*
 * Links a MyMsgActivity's title, back button, toolbar line, right action button, tab strip and
 * pager to the activity's fields, and routes taps on the two buttons to its back and doRightAction
 * methods. The one-argument constructor searches the activity window's decor view, while the other
 * searches whatever root is passed in. A required lookup throws if its view is missing or has the
 * wrong type. unbind reverses everything and may run only once.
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

public class MyMsgActivity_ViewBinding implements Unbinder {
  private MyMsgActivity target;

  /**
   * Held only so unbind can detach the back listener; the activity's own mBack reference is
   * cleared separately.
   */
  private View backClickView;

  private View rightActionClickView;

  public MyMsgActivity_ViewBinding(MyMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyMsgActivity_ViewBinding(final MyMsgActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, 2131300907, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, 2131300907, "field 'mBack'", Button.class);
    backClickView = view;
    // The debouncing listener ignores further taps until the main thread re-enables clicks, so a
    // quick double tap calls back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.toolbar_line = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.toolbar_line, "field 'toolbar_line'");
    view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.toolbar_right_ib, "field 'mRightAction' and method 'doRightAction'");
    target.mRightAction = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.toolbar_right_ib, "field 'mRightAction'", Button.class);
    rightActionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doRightAction();
      }
    });
    target.slidingtablayout = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.slidingtablayout, "field 'slidingtablayout'", SlidingTabLayout.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, com.yunduo.video.R.id.vp_content, "field 'mVpContent'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    MyMsgActivity target = this.target;
    // Clearing target before anything else makes a second unbind fail here instead of nulling
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBack = null;
    target.toolbar_line = null;
    target.mRightAction = null;
    target.slidingtablayout = null;
    target.mVpContent = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so a view
    // that outlives unbind does not keep the activity reachable.
    backClickView.setOnClickListener(null);
    backClickView = null;
    rightActionClickView.setOnClickListener(null);
    rightActionClickView = null;
  }
}
