// Stands in for the vendor's live-class SDK: the doc panel's touch-routing parent (com.bokecc.room.drag).
package com.bokecc.room.drag.view.multimedia.doc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class CCDocRelativeLayout extends RelativeLayout {

    private OnDownListener onDownListener;
    private boolean canDraw = true;
    private boolean intercept;

    public CCDocRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDownListener(OnDownListener listener) {
        onDownListener = listener;
    }

    /** Whether touches may reach the drawing layer below. */
    public void setCanDraw(boolean canDraw) {
        this.canDraw = canDraw;
    }

    /** Whether this layout keeps the touches for itself (gestures) instead of its children. */
    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && onDownListener != null) {
            onDownListener.onDown(ev);
        }
        return intercept || !canDraw;
    }

    public interface OnDownListener {
        void onDown(MotionEvent event);
    }
}
