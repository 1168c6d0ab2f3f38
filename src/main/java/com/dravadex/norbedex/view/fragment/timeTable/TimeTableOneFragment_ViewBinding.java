/*
 * Binds the views of a timetable fragment's layout to that fragment's fields, and clears them
 * again on unbind. The constructor looks up each required view in the source view and casts it to
 * the field's widget type. It also routes the back button's clicks to the fragment's viewClick
 * handler through a debouncing listener. unbind may run once after construction: it nulls every
 * bound field, detaches the click listener, then lets the parent binding clear its own fields.
 */
package com.dravadex.norbedex.view.fragment.timeTable;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lqr.recyclerview.LQRRecyclerView;
import com.necer.R;
import com.necer.calendar.WeekCalendar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravadex.norbedex.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.norbedex.view.widget.YdADView;

public class TimeTableOneFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Fragment being bound; unbind sets this to null so that a second call can be detected.
   */
  private TimeTableOneFragment target;

  /**
   * Back button view, kept so unbind can remove its click listener.
   */
  private View toolbarBackView;

  public TimeTableOneFragment_ViewBinding(final TimeTableOneFragment target, View source) {
    // The parent binding binds the base fragment's shared views before this class binds its own.
    super(target, source);

    this.target = target;

    // The lookup throws, naming the field, if the view is missing or is not of the given type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.yd_tv_mon = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.yd_tv_mon, "field 'yd_tv_mon'", TextView.class);
    target.weekCalendar = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.weekCalendar, "field 'weekCalendar'", WeekCalendar.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.swipe_target, "field 'mRecyclerView'", LQRRecyclerView.class);
    View view;
    // Found first as a plain View so that one reference serves both the field cast and the
    // listener.
    view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.toolbar_back, "field 'toolbar_back' and method 'viewClick'");
    target.toolbar_back = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.toolbar_back, "field 'toolbar_back'", Button.class);
    toolbarBackView = view;
    // Repeated taps in quick succession are ignored, so viewClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClick(clickedView);
      }
    });
    target.toolbar_right_text = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.toolbar_right_text, "field 'toolbar_right_text'", TextView.class);
    target.fl_top_view = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.fl_top_view, "field 'fl_top_view'", FrameLayout.class);
    target.yd_adview = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.yd_adview, "field 'yd_adview'", YdADView.class);
  }

  @Override
  public void unbind() {
    TimeTableOneFragment target = this.target;
    // A second unbind throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.yd_tv_mon = null;
    target.weekCalendar = null;
    target.swipeToLoadLayout = null;
    target.mRecyclerView = null;
    target.toolbar_back = null;
    target.toolbar_right_text = null;
    target.fl_top_view = null;
    target.yd_adview = null;

    // Clearing the listener drops its reference to the fragment.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;

    super.unbind();
  }
}
