/*
 * A centred text view that shows a question number over an oval drawn in code. setText(mode, no)
 * sets the number and picks the fill from the mode. Any mode outside 1..4, MODE_TODO included,
 * gets a white fill with a thin grey ring. The text is grey for MODE_TODO and white for every
 * other mode.
 */
package com.dravadex.norbedex.view.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import cn.hungbot.mingdegk.edu.R;

/**
 * A question's number in a circle on an answer card, coloured by its state: 1 wrong, 2 right,
 * 3 half right, 4 answered, 5 not done.
 */
public class CircleNumView extends AppCompatTextView {

    public static final int MODE_WRONG = 1;
    public static final int MODE_CORRECT = 2;
    public static final int MODE_HALF = 3;
    public static final int MODE_DONE = 4;
    public static final int MODE_TODO = 5;

    public CircleNumView(Context context) {
        this(context, null);
    }

    public CircleNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setText(int mode, int no) {
        setText(String.valueOf(no));
        // A new drawable on each call, so no two views share a background.
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        int fill;
        switch (mode) {
            case MODE_WRONG:
                fill = R.color.red;
                break;
            case MODE_CORRECT:
                fill = R.color.tk2_correct_color;
                break;
            case MODE_HALF:
                fill = R.color.money_yellow;
                break;
            case MODE_DONE:
                fill = R.color.blue;
                break;
            // MODE_TODO and any other value land here.
            default:
                fill = R.color.white;
                // The ring is one dp wide: the screen density cut to an int, e.g. 2.75 gives 2 px.
                circle.setStroke((int) getResources().getDisplayMetrics().density, ContextCompat.getColor(getContext(), R.color.gray_four));
                break;
        }
        circle.setColor(ContextCompat.getColor(getContext(), fill));
        // Grey only for MODE_TODO; every other mode gets white, unknown ones included.
        setTextColor(ContextCompat.getColor(getContext(), mode == MODE_TODO ? R.color.gray_one : R.color.white));
        setBackground(circle);
    }
}
