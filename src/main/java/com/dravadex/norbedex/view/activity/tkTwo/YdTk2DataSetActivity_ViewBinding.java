/*
 * Binds the views of `YdTk2DataSetActivity`: the constructor looks up each required view in the
 * source view and stores it in the target's field, and it attaches debouncing click listeners that
 * call `preYear` and `nextYear` on the two arrow images. `unbind` clears every field and removes
 * both listeners, and it may run only once, because a second call throws. The target's layout must
 * already be set before the one-argument constructor runs, since lookups start from the window's
 * decor view.
 */
package com.dravadex.norbedex.view.activity.tkTwo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hungbot.mingdegk.edu.R;

import com.dravadex.norbedex.view.widget.CustomToolbar;
import com.dravadex.norbedex.view.widget.YdTk2NullView;
import com.dravadex.norbedex.view.widget.tiku.GraphicView;
import com.dravadex.norbedex.view.widget.tiku.StatisticTabsView;
import com.flyco.tablayout.SegmentTabLayout;

public class YdTk2DataSetActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in `unbind`; a null value marks the bindings as already released.
   */
  private YdTk2DataSetActivity target;

  /**
   * Kept only so `unbind` can remove the click listener from the previous-year arrow.
   */
  private View view7f091601;

  /**
   * Kept only so `unbind` can remove the click listener from the next-year arrow.
   */
  private View view7f091600;

  public YdTk2DataSetActivity_ViewBinding(YdTk2DataSetActivity target) {
    // Uses the window's decor view as the root, so `setContentView` must have run on the target.
    this(target, target.getWindow().getDecorView());
  }

  public YdTk2DataSetActivity_ViewBinding(final YdTk2DataSetActivity target, View source) {
    this.target = target;

    View view;
    // The toolbar id comes from a different R class than the other ids.
    target.toolbar = Utils.findRequiredViewAsType(source, com.yunduo.video.R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.tabs_time = Utils.findRequiredViewAsType(source, R.id.tabs_time, "field 'tabs_time'", SegmentTabLayout.class);
    target.null_view = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_null_view, "field 'null_view'", YdTk2NullView.class);
    target.yd_tk2_id_question_count = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_question_count, "field 'yd_tk2_id_question_count'", TextView.class);
    target.yd_tk2_id_accuracy = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_accuracy, "field 'yd_tk2_id_accuracy'", TextView.class);
    target.yd_tk2_id_kb_count = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_duration, "field 'yd_tk2_id_kb_count'", TextView.class);
    target.yd_tk2_id_question_count_title = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_question_count_title, "field 'yd_tk2_id_question_count_title'", TextView.class);
    target.yd_tk2_id_accuracy_title = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_accuracy_title, "field 'yd_tk2_id_accuracy_title'", TextView.class);
    target.yd_tk2_id_kb_count_title = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_duration_title, "field 'yd_tk2_id_kb_count_title'", TextView.class);
    target.ydTkidStaticsTitle = Utils.findRequiredViewAsType(source, R.id.yd_tiku2_id_statics_title, "field 'ydTkidStaticsTitle'", TextView.class);
    target.tabs_statics = Utils.findRequiredViewAsType(source, R.id.yd_tiku2_tabs_statics, "field 'tabs_statics'", StatisticTabsView.class);
    target.graphicView = Utils.findRequiredViewAsType(source, R.id.yd_tk2_gv, "field 'graphicView'", GraphicView.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.yd_tiku2_unit, "field 'unit'", TextView.class);
    // The description text names the field and the method; ButterKnife puts it in the error it
    // raises when the view is absent from the layout.
    view = Utils.findRequiredView(source, R.id.yd_tiku2_id_statics_pre, "field 'statics_pre' and method 'preYear'");
    target.statics_pre = Utils.castView(view, R.id.yd_tiku2_id_statics_pre, "field 'statics_pre'", ImageView.class);
    view7f091601 = view;
    // ButterKnife's debouncing listener drops a click that comes right after another, so a fast
    // double tap moves one year only.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.preYear();
      }
    });
    view = Utils.findRequiredView(source, R.id.yd_tiku2_id_statics_next, "field 'statics_next' and method 'nextYear'");
    target.statics_next = Utils.castView(view, R.id.yd_tiku2_id_statics_next, "field 'statics_next'", ImageView.class);
    view7f091600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextYear();
      }
    });
    target.year = Utils.findRequiredViewAsType(source, R.id.yd_tiku2_id_year, "field 'year'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.yd_tik2_id_contentView, "field 'contentView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    YdTk2DataSetActivity target = this.target;
    // Calling `unbind` twice fails here rather than touching a released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabs_time = null;
    target.null_view = null;
    target.yd_tk2_id_question_count = null;
    target.yd_tk2_id_accuracy = null;
    target.yd_tk2_id_kb_count = null;
    target.yd_tk2_id_question_count_title = null;
    target.yd_tk2_id_accuracy_title = null;
    target.yd_tk2_id_kb_count_title = null;
    target.ydTkidStaticsTitle = null;
    target.tabs_statics = null;
    target.graphicView = null;
    target.unit = null;
    target.statics_pre = null;
    target.statics_next = null;
    target.year = null;
    target.contentView = null;

    // Removing the listeners keeps the views from still calling into the released activity.
    view7f091601.setOnClickListener(null);
    view7f091601 = null;
    view7f091600.setOnClickListener(null);
    view7f091600 = null;
  }
}
