package com.norbedex.edu.util;

import android.graphics.Typeface;
import android.widget.TextView;

/** Null-safe text setting. */
public class TextViewUtils {

    private TextViewUtils() {
    }

    /** Sets the text; null shows as empty. A missing view is ignored. */
    public static void setText(TextView textView, CharSequence text) {
        if (textView == null) {
            return;
        }
        textView.setText(text == null ? "" : text);
    }

    public static void setText(TextView textView, int resId) {
        if (textView == null) {
            return;
        }
        textView.setText(resId);
    }

    /** Sets the style ({@link Typeface#BOLD}, {@link Typeface#NORMAL} …) on the default face. */
    public static void setTextStyle(TextView textView, int style) {
        if (textView == null) {
            return;
        }
        textView.setTypeface(Typeface.defaultFromStyle(style));
    }
}
