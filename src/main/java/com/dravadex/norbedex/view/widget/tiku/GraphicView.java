/*
 * setData copies the points and the scale top and asks for a redraw. onDraw splits the width into
 * equal slots, one per point, and draws in each a bar half a slot wide whose height is value/max
 * of the band between two margins of 1.5 text heights. The height defaults to 200 dp.
 */
package com.dravadex.norbedex.view.widget.tiku;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.hungbot.mingdegk.edu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A bar chart of the statistics: one bar per point, its height the point's value against the
 * maximum, the value above it and the label (a week or a month) below.
 */
public class GraphicView extends View {

    /** One bar: its label on the x axis and its value. */
    public static class PointInfo {
        final String x;
        final Number y;

        public PointInfo(String x, Number y) {
            this.x = x;
            this.y = y;
        }
    }

    private final List<PointInfo> points = new ArrayList<>();
    private double max;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GraphicView(Context context) {
        this(context, null);
    }

    public GraphicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(ContextCompat.getColor(context, R.color.blue));
        textPaint.setColor(ContextCompat.getColor(context, R.color.gray_two));
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 11 times scaledDensity gives 11 sp in pixels, so the labels follow the user's font size.
        textPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** Shows a copy of the points; maxValue is the top of the scale. */
    public void setData(List<PointInfo> list, Number maxValue) {
        points.clear();
        if (list != null) {
            points.addAll(list);
        }
        max = maxValue == null ? 0 : maxValue.doubleValue();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 200 dp in pixels; resolveSize keeps an EXACTLY height and caps this one under an AT_MOST
        // limit.
        int height = (int) (200 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (points.isEmpty()) {
            return;
        }
        float text = textPaint.getTextSize();
        float top = text * 1.5f;
        float bottom = getHeight() - text * 1.5f;
        // Example: height 600, text 33 px, width 1080, four points: top 49.5, bottom 550.5, slot
        // 270. Point 1 is centred at 405, and at value 50 of max 100 its bar spans x 337.5 to
        // 472.5 and rises to 550.5 - 501 × 0.5 = 300.
        float slot = (float) getWidth() / points.size();
        for (int i = 0; i < points.size(); i++) {
            PointInfo point = points.get(i);
            double value = point.y == null ? 0 : point.y.doubleValue();
            // A max of 0 or below, which setData gives for a null maxValue, lays every bar flat on
            // the baseline instead of dividing by it; a null y counts as 0.
            float barTop = max <= 0 ? bottom : (float) (bottom - (bottom - top) * value / max);
            float center = slot * i + slot / 2;
            canvas.drawRect(center - slot / 4, barTop, center + slot / 4, bottom, barPaint);
            canvas.drawText(String.valueOf(point.y), center, barTop - text / 3, textPaint);
            canvas.drawText(point.x, center, getHeight() - text / 3, textPaint);
        }
    }
}
