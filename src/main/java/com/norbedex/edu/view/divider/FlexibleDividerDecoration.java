package com.norbedex.edu.view.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hungbot.mingdegk.edu.R;

/**
 * Divider lines between the items of a RecyclerView, in one colour and thickness, or in the paint
 * a {@link PaintProvider} gives per item; a {@link VisibilityProvider} may hide single dividers.
 * No divider follows the last item (the last row of a grid, for horizontal lines; the last column,
 * for vertical ones).
 */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    /** The paint of the divider after the item at {@code position}. */
    public interface PaintProvider {
        Paint dividerPaint(int position, RecyclerView parent);
    }

    /** Whether the divider after the item at {@code position} is left out. */
    public interface VisibilityProvider {
        boolean shouldHideDivider(int position, RecyclerView parent);
    }

    private final int color;
    private final int size;
    private final PaintProvider paintProvider;
    private final VisibilityProvider visibilityProvider;
    private final Paint paint = new Paint();

    protected FlexibleDividerDecoration(Builder<?> builder) {
        color = builder.color;
        size = builder.size;
        paintProvider = builder.paintProvider;
        visibilityProvider = builder.visibilityProvider;
    }

    /** The rectangle of the divider that follows {@code child}. */
    protected abstract Rect getDividerBound(int position, RecyclerView parent, View child, int size);

    /** Puts the divider's room into the item's offsets. */
    protected abstract void setItemOffsets(Rect outRect, int position, RecyclerView parent, int size);

    /** Whether {@code position} ends the list in the direction the dividers separate. */
    protected abstract boolean isLast(int position, int itemCount, int spanCount);

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int itemCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || !shows(position, itemCount, parent)) {
                continue;
            }
            Paint p = paintFor(position, parent);
            Rect bound = getDividerBound(position, parent, child, sizeOf(p));
            if (!bound.isEmpty()) {
                c.drawRect(bound, p);
            }
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        if (position == RecyclerView.NO_POSITION || !shows(position, itemCount, parent)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        setItemOffsets(outRect, position, parent, sizeOf(paintFor(position, parent)));
    }

    private boolean shows(int position, int itemCount, RecyclerView parent) {
        if (isLast(position, itemCount, spanCount(parent))) {
            return false;
        }
        return visibilityProvider == null || !visibilityProvider.shouldHideDivider(position, parent);
    }

    private Paint paintFor(int position, RecyclerView parent) {
        if (paintProvider != null) {
            Paint p = paintProvider.dividerPaint(position, parent);
            if (p != null) {
                return p;
            }
        }
        paint.setColor(color);
        paint.setStrokeWidth(size);
        return paint;
    }

    private static int sizeOf(Paint p) {
        return Math.max(1, Math.round(p.getStrokeWidth()));
    }

    private static int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
    }

    /** The settings shared by both directions. */
    @SuppressWarnings("unchecked")
    public static class Builder<T extends Builder<T>> {
        final Context context;
        int color;
        int size = 1;
        PaintProvider paintProvider;
        VisibilityProvider visibilityProvider;

        public Builder(Context context) {
            this.context = context;
            this.color = ContextCompat.getColor(context, R.color.util_divider_color);
        }

        /** The line colour (a colour value, not a resource). */
        public T color(int color) {
            this.color = color;
            return (T) this;
        }

        /** The line thickness in pixels. */
        public T size(int size) {
            this.size = size;
            return (T) this;
        }

        public T paintProvider(PaintProvider provider) {
            this.paintProvider = provider;
            return (T) this;
        }

        public T visibilityProvider(VisibilityProvider provider) {
            this.visibilityProvider = provider;
            return (T) this;
        }
    }
}
