/*
 * Shows an invoice template screen. On create it inflates its layout, binds three text views and a
 * close button through ButterKnife, and makes the three text views bold; tapping the button closes
 * the screen.
 */
package com.dravadex.norbedex.view.activity.mine;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hungbot.mingdegk.edu.R;

import com.norbedex.edu.util.TextViewUtils;
import com.dravadex.norbedex.view.activity.base.BaseActivity;

public class OrderInvoiceTemplateActivity extends BaseActivity {

    @BindView(R.id.invoice_tv_title)
    TextView invoiceTvTitle;

    @BindView(R.id.invoice_tv_type)
    TextView invoiceTvType;
    @BindView(R.id.invoice_tv_lookup)
    TextView invoiceTvLookup;

    static String YDHXSTRING = "Example Company Ltd.";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_invoice);
        ButterKnife.bind(this);
        // initView must come after bind, because the TextView fields stay null until
        // ButterKnife.bind fills them.
        initView();
    }

    private void initView() {
        TextViewUtils.setTextStyle(invoiceTvTitle, Typeface.BOLD);
        TextViewUtils.setTextStyle(invoiceTvType, Typeface.BOLD);
        TextViewUtils.setTextStyle(invoiceTvLookup, Typeface.BOLD);
    }

    /**
     * Close button handler; finish() ends the activity without setting a result.
     */
    @OnClick(R.id.invoice_close_bt)
    void setInvoiceCloseImage() {
        finish();
    }
}
