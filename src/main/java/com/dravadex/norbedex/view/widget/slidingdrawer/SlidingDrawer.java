/*
 * Looks up two descendants by the ids handle and content once inflation ends, hides the content
 * and makes a handle click toggle it. Opening shows the content, measures it, shifts it down by
 * its own height and animates translationY back to 0. Closing animates it down by its height, then
 * hides it and zeroes the offset. Both go through slide, which owns mAnimating and the scroll
 * callbacks, while mExpanded changes only in the end callbacks that slide runs.
 */
package com.dravadex.norbedex.view.widget.slidingdrawer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import cn.hungbot.mingdegk.edu.R;

/**
 * A drawer at the bottom of a screen: its child "handle" always shows, and a tap on the handle
 * slides its child "content" up above it or back down. Closed at first.
 */
public class SlidingDrawer extends LinearLayout {
    static String YDHXSTRING = "示例公司";
    private static final long DURATION = 250;

    private View mHandle;
    private View mContent;
    private boolean mExpanded;
    /**
     * Set by slide and cleared when its animation ends; the guards read it, so taps during the 250
     * ms slide are dropped rather than queued.
     */
    private boolean mAnimating;
    private OnDrawerOpenListener mOpenListener;
    private OnDrawerCloseListener mCloseListener;
    private OnDrawerScrollListener mScrollListener;

    public SlidingDrawer(Context context) {
        this(context, null);
    }

    public SlidingDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mHandle = findViewById(R.id.handle);
        mContent = findViewById(R.id.content);
        // findViewById searches the whole subtree, so the two views may be nested; if either is
        // missing, inflation fails here instead of with a NullPointerException on the first tap.
        if (mHandle == null || mContent == null) {
            throw new IllegalStateException("SlidingDrawer needs a handle and a content child");
        }
        mContent.setVisibility(GONE);
        mHandle.setOnClickListener(v -> animateToggle());
    }

    public void setOnDrawerOpenListener(OnDrawerOpenListener listener) {
        mOpenListener = listener;
    }

    public void setOnDrawerCloseListener(OnDrawerCloseListener listener) {
        mCloseListener = listener;
    }

    public void setOnDrawerScrollListener(OnDrawerScrollListener listener) {
        mScrollListener = listener;
    }

    public boolean isOpened() {
        return mExpanded;
    }

    public void animateToggle() {
        if (mExpanded) {
            animateClose();
        } else {
            animateOpen();
        }
    }

    /** Slides the content up; nothing while it is open or moving. */
    public void animateOpen() {
        if (mExpanded || mAnimating) {
            return;
        }
        mContent.setVisibility(VISIBLE);
        // The content was GONE and has no laid-out height yet, so it is measured by hand: exact
        // drawer width (at least 1 px while the drawer is still 0 wide) and unspecified height,
        // which yields its full natural height. A content measuring 300 px starts at translationY
        // 300, just below its slot, and slides to 0.
        mContent.measure(MeasureSpec.makeMeasureSpec(Math.max(getWidth(), 1), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        mContent.setTranslationY(mContent.getMeasuredHeight());
        slide(0, () -> {
            mExpanded = true;
            if (mOpenListener != null) {
                mOpenListener.onDrawerOpened();
            }
        });
    }

    /** Slides the content down and hides it; nothing while it is closed or moving. */
    public void animateClose() {
        if (!mExpanded || mAnimating) {
            return;
        }
        // The offset is reset to 0 only after the view is GONE, so nothing jumps on screen and the
        // next open starts from a known offset.
        slide(mContent.getHeight(), () -> {
            mContent.setVisibility(GONE);
            mContent.setTranslationY(0);
            mExpanded = false;
            if (mCloseListener != null) {
                mCloseListener.onDrawerClosed();
            }
        });
    }

    private void slide(float toY, Runnable end) {
        mAnimating = true;
        if (mScrollListener != null) {
            mScrollListener.onScrollStarted();
        }
        mContent.animate().translationY(toY).setDuration(DURATION).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A ViewPropertyAnimator keeps its listener for later animations of the same view,
                // so it is dropped here; mAnimating is cleared before end runs, so an open or
                // close listener may start the next slide.
                mContent.animate().setListener(null);
                mAnimating = false;
                if (mScrollListener != null) {
                    mScrollListener.onScrollEnded();
                }
                end.run();
            }
        });
    }
}
