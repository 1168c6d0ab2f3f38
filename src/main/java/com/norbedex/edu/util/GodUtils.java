package com.norbedex.edu.util;

import android.graphics.Color;

/** Colour helpers. */
public class GodUtils {

    private GodUtils() {
    }

    /**
     * A colour text ("#RRGGBB", "#AARRGGBB", or the same without "#") as a colour.
     *
     * @throws IllegalArgumentException when the text is no colour
     */
    public static int StringTransColor(String color) {
        if (color == null) {
            throw new IllegalArgumentException("no colour");
        }
        String c = color.trim();
        return Color.parseColor(c.startsWith("#") ? c : "#" + c);
    }

    /** The colour darkened by {@code percent} per cent (alpha kept): (blue, 20) → 80% of each channel. */
    public static int TranslateDark(int color, int percent) {
        float f = Math.max(0, Math.min(100, 100 - percent)) / 100f;
        return Color.argb(Color.alpha(color), Math.round(Color.red(color) * f),
                Math.round(Color.green(color) * f), Math.round(Color.blue(color) * f));
    }
}
