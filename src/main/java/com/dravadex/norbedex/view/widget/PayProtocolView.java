package com.dravadex.norbedex.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;

/**
 * The cashier's purchase agreement: a box to tick and the agreement's name, which opens it. Coming
 * back from the agreement with RESULT_OK ticks the box. An order without an agreement hides the
 * row and counts as agreed.
 */
public class PayProtocolView extends LinearLayout {
    public static final int REQUEST_PROTOCOL = 3001;
    /** The agreement screen, looked up by name: it belongs to the "mine" screens. */
    static final String PROTOCOL_ACTIVITY = "com.dravadex.norbedex.view.activity.home.ProtocolActivity";

    private final CheckBox mAgree;
    private int mProtocolId;
    private long mProductId;

    public PayProtocolView(Context context) {
        this(context, null);
    }

    public PayProtocolView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_pay_protocol, this);
        mAgree = findViewById(R.id.cb_pay_protocol);
        TextView name = findViewById(R.id.tv_pay_protocol);
        name.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openProtocol();
            }
        });
        setVisibility(GONE);
    }

    /** Shows the agreement of an order, unticked; protocolId 0 means the order has none. */
    public void setProtocol(int protocolId, long productId) {
        mProtocolId = protocolId;
        mProductId = productId;
        mAgree.setChecked(false);
        setVisibility(protocolId > 0 ? VISIBLE : GONE);
    }

    public boolean getProtocolIsAgree() {
        return mProtocolId <= 0 || mAgree.isChecked();
    }

    private void openProtocol() {
        Intent intent = new Intent().setClassName(getContext(), PROTOCOL_ACTIVITY);
        intent.putExtra("key_protocolId", mProtocolId);
        intent.putExtra("key_productid", (int) mProductId);
        intent.putExtra("key_producttype", "course");
        intent.putExtra("key_showtype", 1000);
        ((Activity) getContext()).startActivityForResult(intent, REQUEST_PROTOCOL);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_PROTOCOL && resultCode == Activity.RESULT_OK) {
            mAgree.setChecked(true);
        }
    }
}
