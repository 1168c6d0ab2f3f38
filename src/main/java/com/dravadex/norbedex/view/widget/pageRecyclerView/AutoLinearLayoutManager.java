/*
 * Measures every item itself and sums their heights, so the list takes the full height of its
 * content. Turning off auto-measure makes RecyclerView use this onMeasure, and turning off
 * vertical scrolling leaves scrolling to the enclosing list. Each item is recycled right after it
 * is measured, so layout can reuse the views.
 */
package com.dravadex.norbedex.view.widget.pageRecyclerView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical LinearLayoutManager for a list nested inside a row of another list: the list is as
 * tall as all its items together and leaves scrolling to the outer list.
 */
public class AutoLinearLayoutManager extends LinearLayoutManager {

    public AutoLinearLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // With auto-measure off, RecyclerView calls the onMeasure below instead of measuring
        // through a trial layout.
        return false;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        // Children get the list's inner width exactly; for example, 360 px with 16 px padding on
        // each side gives 328 px. An unbounded width stays unbounded.
        int childWidthSpec = widthMode == View.MeasureSpec.UNSPECIFIED
                ? View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                : View.MeasureSpec.makeMeasureSpec(Math.max(0, widthSize - getPaddingLeft() - getPaddingRight()), View.MeasureSpec.EXACTLY);

        int height = 0;
        int widest = 0;
        // Every item is bound and measured, including those off screen, because the list shows all
        // of them.
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Heights are unbounded, so wrap_content items take their full height.
            int childHeightSpec = ViewGroup.getChildMeasureSpec(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), 0, lp.height);
            child.measure(ViewGroup.getChildMeasureSpec(childWidthSpec, lp.leftMargin + lp.rightMargin, lp.width), childHeightSpec);
            // For example, three items of 100 px with 8 px top and bottom margins add up to 348 px
            // before padding.
            height += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            widest = Math.max(widest, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            recycler.recycleView(child);
        }
        height += getPaddingTop() + getPaddingBottom();
        // An exact width is kept. AT_MOST caps the widest item plus padding at the spec size, and
        // UNSPECIFIED uses that sum as it is.
        int width = widthMode == View.MeasureSpec.EXACTLY ? widthSize
                : Math.min(widest + getPaddingLeft() + getPaddingRight(),
                widthMode == View.MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        // An exact height from the parent overrides the summed height.
        if (heightMode == View.MeasureSpec.EXACTLY) {
            height = View.MeasureSpec.getSize(heightSpec);
        }
        setMeasuredDimension(width, height);
    }
}
