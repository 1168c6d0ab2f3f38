/*
 * Looks up the month calendar's child views inside a source view, stores them in the target's
 * fields, and sends clicks on the two arrow images to the target's viewClick. unbind reverses all
 * of this. The constructor must run before unbind, and unbind may run only once per instance.
 */
package com.dravadex.norbedex.view.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hungbot.mingdegk.edu.R;

import com.necer.calendar.MonthCalendar;

public class MyCalendarMeetView_ViewBinding implements Unbinder {
  /**
   * Holds the bound view. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private MyCalendarMeetView target;

  /**
   * Kept so unbind can detach the click listener it attached to the next-arrow image.
   */
  private View view7f090798;

  private View view7f090799;

  /**
   * Searches inside the target itself, so the target's children must already be inflated.
   */
  public MyCalendarMeetView_ViewBinding(MyCalendarMeetView target) {
    this(target, target);
  }

  public MyCalendarMeetView_ViewBinding(final MyCalendarMeetView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type, so a
    // layout mismatch fails here instead of leaving a null field.
    target.monthcalendar = Utils.findRequiredViewAsType(source, R.id.monthcalendar, "field 'monthcalendar'", MonthCalendar.class);
    target.tv_date = Utils.findRequiredViewAsType(source, com.yunduo.video.R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_time_title = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tv_time_title'", TextView.class);
    target.li_time_content = Utils.findRequiredViewAsType(source, R.id.li_time_content, "field 'li_time_content'", LinearLayout.class);
    target.li_hint_empty = Utils.findRequiredViewAsType(source, R.id.li_hint_empty, "field 'li_hint_empty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_calendar_next, "field 'img_calendar_next' and method 'viewClick'");
    target.img_calendar_next = Utils.castView(view, R.id.img_calendar_next, "field 'img_calendar_next'", ImageView.class);
    view7f090798 = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still being
    // dispatched, then forwards the tapped view to viewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_calendar_pre, "field 'img_calendar_pre' and method 'viewClick'");
    target.img_calendar_pre = Utils.castView(view, R.id.img_calendar_pre, "field 'img_calendar_pre'", ImageView.class);
    view7f090799 = view;
    // Both arrows share viewClick, so the target has to tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.li_times = Utils.findRequiredViewAsType(source, R.id.li_times, "field 'li_times'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCalendarMeetView target = this.target;
    // A second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.monthcalendar = null;
    target.tv_date = null;
    target.tv_time_title = null;
    target.li_time_content = null;
    target.li_hint_empty = null;
    target.img_calendar_next = null;
    target.img_calendar_pre = null;
    target.li_times = null;

    // Listeners are removed so these views can no longer call into the released target.
    view7f090798.setOnClickListener(null);
    view7f090798 = null;
    view7f090799.setOnClickListener(null);
    view7f090799 = null;
  }
}
