/*
 * Binds the invoice template activity's three text views and attaches a click listener to the
 * close button that calls setInvoiceCloseImage; unbind clears the fields and detaches that
 * listener. The close button has no field on the activity, so this binding keeps its own reference
 * to remove the listener later.
 */
package com.dravadex.norbedex.view.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hungbot.mingdegk.edu.R;

public class OrderInvoiceTemplateActivity_ViewBinding implements Unbinder {
  private OrderInvoiceTemplateActivity target;

  private View view7f0907eb;

  /**
   * Searches the whole window, so it works only after setContentView has inflated the invoice
   * layout.
   */
  public OrderInvoiceTemplateActivity_ViewBinding(OrderInvoiceTemplateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderInvoiceTemplateActivity_ViewBinding(final OrderInvoiceTemplateActivity target,
      View source) {
    this.target = target;

    View view;
    target.invoiceTvTitle = Utils.findRequiredViewAsType(source, R.id.invoice_tv_title, "field 'invoiceTvTitle'", TextView.class);
    target.invoiceTvType = Utils.findRequiredViewAsType(source, R.id.invoice_tv_type, "field 'invoiceTvType'", TextView.class);
    target.invoiceTvLookup = Utils.findRequiredViewAsType(source, R.id.invoice_tv_lookup, "field 'invoiceTvLookup'", TextView.class);
    // The lookup description names only the method, since no activity field holds this view.
    view = Utils.findRequiredView(source, R.id.invoice_close_bt, "method 'setInvoiceCloseImage'");
    view7f0907eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setInvoiceCloseImage();
      }
    });
  }

  @Override
  public void unbind() {
    OrderInvoiceTemplateActivity target = this.target;
    // A second unbind throws here, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invoiceTvTitle = null;
    target.invoiceTvType = null;
    target.invoiceTvLookup = null;

    view7f0907eb.setOnClickListener(null);
    view7f0907eb = null;
  }
}
