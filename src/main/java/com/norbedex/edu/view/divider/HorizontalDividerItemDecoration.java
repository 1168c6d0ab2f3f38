/*
 * Lays out horizontal dividers for a RecyclerView by filling in three hooks of
 * FlexibleDividerDecoration. Each item gets room below it for the divider, and the divider is
 * drawn across the item's width. The line can be inset on the left and right, either by fixed
 * values or by per-position values from a MarginProvider, and the provider wins when it is set.
 * The Builder collects the insets and the provider and passes itself to the constructor.
 */
package com.norbedex.edu.view.divider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Horizontal lines below the items of a vertical list or grid, optionally inset left and right. */
public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {

    /** The insets of the divider after the item at {@code position}, in pixels. */
    public interface MarginProvider {
        int dividerLeftMargin(int position, RecyclerView parent);

        int dividerRightMargin(int position, RecyclerView parent);
    }

    private final int leftMargin;
    private final int rightMargin;
    private final MarginProvider marginProvider;

    private HorizontalDividerItemDecoration(Builder builder) {
        super(builder);
        leftMargin = builder.leftMargin;
        rightMargin = builder.rightMargin;
        marginProvider = builder.marginProvider;
    }

    @Override
    protected Rect getDividerBound(int position, RecyclerView parent, View child, int size) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        // A provider, when set, replaces both fixed margins, and translationX keeps the line under
        // an item that has been shifted sideways.
        int left = child.getLeft() + (int) child.getTranslationX()
                + (marginProvider != null ? marginProvider.dividerLeftMargin(position, parent) : leftMargin);
        int right = child.getRight() + (int) child.getTranslationX()
                - (marginProvider != null ? marginProvider.dividerRightMargin(position, parent) : rightMargin);
        // The line starts just past the item's bottom layout margin: with bottom 200, margin 8 and
        // size 2 it covers rows 208 to 210.
        int top = child.getBottom() + params.bottomMargin + (int) child.getTranslationY();
        return new Rect(left, top, right, top + size);
    }

    @Override
    protected void setItemOffsets(Rect outRect, int position, RecyclerView parent, int size) {
        // This reserves size pixels under every item and nothing on the other sides.
        outRect.set(0, 0, 0, size);
    }

    @Override
    protected boolean isLast(int position, int itemCount, int spanCount) {
        // This finds the first position of the last row, assuming each item takes one span;
        // spanCount must be at least 1. With 10 items and 3 spans, 9 % 3 + 1 = 1, so the row
        // starts at 9; with 9 items it starts at 9 - 3 = 6.
        int lastRowStart = itemCount - ((itemCount - 1) % spanCount + 1);
        return position >= lastRowStart;
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        int leftMargin;
        int rightMargin;
        MarginProvider marginProvider;

        public Builder(Context context) {
            super(context);
        }

        /** Left and right insets in pixels. */
        public Builder margin(int leftMargin, int rightMargin) {
            this.leftMargin = leftMargin;
            this.rightMargin = rightMargin;
            return this;
        }

        /**
         * A provider set here overrides margin() at every position.
         */
        public Builder marginProvider(MarginProvider provider) {
            this.marginProvider = provider;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
