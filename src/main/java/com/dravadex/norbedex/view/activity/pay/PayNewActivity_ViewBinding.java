/*
 * Connects PayNewActivity's fields to views in its layout and wires click handling. The back
 * button calls back. The top bar, the buy button and the top delete image all call the same
 * viewClick, which receives the clicked view to tell them apart. Each wired view is also held in a
 * private field so unbind can remove its listener, and unbind clears every field it set on the
 * activity. Lookups throw when an id is missing from the layout or the view has an unexpected
 * type.
 */
package com.dravadex.norbedex.view.activity.pay;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hungbot.mingdegk.edu.R;

import com.dravadex.norbedex.view.widget.MyChronometer;
import com.dravadex.norbedex.view.widget.PayFavourableView;
import com.dravadex.norbedex.view.widget.PayProtocolView;

public class PayNewActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which also marks the binding as spent.
   */
  private PayNewActivity target;

  /**
   * Views that carry click listeners, kept only so unbind can detach them: back button, top bar,
   * buy button and top delete image.
   */
  private View backView;

  private View topView;

  private View buyView;

  private View topDeleteView;

  public PayNewActivity_ViewBinding(PayNewActivity target) {
    // The decor view is the search root, so ids are found anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public PayNewActivity_ViewBinding(final PayNewActivity target, View source) {
    this.target = target;

    View view;
    target.payWeb = Utils.findRequiredViewAsType(source, R.id.pay_webView, "field 'payWeb'", WebView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // One lookup serves both the field and the listener; castView then checks that the view is a
    // Button before assigning mBack.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.iv_left, "field 'mBack'", Button.class);
    backView = view;
    // DebouncingOnClickListener drops quick repeated clicks, so a double tap does not run back
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.rv_favourable = Utils.findRequiredViewAsType(source, R.id.rv_favourable, "field 'rv_favourable'", RecyclerView.class);
    target.rv_pay_type = Utils.findRequiredViewAsType(source, R.id.rv_pay_type, "field 'rv_pay_type'", RecyclerView.class);
    target.payfavourableview = Utils.findRequiredViewAsType(source, R.id.payfavourableview, "field 'payfavourableview'", PayFavourableView.class);
    view = Utils.findRequiredView(source, R.id.li_top, "field 'li_top' and method 'viewClick'");
    // li_top is assigned the looked-up View directly, without a type check.
    target.li_top = view;
    topView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so viewClick can branch on its id; the same method
        // also serves tv_buy and img_top_delete.
        target.viewClick(p0);
      }
    });
    target.mExamTimer = Utils.findRequiredViewAsType(source, R.id.exam_timer, "field 'mExamTimer'", MyChronometer.class);
    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", ImageView.class);
    target.tv_order_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_order_name'", TextView.class);
    target.tv_order_price = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tv_order_price'", TextView.class);
    target.tv_order_id = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tv_order_id'", TextView.class);
    // Like li_top, tv_buy both fills a field and sends clicks to viewClick, so buy presses go
    // through the same debounce.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'viewClick'");
    target.tv_buy = Utils.castView(view, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tv_commodity_price = Utils.findRequiredViewAsType(source, R.id.tv_commodity_price, "field 'tv_commodity_price'", TextView.class);
    target.tv_annul_payment = Utils.findRequiredViewAsType(source, R.id.tv_annul_payment, "field 'tv_annul_payment'", TextView.class);
    target.tv_actual_payment = Utils.findRequiredViewAsType(source, R.id.tv_actual_payment, "field 'tv_actual_payment'", TextView.class);
    target.li_price_mix = Utils.findRequiredViewAsType(source, R.id.li_price_mix, "field 'li_price_mix'", LinearLayout.class);
    target.li_price_single = Utils.findRequiredViewAsType(source, R.id.li_price_single, "field 'li_price_single'", LinearLayout.class);
    target.tv_mix_realprice = Utils.findRequiredViewAsType(source, R.id.tv_mix_realprice, "field 'tv_mix_realprice'", TextView.class);
    target.tv_mix_reducecost = Utils.findRequiredViewAsType(source, R.id.tv_mix_reducecost, "field 'tv_mix_reducecost'", TextView.class);
    target.tv_mix_dealprice = Utils.findRequiredViewAsType(source, R.id.tv_mix_dealprice, "field 'tv_mix_dealprice'", TextView.class);
    target.tv_mix_alreadpay = Utils.findRequiredViewAsType(source, R.id.tv_mix_alreadpay, "field 'tv_mix_alreadpay'", TextView.class);
    target.yd_payprotocolview = Utils.findRequiredViewAsType(source, R.id.yd_payprotocolview, "field 'yd_payprotocolview'", PayProtocolView.class);
    // This view is looked up only for its click listener; the activity has no field for it, so
    // unbind clears just topDeleteView.
    view = Utils.findRequiredView(source, R.id.img_top_delete, "method 'viewClick'");
    topDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayNewActivity target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payWeb = null;
    target.title = null;
    target.mBack = null;
    target.rv_favourable = null;
    target.rv_pay_type = null;
    target.payfavourableview = null;
    target.li_top = null;
    target.mExamTimer = null;
    target.img_icon = null;
    target.tv_order_name = null;
    target.tv_order_price = null;
    target.tv_order_id = null;
    target.tv_buy = null;
    target.tv_commodity_price = null;
    target.tv_annul_payment = null;
    target.tv_actual_payment = null;
    target.li_price_mix = null;
    target.li_price_single = null;
    target.tv_mix_realprice = null;
    target.tv_mix_reducecost = null;
    target.tv_mix_dealprice = null;
    target.tv_mix_alreadpay = null;
    target.yd_payprotocolview = null;

    // Removing the listeners drops the anonymous listeners that hold the activity, so the views no
    // longer reference it after unbind.
    backView.setOnClickListener(null);
    backView = null;
    topView.setOnClickListener(null);
    topView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    topDeleteView.setOnClickListener(null);
    topDeleteView = null;
  }
}
