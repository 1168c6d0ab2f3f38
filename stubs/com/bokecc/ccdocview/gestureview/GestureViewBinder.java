// Stands in for the vendor's live-class SDK: pinch-zoom, drag and tap on the document (com.bokecc.ccdocview.gestureview).
package com.bokecc.ccdocview.gestureview;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;

public class GestureViewBinder {

    private final View target;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private boolean gestureEnable = true;
    private boolean verticalScroll;
    private boolean doubleTap;
    private boolean fullGroup;
    private float scale = 1f;
    private float scaleMin = 1f;
    private float scaleMax = 1f;
    private View.OnClickListener onClickListener;
    private OnScaleListener onScaleListener;

    public static GestureViewBinder bind(Context context, ViewGroup group, View target) {
        return new GestureViewBinder(context, group, target);
    }

    private GestureViewBinder(Context context, ViewGroup group, final View target) {
        this.target = target;
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setScale(scale * detector.getScaleFactor());
                if (onScaleListener != null) {
                    onScaleListener.onScale(scale);
                }
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onClickListener != null) {
                    onClickListener.onClick(target);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (doubleTap) {
                    setScale(1f);
                    setBigBack();
                }
                return doubleTap;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scale <= 1f && fullGroup) {
                    return false;
                }
                target.setTranslationX(target.getTranslationX() - dx);
                if (verticalScroll) {
                    target.setTranslationY(target.getTranslationY() - dy);
                }
                return true;
            }
        });
        group.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!gestureEnable) {
                    return false;
                }
                scaleDetector.onTouchEvent(event);
                // the down came through setDownEvent
                if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
                    gestureDetector.onTouchEvent(event);
                }
                return true;
            }
        });
    }

    public void setDownEvent(MotionEvent event) {
        if (gestureEnable) {
            gestureDetector.onTouchEvent(event);
        }
    }

    public void setGestureEnable(boolean enable) {
        gestureEnable = enable;
    }

    public void setSupportVerticalScroll(boolean support) {
        verticalScroll = support;
    }

    public void setSupportDoubleTap(boolean support) {
        doubleTap = support;
    }

    /** Whether the document fills its parent at scale 1 (then it is not dragged). */
    public void setFullGroup(boolean full) {
        fullGroup = full;
    }

    /** Puts the document back in place. */
    public void setBigBack() {
        target.setTranslationX(0);
        target.setTranslationY(0);
    }

    public void setScaleMin(float min) {
        scaleMin = min;
    }

    public void setScaleMax(float max) {
        scaleMax = max;
    }

    public void setScale(float newScale) {
        scale = Math.max(scaleMin, Math.min(scaleMax, newScale));
        target.setScaleX(scale);
        target.setScaleY(scale);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        onClickListener = listener;
    }

    public void setOnScaleListener(OnScaleListener listener) {
        onScaleListener = listener;
    }

    public interface OnScaleListener {
        void onScale(float newScale);
    }
}
