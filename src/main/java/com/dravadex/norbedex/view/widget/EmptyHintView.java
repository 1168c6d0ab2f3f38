package com.dravadex.norbedex.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;

/**
 * Empty-state hint of a list: a picture above a line of text. The text may be styled (coloured
 * parts), and a tap anywhere on the view runs the listener given to addClickListener.
 */
public class EmptyHintView extends LinearLayout {

    private final TextView hintText;

    public EmptyHintView(Context context) {
        this(context, null);
    }

    public EmptyHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        inflate(context, layoutId(), this);
        hintText = findViewById(R.id.empty_hint_text);
    }

    /** The layout holding the picture (empty_hint_image) and the text (empty_hint_text). */
    int layoutId() {
        return R.layout.view_empty_hint;
    }

    public void setHintContent(CharSequence content) {
        hintText.setText(content);
    }

    public void addClickListener(OnClickListener listener) {
        setOnClickListener(listener);
    }
}
