/*
 * Measures and places visible children in rows that wrap when the next child, margins included,
 * would pass the width inside the padding. onMeasure counts every row into lineCount but adds
 * width and height only for rows within maxLine. onLayout repeats the wrapping to place children,
 * collapses those on hidden rows to an empty rectangle and then reports lineCount. onLayout relies
 * on the measured sizes and lineCount left by the last onMeasure. Children need
 * MarginLayoutParams, which the overrides at the end supply.
 */
package com.dravadex.norbedex.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right, wrapping to a new line when a child no longer fits. With a
 * line limit set, only that many lines are shown; the listener is told after each layout how many
 * lines all children would need.
 */
public class FlowLayout extends ViewGroup {

    /** Told the number of lines that all children need, limit or not. */
    public interface FlowLayoutLineNum {
        void getLineNum(int lineNum);
    }

    /** -1 shows every line. */
    private int maxLine = -1;
    /**
     * Total rows found by the last measure, reported to the listener in onLayout.
     */
    private int lineCount;
    private FlowLayoutLineNum lineNumListener;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
    }

    public int getMaxLine() {
        return maxLine;
    }

    public void setLineNum(FlowLayoutLineNum listener) {
        this.lineNumListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With an unspecified width there is no limit, so every child stays on the first row.
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int available = widthSize - getPaddingLeft() - getPaddingRight();

        int lines = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int shownHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A row starts for the first child, or when this child would overflow a row that
            // already holds something. Example: with 300 available and a row at 250, an 80-wide
            // child wraps. A child wider than the space still takes a row of its own instead of
            // looping.
            if (lines == 0 || (!unbounded && lineWidth + w > available && lineWidth > 0)) {
                // The row just closed adds its height only if it lies within the limit.
                if (lines > 0 && isShown(lines)) {
                    shownHeight += lineHeight;
                }
                lines++;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += w;
            lineHeight = Math.max(lineHeight, h);
            // Only shown rows set the width, so a long hidden row cannot widen the view.
            if (isShown(lines)) {
                widest = Math.max(widest, lineWidth);
            }
        }
        // Closes the last row, which the loop leaves open.
        if (lines > 0 && isShown(lines)) {
            shownHeight += lineHeight;
        }
        lineCount = lines;

        int width = resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(shownHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private boolean isShown(int line) {
        // Rows count from 1, so maxLine 2 shows rows 1 and 2, and maxLine 0 shows none.
        return maxLine < 0 || line <= maxLine;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rows wrap against the final width the parent gave, whatever the measure mode was.
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int line = 0;
        int x = 0;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (line == 0 || (x + w > available && x > 0)) {
                if (line > 0) {
                    y += lineHeight;
                }
                line++;
                x = 0;
                lineHeight = 0;
            }
            if (isShown(line)) {
                int left = getPaddingLeft() + x + lp.leftMargin;
                int top = y + lp.topMargin;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            } else {
                // Children past the line limit take no room and are not drawn.
                child.layout(0, 0, 0, 0);
            }
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
        // The count comes from the last measure, so it includes rows hidden by maxLine.
        if (lineNumListener != null) {
            lineNumListener.getLineNum(lineCount);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    /**
     * Rejecting other params makes addView convert them through generateLayoutParams, which keeps
     * the MarginLayoutParams casts above valid.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
