// Stands in for PinnedSectionItemDecoration's PinnedHeaderItemDecoration: draws the header row of the section in view pinned at the top of a RecyclerView, pushed up by the next header.
package com.oushangfeng.pinnedsectionitemdecoration;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {

    private final int[] pinnedTypes;

    private RecyclerView.Adapter adapter;
    private RecyclerView.ViewHolder headerHolder;
    private int headerType = -1;
    private int headerPosition = -1;

    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            headerPosition = -1;
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            headerPosition = -1;
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            headerPosition = -1;
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            headerPosition = -1;
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            headerPosition = -1;
        }
    };

    private PinnedHeaderItemDecoration(int[] pinnedTypes) {
        this.pinnedTypes = pinnedTypes;
    }

    private boolean isPinned(int type) {
        for (int pinned : pinnedTypes) {
            if (pinned == type) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter current = parent.getAdapter();
        if (current == null || parent.getChildCount() == 0) {
            return;
        }
        if (current != adapter) {
            if (adapter != null) {
                adapter.unregisterAdapterDataObserver(observer);
            }
            adapter = current;
            adapter.registerAdapterDataObserver(observer);
            headerHolder = null;
        }
        int firstPosition = parent.getChildAdapterPosition(parent.getChildAt(0));
        if (firstPosition == RecyclerView.NO_POSITION || firstPosition >= adapter.getItemCount()) {
            return;
        }
        int pinnedPosition = -1;
        for (int i = firstPosition; i >= 0; i--) {
            if (isPinned(adapter.getItemViewType(i))) {
                pinnedPosition = i;
                break;
            }
        }
        if (pinnedPosition < 0) {
            return;
        }
        int type = adapter.getItemViewType(pinnedPosition);
        if (headerHolder == null || headerType != type) {
            headerHolder = adapter.createViewHolder(parent, type);
            headerType = type;
            headerPosition = -1;
        }
        View header = headerHolder.itemView;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        if (headerPosition != pinnedPosition || header.getWidth() != width) {
            adapter.bindViewHolder(headerHolder, pinnedPosition);
            headerPosition = pinnedPosition;
            ViewGroup.LayoutParams lp = header.getLayoutParams();
            int heightSpec = lp != null && lp.height > 0
                    ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        }
        int headerHeight = header.getHeight();

        // the next section's header pushes this one up as it reaches it
        int offset = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position > pinnedPosition && position < adapter.getItemCount() && isPinned(adapter.getItemViewType(position))) {
                int top = child.getTop() - parent.getPaddingTop();
                if (top < headerHeight) {
                    offset = Math.max(top, 0) - headerHeight;
                }
                break;
            }
        }
        // The header is only painted, so a touch on it reaches the row underneath; the real
        // decoration can also take clicks on the pinned header through settings on its Builder.
        int save = c.save();
        c.translate(parent.getPaddingLeft(), parent.getPaddingTop() + offset);
        header.draw(c);
        c.restoreToCount(save);
    }

    public static class Builder {
        private final int[] pinnedTypes;

        /** The view types of the header rows to pin. */
        public Builder(int... pinnedTypes) {
            this.pinnedTypes = pinnedTypes;
        }

        public PinnedHeaderItemDecoration create() {
            return new PinnedHeaderItemDecoration(pinnedTypes);
        }
    }
}
