/*
 * Only the height is capped. onMeasure rewrites the height spec before RecyclerView measures, and
 * the width spec passes through unchanged.
 */
package com.dravadex.norbedex.basemodule.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import cn.hungbot.mingdegk.edu.R;

/**
 * A RecyclerView that grows with its rows up to a maximum height and scrolls past it.
 */
public class MaxRecyclerView extends RecyclerView {

    /** In pixels; 0 or less means no limit. */
    private final int maxHeight;

    public MaxRecyclerView(Context context, int maxHeight) {
        super(context);
        this.maxHeight = maxHeight;
    }

    public MaxRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxRecyclerView);
        // Without the attribute the cap is 0, so the view measures like a plain RecyclerView.
        maxHeight = a.getDimensionPixelSize(R.styleable.MaxRecyclerView_maxListHeight, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (maxHeight > 0) {
            int mode = MeasureSpec.getMode(heightSpec);
            int size = MeasureSpec.getSize(heightSpec);
            // An UNSPECIFIED spec, or a bound above the cap, becomes the cap, and an EXACTLY spec
            // stays exact. With a cap of 600, AT_MOST 900 gives AT_MOST 600, so ten rows of 100 px
            // measure 600 and scroll. AT_MOST 400 is left as it is.
            if (mode == MeasureSpec.UNSPECIFIED || size > maxHeight) {
                heightSpec = MeasureSpec.makeMeasureSpec(maxHeight,
                        mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
            }
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
