package com.dravadex.norbedex.basemodule.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that draws icon glyphs (e.g. "&#xe684;") from the app's icon font,
 * assets/iconfont.ttf. Without that font file the glyph falls back to the default typeface.
 */
public class IconFontView extends AppCompatTextView {

    private static final String FONT_PATH = "iconfont.ttf";
    private static Typeface iconFont;
    private static boolean iconFontLoaded;

    public IconFontView(Context context) {
        this(context, null);
    }

    public IconFontView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setIncludeFontPadding(false);
        Typeface typeface = loadIconFont(context);
        if (typeface != null) {
            setTypeface(typeface);
        }
    }

    private static synchronized Typeface loadIconFont(Context context) {
        if (!iconFontLoaded) {
            iconFontLoaded = true;
            try {
                iconFont = Typeface.createFromAsset(context.getApplicationContext().getAssets(), FONT_PATH);
            } catch (RuntimeException e) {
                iconFont = null;
            }
        }
        return iconFont;
    }
}
