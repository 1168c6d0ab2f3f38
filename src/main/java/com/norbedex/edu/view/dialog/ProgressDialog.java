package com.norbedex.edu.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;

/**
 * A spinning wheel on a dark rounded card, with an optional line of text under it, shown while
 * something loads. The screen behind is not dimmed.
 */
public class ProgressDialog extends BasicDialog {

    public ProgressDialog(Context context) {
        this(context, null);
    }

    ProgressDialog(Context context, CharSequence message) {
        super(context);
        setContentView(R.layout.dialog_widget_progress);
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            getWindow().setDimAmount(0f);
        }
        TextView messageView = findViewById(R.id.progress_message);
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        }
    }
}
