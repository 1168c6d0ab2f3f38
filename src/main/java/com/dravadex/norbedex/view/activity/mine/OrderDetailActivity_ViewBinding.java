/*
 * Binds the order-detail screen's views to fields of an OrderDetailActivity and connects four
 * clickable views to its methods, then reverses all of it in unbind. The binding is built once
 * from a root view, either the activity's window decor view or one passed in. Each required view
 * is looked up by id and cast, and lookup fails if a view is absent or of the wrong type. The four
 * clickable views are also kept in this binding's own fields, so unbind can remove their listeners
 * after nulling the activity's fields. unbind may run only once, because the target reference
 * doubles as the "still bound" flag.
 */
package com.dravadex.norbedex.view.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.necer.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind sets it to null and refuses to run again once it
   * is null.
   */
  private OrderDetailActivity target;

  /**
   * The clickable views are kept so unbind can remove the listeners set in the constructor; each
   * is stored right after its lookup.
   */
  private View view7f09122b;

  private View view7f0901bf;

  private View view7f090c80;

  private View view7f090c5d;

  /**
   * Searches the activity's whole window, so it must be called after setContentView or the
   * required lookups fail.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source must contain every id used below; the first missing or mistyped view aborts
   * construction, and fields assigned before it stay set on target.
   */
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The description names both the field and the method, so a failed lookup reports which
    // binding needed the view; the separate cast keeps a field-specific message for type errors.
    view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.release_head_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.release_head_left, "field 'mBack'", Button.class);
    view7f09122b = view;
    // A debouncing listener suppresses rapid repeat clicks, so a quick double tap does not call
    // back() twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.cancel_order, "field 'cancelOrder' and method 'cancelOrder'");
    target.cancelOrder = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.cancel_order, "field 'cancelOrder'", TextView.class);
    view7f0901bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelOrder();
      }
    });
    // Same pattern for the pay view: tapping it calls orderGotoPay() on the activity.
    view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.order_goto_pay, "field 'orderGotoPay' and method 'orderGotoPay'");
    target.orderGotoPay = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.order_goto_pay, "field 'orderGotoPay'", TextView.class);
    view7f090c80 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderGotoPay();
      }
    });
    // Display-only views follow; they are bound by id and type with no listener, so unbind only
    // nulls them.
    target.orderDetailTvPayTitle = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.order_detail_tv_pay_title, "field 'orderDetailTvPayTitle'", TextView.class);
    target.moreOrderTitle = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.more_order_title, "field 'moreOrderTitle'", TextView.class);
    target.orderDetailTvCodeContent = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.order_detail_tv_code_content, "field 'orderDetailTvCodeContent'", TextView.class);
    target.orderDetailTvTotalPriceContent = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.order_detail_tv_total_price_content, "field 'orderDetailTvTotalPriceContent'", TextView.class);
    target.orderDetailTvReduceCostContent = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.order_detail_tv_reduce_cost_content, "field 'orderDetailTvReduceCostContent'", TextView.class);
    target.orderDetailTvUnpaidContent = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.order_detail_tv_unpaid_content, "field 'orderDetailTvUnpaidContent'", TextView.class);
    target.orderDetailTvPaymentContent = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.order_detail_tv_payment_content, "field 'orderDetailTvPaymentContent'", TextView.class);
    target.orderDetailTvArrearsContent = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.order_detail_tv_arrears_content, "field 'orderDetailTvArrearsContent'", TextView.class);
    target.orderDetailTvStateContent = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.order_detail_tv_state_content, "field 'orderDetailTvStateContent'", TextView.class);
    target.orderDetailTvTimeContent = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.order_detail_tv_time_content, "field 'orderDetailTvTimeContent'", TextView.class);
    target.orderDetailTvYfContent = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.order_detail_tv_yf_content, "field 'orderDetailTvYfContent'", TextView.class);
    target.orderTimeIcon = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.order_time_icon, "field 'orderTimeIcon'", ImageView.class);
    // Typed as the countdown widget from the countdownview library; if the layout gives this id to
    // another view type, this cast fails.
    target.orderGoodsStateTime = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.order_goods_state_time, "field 'orderGoodsStateTime'", CountdownView.class);
    // The "more" view is the fourth clickable view, bound among the display-only ones; tapping it
    // calls orderDetailTvMore().
    view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.order_detail_tv_more, "field 'orderDetailTvMore' and method 'orderDetailTvMore'");
    target.orderDetailTvMore = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.order_detail_tv_more, "field 'orderDetailTvMore'", TextView.class);
    view7f090c5d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderDetailTvMore();
      }
    });
    target.orderDetailMoreIcon = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.order_detail_more_icon, "field 'orderDetailMoreIcon'", ImageView.class);
    target.moreOrderDetailRv = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.more_order_detail_rv, "field 'moreOrderDetailRv'", RecyclerView.class);
    target.orderPayRecordRv = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.order_pay_record_rv, "field 'orderPayRecordRv'", RecyclerView.class);
    target.rootNs = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.root_ns, "field 'rootNs'", NestedScrollView.class);
    target.clViewBottom = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.cl_view_bottom, "field 'clViewBottom'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled; a second call finds
    // null and throws.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity stops holding views after unbinding; no view is
    // removed from the layout here.
    target.title = null;
    target.mBack = null;
    target.cancelOrder = null;
    target.orderGotoPay = null;
    target.orderDetailTvPayTitle = null;
    target.moreOrderTitle = null;
    target.orderDetailTvCodeContent = null;
    target.orderDetailTvTotalPriceContent = null;
    target.orderDetailTvReduceCostContent = null;
    target.orderDetailTvUnpaidContent = null;
    target.orderDetailTvPaymentContent = null;
    target.orderDetailTvArrearsContent = null;
    target.orderDetailTvStateContent = null;
    target.orderDetailTvTimeContent = null;
    target.orderDetailTvYfContent = null;
    target.orderTimeIcon = null;
    target.orderGoodsStateTime = null;
    target.orderDetailTvMore = null;
    target.orderDetailMoreIcon = null;
    target.moreOrderDetailRv = null;
    target.orderPayRecordRv = null;
    target.rootNs = null;
    target.clViewBottom = null;

    // Listeners are removed from the kept views because each anonymous listener holds a reference
    // to the activity; the view fields are then dropped as well.
    view7f09122b.setOnClickListener(null);
    view7f09122b = null;
    view7f0901bf.setOnClickListener(null);
    view7f0901bf = null;
    view7f090c80.setOnClickListener(null);
    view7f090c80 = null;
    view7f090c5d.setOnClickListener(null);
    view7f090c5d = null;
  }
}
