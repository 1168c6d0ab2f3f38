/*
 * Lays out vertical dividers by filling the same three hooks of FlexibleDividerDecoration. Each
 * item gets size pixels of room on its right. The divider fills that strip from the item's top to
 * its bottom, sits past the item's right layout margin and moves with the item's translation.
 * isLast picks the last column of a grid, or the last item of a single-span list.
 */
package com.norbedex.edu.view.divider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Vertical lines right of the items of a grid (between its columns) or of a horizontal list. */
public class VerticalDividerItemDecoration extends FlexibleDividerDecoration {

    private VerticalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    protected Rect getDividerBound(int position, RecyclerView parent, View child, int size) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        // With right 300, margin 4 and size 2, the line covers columns 304 to 306.
        int left = child.getRight() + params.rightMargin + (int) child.getTranslationX();
        int top = child.getTop() + (int) child.getTranslationY();
        int bottom = child.getBottom() + (int) child.getTranslationY();
        return new Rect(left, top, left + size, bottom);
    }

    @Override
    protected void setItemOffsets(Rect outRect, int position, RecyclerView parent, int size) {
        outRect.set(0, 0, size, 0);
    }

    @Override
    protected boolean isLast(int position, int itemCount, int spanCount) {
        // This assumes one span per item; with 3 spans, positions 2, 5 and 8 end their rows.
        return spanCount > 1 ? position % spanCount == spanCount - 1 : position == itemCount - 1;
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {

        public Builder(Context context) {
            super(context);
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
