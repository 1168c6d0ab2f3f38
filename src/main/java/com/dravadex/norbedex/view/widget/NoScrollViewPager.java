package com.dravadex.norbedex.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import cn.hungbot.mingdegk.edu.R;

/**
 * A ViewPager that the user cannot swipe: pages change only through setCurrentItem (the tab strip
 * above it). A layout can turn swiping back on with app:swipeEnabled="true".
 */
public class NoScrollViewPager extends ViewPager {

    private final boolean swipeEnabled;

    public NoScrollViewPager(Context context) {
        this(context, null);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NoScrollViewPager);
        swipeEnabled = a.getBoolean(R.styleable.NoScrollViewPager_swipeEnabled, false);
        a.recycle();
    }

    /**
     * The page shown now, 0 before an adapter is set.
     */
    public int getmCurrentPosition() {
        return getCurrentItem();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return swipeEnabled && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return swipeEnabled && super.onTouchEvent(ev);
    }
}
