/*
 * Settings live in instance fields: build() returns a fresh object with the defaults below (white,
 * four characters, size 60, two lines, 200 by 70), each setter changes one field and returns the
 * same object for chaining, and into() draws through createBitmap(). createBitmap() asks
 * createCode() for a new random code on every call, so each into() shows different characters.
 * Characters and noise lines all take their colours from randomColor().
 */
package com.norbedex.edu.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.ImageView;

import java.util.Random;

/**
 * Draws a picture captcha: random characters in random colours, slightly tilted, with noise
 * lines, on a plain background. Built with {@link #build()}, set up with the chained setters and
 * shown with {@link #into(ImageView)}.
 */
public class ImageValidationUtil {

    /** Which characters the code is made of. */
    public enum TYPE {
        /** Digits and letters, without the look-alikes 0/O, 1/l/I. */
        CHARS
    }

    /**
     * createCode() picks each character uniformly from this string, so a code can repeat
     * characters.
     */
    private static final String CHARS = "23456789abcdefghijkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ";

    private final Random random = new Random();
    private int backColor = Color.WHITE;
    private int codeLength = 4;
    private int fontSize = 60;
    private int lineNumber = 2;
    private int width = 200;
    private int height = 70;
    private TYPE type = TYPE.CHARS;

    private ImageValidationUtil() {
    }

    public static ImageValidationUtil build() {
        return new ImageValidationUtil();
    }

    /** The background colour as 0xRRGGBB (made opaque) or 0xAARRGGBB. */
    public ImageValidationUtil backColor(int color) {
        // A colour whose top byte is 0 counts as RGB and is made opaque: 0x3366CC becomes
        // 0xFF3366CC.
        this.backColor = (color >>> 24) == 0 ? (0xff000000 | color) : color;
        return this;
    }

    public ImageValidationUtil codeLength(int length) {
        // Kept at one or more, so createBitmap() always has at least one character to place.
        this.codeLength = Math.max(1, length);
        return this;
    }

    public ImageValidationUtil fontSize(int size) {
        this.fontSize = size;
        return this;
    }

    public ImageValidationUtil lineNumber(int number) {
        this.lineNumber = Math.max(0, number);
        return this;
    }

    public ImageValidationUtil size(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public ImageValidationUtil type(TYPE type) {
        this.type = type;
        return this;
    }

    /** Draws a new code and shows it in the view. */
    public Bitmap into(ImageView imageView) {
        Bitmap bitmap = createBitmap();
        if (imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
        return bitmap;
    }

    Bitmap createBitmap() {
        String code = createCode();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(backColor);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(fontSize);
        paint.setFakeBoldText(true);
        // The width is split into codeLength+1 steps; character i sits at step*(i+0.5) plus a
        // jitter below step/3. With width 200 and 4 characters, step is 40 and the first x falls
        // in 20..32.
        float step = (float) width / (codeLength + 1);
        for (int i = 0; i < codeLength; i++) {
            paint.setColor(randomColor());
            // A skew between -0.5 and 0.5 tilts each character either way.
            paint.setTextSkewX(random.nextFloat() - 0.5f);
            float x = step * (i + 0.5f) + random.nextInt(Math.max(1, (int) (step / 3)));
            // The baseline sits near the middle: with height 70 and size 60, (70+42)/2 = 56, plus
            // 0..7 minus 4.375, giving about 51.6 to 58.6.
            float y = (height + fontSize * 0.7f) / 2 + random.nextInt(Math.max(1, height / 8)) - height / 16f;
            canvas.drawText(String.valueOf(code.charAt(i)), x, y, paint);
        }
        paint.setStrokeWidth(2);
        for (int i = 0; i < lineNumber; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(width), random.nextInt(height),
                    random.nextInt(width), random.nextInt(height), paint);
        }
        return bitmap;
    }

    private String createCode() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < codeLength; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    private int randomColor() {
        // Every channel stays at most 159, so the colours stay fairly dark.
        return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
    }
}
