/*
 * The shadow is an alpha mask of the drawable as the view lays it out. onDraw builds it lazily and
 * caches it in shadow, and changing the image or the size drops the cache so the next draw
 * rebuilds it. Each draw paints the mask with a blurred translucent paint, shifted down by
 * offsetY, underneath the image.
 */
package com.dravadex.norbedex.basemodule.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that draws a soft shadow of its picture's shape a little below the picture.
 * Room for the shadow is kept inside the view's own bounds.
 */
public class ShadowImageView extends AppCompatImageView {

    private static final int SHADOW_COLOR = Color.argb(0x40, 0, 0, 0);
    private final float blur;
    private final float offsetY;
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap shadow;

    public ShadowImageView(Context context) {
        this(context, null);
    }

    public ShadowImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        blur = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        offsetY = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        // Padding on every side grows by blur plus offset, truncated to whole pixels, so the
        // blurred edge and the downward shift stay inside the bounds; at density 2 that is 8 + 4 =
        // 12 px.
        int pad = (int) (blur + offsetY);
        setPadding(getPaddingLeft() + pad, getPaddingTop() + pad, getPaddingRight() + pad, getPaddingBottom() + pad);
        shadowPaint.setColor(SHADOW_COLOR);
        shadowPaint.setMaskFilter(new BlurMaskFilter(blur, BlurMaskFilter.Blur.NORMAL));
        // Blur mask filters are drawn only in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        shadow = null;
        invalidate();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        shadow = null;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        shadow = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getDrawable() != null && getWidth() > 0 && getHeight() > 0) {
            if (shadow == null) {
                shadow = makeShadow();
            }
            // The shadow is drawn before super.onDraw so the picture sits on top of it. The mask
            // covers the whole view, so only the y offset is applied.
            canvas.drawBitmap(shadow, 0, offsetY, shadowPaint);
        }
        super.onDraw(canvas);
    }

    /** The picture as drawn by the view, kept as an alpha mask. */
    private Bitmap makeShadow() {
        Bitmap picture = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        // Translating by the padding and then applying the image matrix repeats how ImageView
        // places its drawable, so the mask lines up with the picture on screen.
        canvas.translate(getPaddingLeft(), getPaddingTop());
        if (getImageMatrix() != null) {
            canvas.concat(getImageMatrix());
        }
        getDrawable().draw(canvas);
        // Only the alpha channel is kept, and the shadow paint supplies the colour, so the
        // full-colour bitmap is recycled at once.
        Bitmap alpha = picture.extractAlpha();
        picture.recycle();
        return alpha;
    }
}
