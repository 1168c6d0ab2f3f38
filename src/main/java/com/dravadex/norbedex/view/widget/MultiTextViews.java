package com.dravadex.norbedex.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import cn.hungbot.mingdegk.edu.R;

/**
 * A row of short texts (e.g. the teachers of a course), one text view each, in one colour.
 */
public class MultiTextViews extends LinearLayout {

    private int currentTextColor;

    public MultiTextViews(Context context) {
        this(context, null);
    }

    public MultiTextViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        currentTextColor = getResources().getColor(R.color.widget_text_hint);
    }

    /** Replaces the texts, one view per entry in list order. */
    public void setList(List<String> texts) {
        removeAllViews();
        if (texts == null) {
            return;
        }
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        for (String text : texts) {
            TextView view = new TextView(getContext());
            view.setText(text);
            view.setSingleLine(true);
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            view.setTextColor(currentTextColor);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (getChildCount() > 0) {
                params.leftMargin = gap;
            }
            addView(view, params);
        }
    }

    /** Colours the texts shown now and those set later. */
    public void setCurrentTextColor(int color) {
        currentTextColor = color;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(color);
        }
    }
}
