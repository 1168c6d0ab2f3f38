/*
 * Connects PerfectInfoOldActivity's view fields to views found under a root view and wires the
 * back button's click to the activity's back(). The constructor looks up every field at once.
 * unbind() nulls those fields, detaches the click listener and can run only once per binding.
 */
package com.dravadex.norbedex.view.activity.mine.perfectinfo;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.necer.R;

public class PerfectInfoOldActivity_ViewBinding implements Unbinder {
  private PerfectInfoOldActivity target;

  private View mBackView;

  public PerfectInfoOldActivity_ViewBinding(PerfectInfoOldActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public PerfectInfoOldActivity_ViewBinding(final PerfectInfoOldActivity target, View source) {
    this.target = target;

    // findRequired lookups throw an IllegalStateException naming the field when the view is
    // missing, which makes a layout mismatch fail here rather than later as a null field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, 2131300907, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, 2131300907, "field 'mBack'", Button.class);
    // Kept so that unbind() can remove this listener; the field reference alone would not allow it
    // once cleared.
    mBackView = view;
    // A debouncing listener ignores a click that arrives before the previous one has been
    // dispatched, so a double tap calls back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.ll_layout = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.perfectInfoTitleName = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.tv_perfect_info_title_name, "field 'perfectInfoTitleName'", TextView.class);
    target.commit = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.info_btn_commit, "field 'commit'", Button.class);
  }

  @Override
  public void unbind() {
    PerfectInfoOldActivity target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBack = null;
    target.ll_layout = null;
    target.perfectInfoTitleName = null;
    target.commit = null;

    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
