/*
 * Draws a drawable into a small bitmap, blurs it and sets the result as a view's background.
 * toBlur does the shrinking. blur then runs pass twice, along rows and then along columns. Each
 * pass averages every channel over up to 2r+1 neighbours.
 */
package com.dravadex.norbedex.view.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Frosted glass: a picture shrunk, blurred and laid behind a view as its background.
 */
public class Fglass {

    /**
     * Blurs the drawable (shrunk by scale, then box-blurred with the radius) into the view's
     * background.
     */
    public static void toBlur(Drawable source, int radius, int scale, View view) {
        // The drawable's intrinsic size is used, or the view's size when that is not positive,
        // divided by scale. A 400-wide drawable with scale 4 gives 100. A view not yet laid out
        // gives max(1, 0) / 4 = 0, which createBitmap then raises to 1.
        int w = Math.max(1, source.getIntrinsicWidth() > 0 ? source.getIntrinsicWidth() : view.getWidth()) / Math.max(1, scale);
        int h = Math.max(1, source.getIntrinsicHeight() > 0 ? source.getIntrinsicHeight() : view.getHeight()) / Math.max(1, scale);
        Bitmap small = Bitmap.createBitmap(Math.max(1, w), Math.max(1, h), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(small);
        // Bounds matching the small bitmap make the drawable scale down as it draws, which is
        // where the shrink happens.
        source.setBounds(0, 0, small.getWidth(), small.getHeight());
        source.draw(canvas);
        view.setBackground(new BitmapDrawable(view.getResources(), blur(small, radius)));
    }

    /** A box blur, horizontal then vertical, of the given radius. */
    static Bitmap blur(Bitmap bitmap, int radius) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // A radius of zero or less copies the pixels unchanged.
        if (radius > 0) {
            pixels = pass(pixels, w, h, radius, true);
            pixels = pass(pixels, w, h, radius, false);
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    private static int[] pass(int[] in, int w, int h, int r, boolean horizontal) {
        int[] out = new int[in.length];
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the ends of the line, so n counts only real pixels:
                // with r = 2, pixel 0 averages pixels 0 to 2 (n = 3).
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int p = in[horizontal ? line * w + k : k * w + line];
                    a += p >>> 24;
                    red += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                // Each channel, alpha included, is an integer average rounded down.
                out[horizontal ? line * w + i : i * w + line] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        return out;
    }
}
