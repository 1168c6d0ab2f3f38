/*
 * Binds BaseSearchNewActivity's views from a root view into its fields and routes clicks on three
 * views to cancelSearch, back and tvBack. The constructor does the whole lookup up front; unbind
 * later nulls every field and detaches the listeners, and a second unbind throws. The bound set
 * matches the activity's annotated fields, including the empty-state container and the toolbar
 * line that onCreate uses right after binding.
 */
package com.dravadex.norbedex.view.activity.base;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hungbot.mingdegk.edu.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravadex.norbedex.view.widget.EmptyHintDefaultView;

public class BaseSearchNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses null to detect a repeated call.
   */
  private BaseSearchNewActivity target;

  /**
   * Raw clickable views, kept only so that unbind can clear their listeners.
   */
  private View mCancelView;
  private View mBackView;
  private View mTvBackView;

  /**
   * Uses the window's decor view as the search root, so binding must happen after the activity's
   * content is set, as onCreate does.
   */
  public BaseSearchNewActivity_ViewBinding(BaseSearchNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseSearchNewActivity_ViewBinding(BaseSearchNewActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type raises an exception naming the field, so
    // activity_base_search_new must contain each view looked up here.
    target.toolbarSearchEditNew = Utils.findRequiredViewAsType(source, R.id.toolbar_search_edit_new, "field 'toolbarSearchEditNew'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, 2131300778, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    target.mRecylerPart = Utils.findRequiredView(source, R.id.recylerview_part, "field 'mRecylerPart'");
    view = Utils.findRequiredView(source, com.yunduo.video.R.id.cancel, "field 'mCancel' and method 'cancelSearch'");
    target.mCancel = Utils.castView(view, com.yunduo.video.R.id.cancel, "field 'mCancel'", ImageView.class);
    mCancelView = view;
    // The debounced listener ignores a quick repeat tap, so cancelSearch runs once per burst of
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelSearch();
      }
    });
    target.mRecyclerViewHistory = Utils.findRequiredViewAsType(source, R.id.recylerview_history, "field 'mRecyclerViewHistory'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, com.necer.R.id.title, "field 'mTitle'", TextView.class);
    target.mHistoryPart = Utils.findRequiredViewAsType(source, R.id.layout_history, "field 'mHistoryPart'", LinearLayout.class);
    // The empty-state container is needed by showEmptyHintView and showContentView.
    target.li_empty = Utils.findRequiredViewAsType(source, R.id.li_empty, "field 'li_empty'", LinearLayout.class);
    // Bound here because onCreate hides this view immediately after binding.
    target.toolbar_line = Utils.findRequiredView(source, R.id.toolbar_line, "field 'toolbar_line'");
    view = Utils.findRequiredView(source, 2131300907, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, 2131300907, "field 'mBack'", Button.class);
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", EmptyHintDefaultView.class);
    target.mHint = Utils.findRequiredViewAsType(source, com.yunduo.video.R.id.hint, "field 'mHint'", TextView.class);
    target.searchClear = Utils.findRequiredViewAsType(source, R.id.search_clear, "field 'searchClear'", TextView.class);
    target.fl_top_view = Utils.findRequiredViewAsType(source, R.id.fl_top_view, "field 'fl_top_view'", FrameLayout.class);
    target.history_view = Utils.findRequiredView(source, R.id.history_view, "field 'history_view'");
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'tvBack' and method 'tvBack'");
    target.tvBack = Utils.castView(view, R.id.tvBack, "field 'tvBack'", TextView.class);
    mTvBackView = view;
    // Forwards to tvBack, which hides the keyboard if it is shown and then finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvBack();
      }
    });
    target.imgSearchIcon = Utils.findRequiredViewAsType(source, R.id.img_search_icon, "field 'imgSearchIcon'", ImageView.class);
    target.toolbarConstraintLayout = Utils.findRequiredViewAsType(source, R.id.toolbarConstraintLayout, "field 'toolbarConstraintLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // Reading and clearing the target first makes a repeated unbind throw instead of running on
    // fields that are already null.
    BaseSearchNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarSearchEditNew = null;
    target.mRecyclerView = null;
    target.swipeToLoadLayout = null;
    target.mRecylerPart = null;
    target.mCancel = null;
    target.mRecyclerViewHistory = null;
    target.mTitle = null;
    target.mHistoryPart = null;
    target.li_empty = null;
    target.toolbar_line = null;
    target.mBack = null;
    target.emptyView = null;
    target.mHint = null;
    target.searchClear = null;
    target.fl_top_view = null;
    target.history_view = null;
    target.tvHistory = null;
    target.tvBack = null;
    target.imgSearchIcon = null;
    target.toolbarConstraintLayout = null;

    // The listeners are removed through the kept views, since the activity's fields were nulled
    // above; this also releases the listeners' hold on the activity.
    mCancelView.setOnClickListener(null);
    mCancelView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
    mTvBackView.setOnClickListener(null);
    mTvBackView = null;
  }
}
