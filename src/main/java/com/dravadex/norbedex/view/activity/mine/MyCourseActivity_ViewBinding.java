/*
 * Binds MyCourseActivity's toolbar buttons, title, list, refresh layout and empty hint from a root
 * view, and hooks a click listener that calls back(). The one-argument constructor uses the
 * activity window's decor view as that root. Each lookup is required, so a missing view or one of
 * the wrong type throws while binding rather than later. unbind clears every bound field and
 * detaches the stored listener.
 */
package com.dravadex.norbedex.view.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hungbot.mingdegk.edu.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravadex.norbedex.view.widget.EmptyHintView;

public class MyCourseActivity_ViewBinding implements Unbinder {
  private MyCourseActivity target;

  private View view7f09122f;

  public MyCourseActivity_ViewBinding(MyCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCourseActivity_ViewBinding(final MyCourseActivity target, View source) {
    this.target = target;

    View view;
    target.mBack = Utils.findRequiredViewAsType(source, R.id.toolbar_left, "field 'mBack'", Button.class);
    // The title id comes from a library's R class, not the app's.
    target.mTitle = Utils.findRequiredViewAsType(source, com.necer.R.id.title, "field 'mTitle'", TextView.class);
    target.mMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'mMenu'", Button.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, 2131300778, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, 2131299274, "field 'empty'", EmptyHintView.class);
    view = Utils.findRequiredView(source, 2131300911, "method 'back'");
    // The clicked view is kept so unbind can remove its listener.
    view7f09122f = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
    // doesn't call back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    MyCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so a second unbind fails on the check above.
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mMenu = null;
    target.mRecyclerView = null;
    target.swipeToLoadLayout = null;
    target.empty = null;

    view7f09122f.setOnClickListener(null);
    view7f09122f = null;
  }
}
