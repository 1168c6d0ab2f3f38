/*
 * setTitles replaces all children with one TextView per title, each with width 0 and weight 1 so
 * the row is shared equally (three tabs on 900 px get 300 px each), then marks tab 0 without
 * notifying. A tap runs select, which stores the position, recolours every tab through mark and
 * then calls the listener.
 */
package com.dravadex.norbedex.view.widget.tiku;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.hungbot.mingdegk.edu.R;

/**
 * A row of tabs of equal width; the first is chosen at the start, a tap chooses another and
 * tells the listener its position.
 */
public class StatisticTabsView extends LinearLayout {

    public interface OnTabSelectListener {
        void onTabSelect(int position);
    }

    private OnTabSelectListener listener;
    /**
     * Index of the coloured tab; mark casts each child to TextView, so children come only from
     * setTitles.
     */
    private int current;

    public StatisticTabsView(Context context) {
        this(context, null);
    }

    public StatisticTabsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTitles(String[] titles) {
        removeAllViews();
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, padding, 0, padding);
            tab.setOnClickListener(v -> select(position));
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        current = 0;
        mark();
    }

    public void setTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Fires the listener even when the tapped tab is already the chosen one.
     */
    private void select(int position) {
        current = position;
        mark();
        if (listener != null) {
            listener.onTabSelect(position);
        }
    }

    private void mark() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == current;
            // Chosen tab: white text on blue; the others: blue text on blue_t10.
            tab.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.white : R.color.blue));
            tab.setBackgroundColor(ContextCompat.getColor(getContext(), selected ? R.color.blue : R.color.blue_t10));
        }
    }
}
