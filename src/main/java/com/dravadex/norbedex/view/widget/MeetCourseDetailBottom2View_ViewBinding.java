/*
 * Finds the target's child views in the source, stores them in the target's fields, and routes
 * clicks on four of them to viewClick through debouncing listeners. The four clickable views are
 * kept here so unbind can remove their listeners. unbind also nulls the target fields and can run
 * only once.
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

/**
 * Wires a MeetCourseDetailBottom2View's child views; the main button, the buy block, favourite
 * and consulting all go to viewClick.
 */
public class MeetCourseDetailBottom2View_ViewBinding implements Unbinder {
  private MeetCourseDetailBottom2View target;

  private View viewTvAppointment;

  private View viewLiBuy;

  private View viewCollect;

  private View viewConsulting;

  /**
   * The target is its own root to search.
   */
  public MeetCourseDetailBottom2View_ViewBinding(MeetCourseDetailBottom2View target) {
    this(target, target);
  }

  public MeetCourseDetailBottom2View_ViewBinding(final MeetCourseDetailBottom2View target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is not found under source.
    view = Utils.findRequiredView(source, R.id.li_buy, "field 'li_buy' and method 'viewClick'");
    target.li_buy = view;
    viewLiBuy = view;
    // The debouncing listener ignores a tap that comes while the previous one is still being
    // handled, so a quick double tap runs viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tv_buy_price = Utils.findRequiredViewAsType(source, R.id.tv_buy_price, "field 'tv_buy_price'", TextView.class);
    target.tv_buy_hint = Utils.findRequiredViewAsType(source, R.id.tv_buy_hint, "field 'tv_buy_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_appointment, "field 'tv_appointment' and method 'viewClick'");
    target.tv_appointment = Utils.castView(view, R.id.tv_appointment, "field 'tv_appointment'", TextView.class);
    viewTvAppointment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.img_collect_icon = Utils.findRequiredViewAsType(source, R.id.img_collect_icon, "field 'img_collect_icon'", ImageView.class);
    target.tv_collect_state = Utils.findRequiredViewAsType(source, R.id.tv_collect_state, "field 'tv_collect_state'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yd_mb_linear_consulting, "field 'ydMbLinearConsulting' and method 'viewClick'");
    target.ydMbLinearConsulting = Utils.castView(view, R.id.yd_mb_linear_consulting, "field 'ydMbLinearConsulting'", LinearLayout.class);
    viewConsulting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.ydMbView = Utils.findRequiredView(source, R.id.yd_mb_view, "field 'ydMbView'");
    // This view has no field on the target and is kept here only so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.yd_mb_linear_collect, "method 'viewClick'");
    viewCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeetCourseDetailBottom2View target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.li_buy = null;
    target.tv_buy_price = null;
    target.tv_buy_hint = null;
    target.tv_appointment = null;
    target.img_collect_icon = null;
    target.tv_collect_state = null;
    target.ydMbLinearConsulting = null;
    target.ydMbView = null;

    // Removing the listeners drops the anonymous classes' reference to the target.
    viewLiBuy.setOnClickListener(null);
    viewLiBuy = null;
    viewTvAppointment.setOnClickListener(null);
    viewTvAppointment = null;
    viewConsulting.setOnClickListener(null);
    viewConsulting = null;
    viewCollect.setOnClickListener(null);
    viewCollect = null;
  }
}
