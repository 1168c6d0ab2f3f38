/*
 * Draws a half ring. The track arc always runs the full 180 degrees across the top, and a
 * round-capped progress arc is drawn over it, sweeping the same share of those 180 degrees as
 * progress is of 100. setProgress stores the value and invalidates the view, so the next onDraw
 * reads it. onMeasure asks for a box twice as wide as it is tall, so the ring fills it.
 */
package com.dravadex.norbedex.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.hungbot.mingdegk.edu.R;

/**
 * A half ring filled from the left by the progress, 0 to 100.
 */
public class SemicircleProgressBar extends View {

    private int progress;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public SemicircleProgressBar(Context context) {
        this(context, null);
    }

    public SemicircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both paints share this width, so the progress arc lies exactly on the track. For
        // example, a density of 3 gives a stroke of 30 px.
        float stroke = 10 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(ContextCompat.getColor(context, R.color.blue_t20));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.blue));
    }

    public void setProgress(int progress) {
        // Clamps to 0..100, so the sweep never passes the end of the track. For example, 130
        // becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a size from the parent the width is 200 dp; otherwise it is the spec's size. The
        // height asks for half the width, so 600 px wide asks for 300 px high.
        int width = getDefaultSize((int) (200 * getResources().getDisplayMetrics().density), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(width / 2, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = trackPaint.getStrokeWidth() / 2;
        // Half the stroke is taken off so the stroke is not clipped. For example, 600x300 px with
        // a 30 px stroke gives min(300, 300) - 15 = 285.
        float radius = Math.min(getWidth() / 2f, getHeight()) - half;
        float cx = getWidth() / 2f;
        // The whole circle's box is set, but only its top half is drawn.
        oval.set(cx - radius, half, cx + radius, half + radius * 2);
        canvas.drawArc(oval, 180, 180, false, trackPaint);
        // Starts at the left, like the track, so progress 40 sweeps 180 * 40 / 100 = 72 degrees.
        canvas.drawArc(oval, 180, 180 * progress / 100f, false, progressPaint);
    }
}
