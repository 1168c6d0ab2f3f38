package com.dravadex.norbedex.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;

import com.norbedex.edu.view.typeEnum.RequestType;

import java.util.List;

/**
 * Empty page of the question-bank lists. With data it hides itself; without, it shows "no data"
 * after a successful request or a network error after a failed one. A tap on the shown page runs
 * the retry listener.
 */
public class YdTk2NullView extends LinearLayout {

    /** Retry callback of the empty page. */
    public interface NetErrListener {
        void netErr(View view);
    }

    private final ImageView image;
    private final TextView text;
    private NetErrListener listener;

    public YdTk2NullView(Context context) {
        this(context, null);
    }

    public YdTk2NullView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        inflate(context, R.layout.view_yd_tk2_null, this);
        image = findViewById(R.id.tk2_null_image);
        text = findViewById(R.id.tk2_null_text);
        setOnClickListener(v -> {
            if (listener != null) {
                listener.netErr(v);
            }
        });
    }

    public void setListener(NetErrListener listener) {
        this.listener = listener;
    }

    /**
     * Hides the page when data holds items, otherwise shows the state that requestType tells.
     */
    public void showView(List<?> data, RequestType requestType, NetErrListener listener) {
        this.listener = listener;
        if (data != null && !data.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        if (requestType == RequestType.REQUESTFAIL) {
            showState(R.drawable.widget_net_error_image, R.string.widget_net_error);
        } else {
            showEmpty();
        }
        setVisibility(VISIBLE);
    }

    /** Shows the "no data" state; the caller decides the visibility. */
    public void showEmpty() {
        showState(R.drawable.widget_empty_image, R.string.widget_empty_hint);
    }

    private void showState(int imageRes, int textRes) {
        image.setImageResource(imageRes);
        text.setText(textRes);
    }
}
