package com.norbedex.edu.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The "fly into the cart" animation: a picture of the tapped view flies along a curve from where
 * it is to the cart view, shrinking, and then the end listener is told. Without a cart view
 * nothing flies and the end listener is told at once.
 */
public class GoodsAnimUtil {

    static final long DURATION_MS = 600;

    /** Told when a fly-in has ended (or was skipped). */
    public interface OnEndAnimListener {
        void onEndAnim();
    }

    private static OnEndAnimListener endAnimListener;

    private GoodsAnimUtil() {
    }

    public static void setOnEndAnimListener(OnEndAnimListener listener) {
        endAnimListener = listener;
    }

    public static void setAnim(Activity activity, View startView, View endView) {
        if (activity == null || startView == null || endView == null
                || startView.getWidth() <= 0 || startView.getHeight() <= 0) {
            notifyEnd();
            return;
        }
        final ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        int[] rootLoc = new int[2];
        int[] start = new int[2];
        int[] end = new int[2];
        root.getLocationInWindow(rootLoc);
        startView.getLocationInWindow(start);
        endView.getLocationInWindow(end);

        final ImageView flying = new ImageView(activity);
        flying.setImageBitmap(snapshot(startView));
        final int w = startView.getWidth();
        final int h = startView.getHeight();
        root.addView(flying, new FrameLayout.LayoutParams(w, h));

        final float x0 = start[0] - rootLoc[0];
        final float y0 = start[1] - rootLoc[1];
        final float x2 = end[0] - rootLoc[0] + endView.getWidth() / 2f - w / 2f;
        final float y2 = end[1] - rootLoc[1] + endView.getHeight() / 2f - h / 2f;
        // the curve's control point: level with the start, above the cart
        final float x1 = x2;
        final float y1 = Math.min(y0, y2) - h;

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION_MS);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(a -> {
            float t = (float) a.getAnimatedValue();
            float u = 1 - t;
            flying.setX(u * u * x0 + 2 * u * t * x1 + t * t * x2);
            flying.setY(u * u * y0 + 2 * u * t * y1 + t * t * y2);
            float scale = 1 - 0.8f * t;
            flying.setScaleX(scale);
            flying.setScaleY(scale);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                root.removeView(flying);
                notifyEnd();
            }
        });
        animator.start();
    }

    private static Bitmap snapshot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static void notifyEnd() {
        if (endAnimListener != null) {
            endAnimListener.onEndAnim();
        }
    }
}
