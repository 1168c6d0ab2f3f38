/*
 * Connects MeetMainActivity's annotated fields to views found by id under a root view and routes
 * clicks on the back button and the background view to viewClick; unbind reverses this. Every
 * lookup is required, so a layout missing any of these ids fails in the constructor rather than
 * later.
 */
package com.dravadex.norbedex.view.activity.course;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hungbot.mingdegk.edu.R;

import com.flyco.tablayout.SegmentTabLayout;
import com.dravadex.norbedex.view.widget.MeetShopCartContentView;
import com.dravadex.norbedex.view.widget.MeetShopCartHeadView;
import com.dravadex.norbedex.view.widget.NoScrollViewPager;
import com.dravadex.norbedex.view.widget.slidingdrawer.SlidingDrawer;

public class MeetMainActivity_ViewBinding implements Unbinder {
  private MeetMainActivity target;

  private View mBackView;

  private View viewBgView;

  /**
   * Searches from the window's decor view, so the content view must already be set, as onCreate
   * does before binding.
   */
  public MeetMainActivity_ViewBinding(MeetMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeetMainActivity_ViewBinding(final MeetMainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'viewClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", Button.class);
    // The back view is kept only so unbind can remove its click listener.
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both click listeners forward the clicked view, and viewClick picks its action by the
        // view's id.
        target.viewClick(p0);
      }
    });
    target.segmentTabLayout = Utils.findRequiredViewAsType(source, R.id.segmentTabLayout, "field 'segmentTabLayout'", SegmentTabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, com.yunduo.video.R.id.view_pager, "field 'view_pager'", NoScrollViewPager.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", SlidingDrawer.class);
    view = Utils.findRequiredView(source, R.id.view_bg, "field 'view_bg' and method 'viewClick'");
    target.view_bg = view;
    viewBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.handle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'handle'", MeetShopCartHeadView.class);
    // Looked up with an id from com.necer.R, matching the id on the field's annotation.
    target.content = Utils.findRequiredViewAsType(source, com.necer.R.id.content, "field 'content'", MeetShopCartContentView.class);
  }

  @Override
  public void unbind() {
    MeetMainActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.segmentTabLayout = null;
    target.view_pager = null;
    target.drawer = null;
    target.view_bg = null;
    target.handle = null;
    target.content = null;

    // Removing the listeners stops the views from keeping the activity reachable through their
    // click handlers.
    mBackView.setOnClickListener(null);
    mBackView = null;
    viewBgView.setOnClickListener(null);
    viewBgView = null;
  }
}
