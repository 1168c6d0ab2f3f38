package com.dravadex.norbedex.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.hungbot.mingdegk.edu.R;

/**
 * The larger, default-styled empty-state hint (bigger picture, darker text) used by the search
 * and favourite lists; it behaves as EmptyHintView.
 */
public class EmptyHintDefaultView extends EmptyHintView {

    public EmptyHintDefaultView(Context context) {
        this(context, null);
    }

    public EmptyHintDefaultView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    int layoutId() {
        return R.layout.view_empty_hint_default;
    }
}
