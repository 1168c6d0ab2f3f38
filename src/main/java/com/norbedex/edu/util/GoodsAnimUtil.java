package com.norbedex.edu.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The fly-to-cart animation: a dot leaves the tapped view and falls into the cart view. The end
 * listener hears when it has landed, or at once when there is no cart view to fly to.
 */
public class GoodsAnimUtil {
    static String YDHXSTRING = "示例公司";

    public interface OnEndAnimListener {
        void onEndAnim();
    }

    private static final long DURATION = 500;
    private static OnEndAnimListener onEndAnimListener;

    public static void setOnEndAnimListener(OnEndAnimListener listener) {
        onEndAnimListener = listener;
    }

    /**
     * @param startView where the dot starts
     * @param endView   the cart; null ends at once without flying
     */
    public static void setAnim(Activity activity, View startView, View endView) {
        if (endView == null || startView == null) {
            notifyEnd();
            return;
        }
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int[] decorAt = new int[2];
        int[] from = new int[2];
        int[] to = new int[2];
        decor.getLocationInWindow(decorAt);
        startView.getLocationInWindow(from);
        endView.getLocationInWindow(to);
        int size = CommonUtil.dip2px(activity, 16);
        final float startX = from[0] - decorAt[0] + (startView.getWidth() - size) / 2f;
        final float startY = from[1] - decorAt[1] + (startView.getHeight() - size) / 2f;
        final float endX = to[0] - decorAt[0] + (endView.getWidth() - size) / 2f;
        final float endY = to[1] - decorAt[1] + (endView.getHeight() - size) / 2f;

        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.parseColor("#FF5722"));
        final ImageView ball = new ImageView(activity);
        ball.setImageDrawable(dot);
        decor.addView(ball, new FrameLayout.LayoutParams(size, size));
        ball.setX(startX);
        ball.setY(startY);

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            float t = (float) animation.getAnimatedValue();
            ball.setX(startX + (endX - startX) * t);
            // falls on a parabola: slow across, faster down
            ball.setY(startY + (endY - startY) * t * t);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                decor.removeView(ball);
                notifyEnd();
            }
        });
        animator.start();
    }

    private static void notifyEnd() {
        if (onEndAnimListener != null) {
            onEndAnimListener.onEndAnim();
        }
    }
}
