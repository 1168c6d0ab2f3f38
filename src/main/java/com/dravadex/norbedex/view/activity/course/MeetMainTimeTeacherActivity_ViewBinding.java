/*
 * Connects the activity's fields to views in its layout by id and routes clicks on back and
 * view_bg to viewClick. The constructor does all the lookups, and each one fails if its view is
 * missing. unbind clears every field and detaches both click listeners, and it may run only once
 * per binding. The two click views are kept in their own fields only so unbind can remove their
 * listeners.
 */
package com.dravadex.norbedex.view.activity.course;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.necer.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravadex.norbedex.view.widget.EmptyHintView;
import com.dravadex.norbedex.view.widget.MeetShopCartContentView;
import com.dravadex.norbedex.view.widget.MeetShopCartHeadView;
import com.dravadex.norbedex.view.widget.slidingdrawer.SlidingDrawer;

public class MeetMainTimeTeacherActivity_ViewBinding implements Unbinder {
  private MeetMainTimeTeacherActivity target;

  /**
   * Kept so unbind can remove this view's click listener.
   */
  private View view7f0c049b;

  private View view7f0c0509;

  public MeetMainTimeTeacherActivity_ViewBinding(MeetMainTimeTeacherActivity target) {
    // Without an explicit source view, lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public MeetMainTimeTeacherActivity_ViewBinding(final MeetMainTimeTeacherActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, using this description to name the field and
    // method that needed it.
    view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.back, "field 'mBack' and method 'viewClick'");
    target.mBack = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.back, "field 'mBack'", Button.class);
    view7f0c049b = view;
    // DebouncingOnClickListener ignores taps that follow too quickly after another, so one quick
    // double tap calls viewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // findRequiredViewAsType also checks the view's type and throws on a mismatch.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.drawer = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.drawer, "field 'drawer'", SlidingDrawer.class);
    view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.view_bg, "field 'view_bg' and method 'viewClick'");
    target.view_bg = view;
    view7f0c0509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.handle = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.handle, "field 'handle'", MeetShopCartHeadView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", MeetShopCartContentView.class);
    target.empty = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.empty, "field 'empty'", EmptyHintView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MeetMainTimeTeacherActivity target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.drawer = null;
    target.view_bg = null;
    target.handle = null;
    target.content = null;
    target.empty = null;
    target.recyclerView = null;
    target.swipeToLoadLayout = null;

    // Detaching the listeners means the views no longer hold the old activity through their click
    // handlers.
    view7f0c049b.setOnClickListener(null);
    view7f0c049b = null;
    view7f0c0509.setOnClickListener(null);
    view7f0c0509 = null;
  }
}
