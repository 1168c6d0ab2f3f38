/*
 * A FrameLayout title bar inflated from its own layout, holding a title and a back view. Tapping
 * back unwraps the context to its activity and calls onBackPressed on it. onMeasure sets a fixed
 * height whenever the parent gives no exact one.
 */
package com.dravadex.norbedex.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;

/**
 * Title bar of the question-bank screens: a centred title and a back icon, hidden until
 * showBackIcon(), that closes the screen holding the bar.
 */
public class CustomToolbar extends FrameLayout {

    private final TextView title;
    private final View back;

    public CustomToolbar(Context context) {
        this(context, null);
    }

    public CustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_custom_toolbar, this);
        title = findViewById(R.id.custom_toolbar_title);
        back = findViewById(R.id.custom_toolbar_back);
        // The activity is looked up at tap time, not stored.
        back.setOnClickListener(v -> {
            Activity activity = findActivity(getContext());
            // Null when no activity wraps the context; the tap then does nothing.
            if (activity != null) {
                activity.onBackPressed();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A wrap_content bar still gets the standard toolbar height.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // AT_MOST and UNSPECIFIED both become EXACTLY widget_toolbar_height; an exact height
            // from the parent is kept.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    getResources().getDimensionPixelSize(R.dimen.widget_toolbar_height), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    /**
     * Nothing here hides it again; once shown, the icon stays.
     */
    public void showBackIcon() {
        back.setVisibility(VISIBLE);
    }

    private static Activity findActivity(Context context) {
        // Walks down the wrapper chain, e.g. a themed wrapper around an activity, until it meets
        // an Activity; a context that is not a ContextWrapper ends the loop with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
