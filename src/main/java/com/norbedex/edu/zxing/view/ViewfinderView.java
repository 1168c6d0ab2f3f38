/*
 * Draws the scan overlay on every draw pass. The scan window is a centred square two thirds of the
 * view's shorter side, recomputed from the current size each time. The area around it is dimmed,
 * then a blue outline and a white line across its middle are drawn. drawViewfinder only asks for a
 * redraw.
 */
package com.norbedex.edu.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Drawn over the camera preview: the scan window in the middle, the rest dimmed, and a line
 * that marks where the code goes.
 */
public final class ViewfinderView extends View {
    private static final int MASK_COLOR = 0x99000000;
    private static final int FRAME_COLOR = 0xFF2F7BEA;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // A 1080x1920 view gives side 720 and a window from (180, 600) to (900, 1320).
        int side = Math.min(width, height) * 2 / 3;
        frame.set((width - side) / 2, (height - side) / 2, (width + side) / 2, (height + side) / 2);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(MASK_COLOR);
        // The four bands (above, left, right, below) cover everything outside the window without
        // overlapping, so the mask is drawn once over each pixel.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);
        // Stroke style and width apply to both the outline and the centre line that follow.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(FRAME_COLOR);
        canvas.drawRect(frame, paint);
        paint.setColor(Color.WHITE);
        canvas.drawLine(frame.left, frame.centerY(), frame.right, frame.centerY(), paint);
    }

    /** Draws the scan window afresh. */
    public void drawViewfinder() {
        invalidate();
    }
}
