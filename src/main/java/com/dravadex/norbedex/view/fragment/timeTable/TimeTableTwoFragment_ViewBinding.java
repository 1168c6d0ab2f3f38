/*
 * Connects a TimeTableTwoFragment to its inflated layout. The constructor looks up each required
 * child view by id, casts it and stores it in the fragment's fields. It also attaches debounced
 * click listeners that send the back button to viewClick and both calendar arrows to onViewClick.
 * The three clickable views are kept in this object's own fields so unbind can detach their
 * listeners. unbind may run once, after the constructor: it nulls the fragment fields, removes the
 * listeners, then lets the base class release its own bindings.
 */
package com.dravadex.norbedex.view.fragment.timeTable;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lqr.recyclerview.LQRRecyclerView;
import com.necer.R;
import com.necer.calendar.Miui9Calendar;
import com.dravadex.norbedex.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.norbedex.view.widget.YdADView;

public class TimeTableTwoFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held only between construction and unbind; unbind treats null here as the sign that bindings
   * were already cleared.
   */
  private TimeTableTwoFragment target;

  /**
   * Back button view, kept so unbind can still reach it to clear its listener after the fragment's
   * field is nulled.
   */
  private View view7f09122b;

  /**
   * Previous-arrow view, kept for the same listener cleanup in unbind.
   */
  private View view7f090799;

  /**
   * Next-arrow view, kept for the same listener cleanup in unbind.
   */
  private View view7f090798;

  public TimeTableTwoFragment_ViewBinding(final TimeTableTwoFragment target, View source) {
    // The base binding runs first, so views bound for BaseFragment are set before this subclass's
    // fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // missing any of these views fails here rather than leaving a null field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.swipe_target, "field 'mRecyclerView'", LQRRecyclerView.class);
    // The description names both the field and the method, so a lookup failure message covers both
    // uses of this one view.
    view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.toolbar_back, "field 'toolbar_back' and method 'viewClick'");
    target.toolbar_back = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.toolbar_back, "field 'toolbar_back'", Button.class);
    view7f09122b = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.miui9calendar = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.miui9calendar, "field 'miui9calendar'", Miui9Calendar.class);
    target.tv_date = Utils.findRequiredViewAsType(source, com.yunduo.video.R.id.tv_date, "field 'tv_date'", TextView.class);
    view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.img_calendar_pre, "field 'img_calendar_pre' and method 'onViewClick'");
    target.img_calendar_pre = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.img_calendar_pre, "field 'img_calendar_pre'", ImageView.class);
    view7f090799 = view;
    // Both arrows share onViewClick; the handler has to tell them apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.img_calendar_next, "field 'img_calendar_next' and method 'onViewClick'");
    target.img_calendar_next = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.img_calendar_next, "field 'img_calendar_next'", ImageView.class);
    view7f090798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.img_shouqi = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.img_shouqi, "field 'img_shouqi'", ImageView.class);
    target.img_zhankai = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.img_zhankai, "field 'img_zhankai'", ImageView.class);
    target.yd_adview = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.yd_adview, "field 'yd_adview'", YdADView.class);
    target.toolbar_right_text = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.toolbar_right_text, "field 'toolbar_right_text'", TextView.class);
    target.fl_top_view = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.fl_top_view, "field 'fl_top_view'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TimeTableTwoFragment target = this.target;
    // A second unbind call throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecyclerView = null;
    target.toolbar_back = null;
    target.miui9calendar = null;
    target.tv_date = null;
    target.img_calendar_pre = null;
    target.img_calendar_next = null;
    target.img_shouqi = null;
    target.img_zhankai = null;
    target.yd_adview = null;
    target.toolbar_right_text = null;
    target.fl_top_view = null;

    // Listeners are removed so the views no longer hold the fragment through the anonymous
    // listener classes.
    view7f09122b.setOnClickListener(null);
    view7f09122b = null;
    view7f090799.setOnClickListener(null);
    view7f090799 = null;
    view7f090798.setOnClickListener(null);
    view7f090798 = null;

    // Base unbinding comes last, after this class has dropped its own references.
    super.unbind();
  }
}
