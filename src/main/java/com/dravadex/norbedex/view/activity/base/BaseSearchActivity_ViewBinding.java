/*
 * Looks up the views of a BaseSearchActivity from a root view, stores them in the activity's
 * fields, and wires three clickable views to the activity's cancelSearch, back and tvBack methods.
 * The constructor does all the binding at once, so the activity's fields are usable only after it
 * returns. unbind then clears every field and detaches the three listeners, and it may run only
 * once. The three clickable views are also kept here, because unbind still needs them after the
 * activity's fields are nulled.
 */
package com.dravadex.norbedex.view.activity.base;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hungbot.mingdegk.edu.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravadex.norbedex.view.widget.EmptyHintView;

public class BaseSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private BaseSearchActivity target;

  /**
   * Holds the clickable view apart from the typed field so that unbind can still remove its
   * listener.
   */
  private View mCancelView;
  private View mBackView;
  private View mTvBackView;

  /**
   * Binds against the window's decor view, so any view in the activity's content can be found; the
   * window must already have its content set.
   */
  public BaseSearchActivity_ViewBinding(BaseSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseSearchActivity_ViewBinding(BaseSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is missing or the view
    // has the wrong type, so the layout must contain every view listed here.
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.toolbar_search_edit, "field 'mSearchEdit'", EditText.class);
    target.toolbarSearchEditNew = Utils.findRequiredViewAsType(source, R.id.toolbar_search_edit_new, "field 'toolbarSearchEditNew'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, 2131300778, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    target.mRecylerPart = Utils.findRequiredView(source, R.id.recylerview_part, "field 'mRecylerPart'");
    // The lookup description names both the field and the click method, so a failure reports both
    // users of this view.
    view = Utils.findRequiredView(source, com.yunduo.video.R.id.cancel, "field 'mCancel' and method 'cancelSearch'");
    target.mCancel = Utils.castView(view, com.yunduo.video.R.id.cancel, "field 'mCancel'", ImageView.class);
    mCancelView = view;
    // The listener is debounced, so a rapid second tap is dropped instead of calling cancelSearch
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelSearch();
      }
    });
    target.mRecyclerViewHistory = Utils.findRequiredViewAsType(source, R.id.recylerview_history, "field 'mRecyclerViewHistory'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, com.necer.R.id.title, "field 'mTitle'", TextView.class);
    target.mHistoryPart = Utils.findRequiredViewAsType(source, R.id.layout_history, "field 'mHistoryPart'", LinearLayout.class);
    view = Utils.findRequiredView(source, 2131300907, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, 2131300907, "field 'mBack'", Button.class);
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", EmptyHintView.class);
    target.mHint = Utils.findRequiredViewAsType(source, com.yunduo.video.R.id.hint, "field 'mHint'", TextView.class);
    target.searchClear = Utils.findRequiredViewAsType(source, R.id.search_clear, "field 'searchClear'", TextView.class);
    target.fl_top_view = Utils.findRequiredViewAsType(source, R.id.fl_top_view, "field 'fl_top_view'", FrameLayout.class);
    target.toolbar_search_layout = Utils.findRequiredViewAsType(source, R.id.toolbar_search_layout, "field 'toolbar_search_layout'", RelativeLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.history_view = Utils.findRequiredView(source, R.id.history_view, "field 'history_view'");
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    // Same pattern as the cancel view: the raw view is kept for unbind and each click is forwarded
    // to the activity's tvBack method.
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'tvBack' and method 'tvBack'");
    target.tvBack = Utils.castView(view, R.id.tvBack, "field 'tvBack'", TextView.class);
    mTvBackView = view;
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
    // Copies the target into a local before clearing the field, so a second call sees null and
    // throws instead of clearing fields twice.
    BaseSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field so the activity no longer holds views after unbinding.
    target.mSearchEdit = null;
    target.toolbarSearchEditNew = null;
    target.mRecyclerView = null;
    target.swipeToLoadLayout = null;
    target.mRecylerPart = null;
    target.mCancel = null;
    target.mRecyclerViewHistory = null;
    target.mTitle = null;
    target.mHistoryPart = null;
    target.mBack = null;
    target.emptyView = null;
    target.mHint = null;
    target.searchClear = null;
    target.fl_top_view = null;
    target.toolbar_search_layout = null;
    target.viewLine = null;
    target.history_view = null;
    target.tvHistory = null;
    target.tvBack = null;
    target.imgSearchIcon = null;
    target.toolbarConstraintLayout = null;

    // Listeners are removed through the kept views because the activity's fields are already null
    // here; this also drops the anonymous listeners' reference to the activity.
    mCancelView.setOnClickListener(null);
    mCancelView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
    mTvBackView.setOnClickListener(null);
    mTvBackView = null;
  }
}
