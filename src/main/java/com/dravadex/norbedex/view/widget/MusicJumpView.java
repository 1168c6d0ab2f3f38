package com.dravadex.norbedex.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * An open class's state mark: a word ("未开始", "看回放" …), or, while the class is live, three
 * bars that jump like a music level meter.
 */
public class MusicJumpView extends AppCompatTextView {
    private static final long FRAME_MS = 150;
    private static final float[][] LEVELS = {{0.4f, 1f, 0.6f}, {1f, 0.5f, 0.8f}, {0.6f, 0.8f, 0.3f}};

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean jumping;
    private int barsWidth;
    private int barsHeight;
    private int frame;

    public MusicJumpView(Context context) {
        super(context);
    }

    public MusicJumpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows a word in the given colour and size (sp). */
    public void setTextAndStyle(String text, int color, int sizeSp) {
        jumping = false;
        setText(text);
        setTextColor(color);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        setMinWidth(0);
        setMinHeight(0);
        invalidate();
    }

    /** Shows the jumping bars in a box of the given width and height (dp) and colour. */
    public void setImageAndStyle(int widthDp, int heightDp, int color) {
        jumping = true;
        setText("");
        float density = getResources().getDisplayMetrics().density;
        barsWidth = (int) (widthDp * density);
        barsHeight = (int) (heightDp * density);
        setMinWidth(barsWidth);
        setMinHeight(barsHeight);
        barPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!jumping) {
            return;
        }
        float bar = barsWidth / 5f;
        float left = (getWidth() - barsWidth) / 2f;
        float bottom = (getHeight() + barsHeight) / 2f;
        float[] levels = LEVELS[frame % LEVELS.length];
        for (int i = 0; i < 3; i++) {
            float x = left + i * 2 * bar;
            canvas.drawRect(x, bottom - barsHeight * levels[i], x + bar, bottom, barPaint);
        }
        frame++;
        postInvalidateDelayed(FRAME_MS);
    }
}
