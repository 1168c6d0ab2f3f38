package com.norbedex.edu.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;

import androidx.core.graphics.drawable.DrawableCompat;

import com.norbedex.edu.YunApplation;

/** Tinted icons and shape backgrounds built in code. Sizes are in dp unless said otherwise. */
public class DrawableUtils {

    private DrawableUtils() {
    }

    /** A tinted copy of the drawable (the original is left alone); bounds set when it had none. */
    public static Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        if (drawable == null) {
            return null;
        }
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTintList(wrapped, colors);
        if (wrapped.getBounds().isEmpty()) {
            wrapped.setBounds(0, 0, wrapped.getIntrinsicWidth(), wrapped.getIntrinsicHeight());
        }
        return wrapped;
    }

    /** The image tinted with the colour resource, sized to itself (ready for compound drawables). */
    public static Drawable getDrawable(int drawableRes, int colorRes) {
        Drawable drawable = CommonUtil.getDrawable(drawableRes);
        Drawable tinted = tintDrawable(drawable, ColorStateList.valueOf(CommonUtil.getColor(colorRes)));
        if (tinted != null) {
            tinted.setBounds(0, 0, tinted.getIntrinsicWidth(), tinted.getIntrinsicHeight());
        }
        return tinted;
    }

    /** A transparent rounded box with a 1dp outline in the colour. */
    public static GradientDrawable getStrokeDrawable(int colorRes, int radiusDp) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(dp(radiusDp));
        shape.setColor(0);
        shape.setStroke(Math.max(1, Math.round(dp(1))), CommonUtil.getColor(colorRes));
        return shape;
    }

    /** A rounded box filled with the colour. */
    public static GradientDrawable getSolidDrawable(int colorRes, int radiusDp) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(dp(radiusDp));
        shape.setColor(CommonUtil.getColor(colorRes));
        return shape;
    }

    /** A box filled with the colour, with the eight corner radii given in pixels. */
    public static GradientDrawable getSolidDrawable(int colorRes, float[] radiiPx) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadii(radiiPx);
        shape.setColor(CommonUtil.getColor(colorRes));
        return shape;
    }

    /** A dot (oval) filled with the colour. */
    public static GradientDrawable getRoundDrawable(int colorRes) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(CommonUtil.getColor(colorRes));
        return shape;
    }

    /**
     * A small tag with the text, e.g. a course type in front of a title: the text in
     * {@code textColorRes} on a rounded box outlined in {@code bgColorRes}. Its intrinsic size fits
     * the text.
     */
    public static Drawable getShapeDrawable(String text, Context context, int textColorRes, int bgColorRes) {
        Context ctx = context != null ? context : YunApplation.context;
        float density = ctx.getResources().getDisplayMetrics().density;
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, ctx.getResources().getDisplayMetrics());
        return new TagDrawable(text == null ? "" : text, CommonUtil.getColor(textColorRes),
                CommonUtil.getColor(bgColorRes), textSize, density);
    }

    private static float dp(float value) {
        return value * YunApplation.context.getResources().getDisplayMetrics().density;
    }

    /** Text on a rounded, outlined box. */
    static final class TagDrawable extends Drawable {
        private final String text;
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int width;
        private final int height;
        private final float radius;

        TagDrawable(String text, int textColor, int boxColor, float textSize, float density) {
            this.text = text;
            textPaint.setColor(textColor);
            textPaint.setTextSize(textSize);
            textPaint.setTextAlign(Paint.Align.CENTER);
            boxPaint.setColor(boxColor);
            boxPaint.setStyle(Paint.Style.STROKE);
            boxPaint.setStrokeWidth(Math.max(1, density));
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            width = Math.round(textPaint.measureText(text) + 8 * density);
            height = Math.round(fm.descent - fm.ascent + 4 * density);
            radius = 2 * density;
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float half = boxPaint.getStrokeWidth() / 2;
            canvas.drawRoundRect(new RectF(b.left + half, b.top + half, b.right - half, b.bottom - half),
                    radius, radius, boxPaint);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float baseline = b.exactCenterY() - (fm.ascent + fm.descent) / 2;
            canvas.drawText(text, b.exactCenterX(), baseline, textPaint);
        }

        @Override
        public int getIntrinsicWidth() {
            return width;
        }

        @Override
        public int getIntrinsicHeight() {
            return height;
        }

        @Override
        public void setAlpha(int alpha) {
            textPaint.setAlpha(alpha);
            boxPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            textPaint.setColorFilter(colorFilter);
            boxPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
