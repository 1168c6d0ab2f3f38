// Stands in for SuperTextView's SuperButton: a Button whose background is a shape (fill, outline, corner radius) set in code and applied by setUseShape().
package com.allen.library;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.Button;

public class SuperButton extends Button {

    private int solidColor;
    private int strokeColor;
    private int strokeWidthDp;
    private float cornersRadiusDp;

    public SuperButton(Context context) {
        super(context);
    }

    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperButton setShapeSolidColor(int color) {
        solidColor = color;
        return this;
    }

    public SuperButton setShapeStrokeColor(int color) {
        strokeColor = color;
        return this;
    }

    /** Outline width in dp. */
    public SuperButton setShapeStrokeWidth(int widthDp) {
        strokeWidthDp = widthDp;
        return this;
    }

    /** Corner radius in dp. */
    public SuperButton setShapeCornersRadius(float radiusDp) {
        cornersRadiusDp = radiusDp;
        return this;
    }

    /** Makes the shape set so far the background. */
    public void setUseShape() {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(solidColor);
        shape.setCornerRadius(dp(cornersRadiusDp));
        if (strokeWidthDp > 0) {
            shape.setStroke(Math.round(dp(strokeWidthDp)), strokeColor);
        }
        setBackground(shape);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
