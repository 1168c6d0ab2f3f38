/*
 * Rebuilds its children from a map on each setList. For every entry it adds a circle-cropped
 * picture loaded by Glide from the value, then a single-line name from the key. A null map leaves
 * the row empty. Spacing uses a 4dp gap: each name sits one gap after its picture. Each picture
 * after the first sits three gaps after the previous name.
 */
package com.dravadex.norbedex.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.Map;

import cn.hungbot.mingdegk.edu.R;

/**
 * A row of people, each a round picture with the name beside it. setList takes name to picture
 * URL, in the order the map gives.
 */
public class MultiHorizontalTextImageViews extends LinearLayout {

    public MultiHorizontalTextImageViews(Context context) {
        this(context, null);
    }

    public MultiHorizontalTextImageViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setList(Map<String, String> people) {
        // Old children are removed first, so a second call replaces the row instead of adding to
        // it.
        removeAllViews();
        if (people == null) {
            return;
        }
        int avatarSize = getResources().getDimensionPixelSize(R.dimen.widget_avatar_size);
        // 4dp in pixels, for example 12 px on a screen with density 3.
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        for (Map.Entry<String, String> person : people.entrySet()) {
            ImageView avatar = new ImageView(getContext());
            LayoutParams avatarParams = new LayoutParams(avatarSize, avatarSize);
            // The child count is 0 only for the first picture, so the first person has no left
            // margin.
            if (getChildCount() > 0) {
                avatarParams.leftMargin = gap * 3;
            }
            addView(avatar, avatarParams);
            // The placeholder shows while loading and also stands in after a failed load.
            Glide.with(avatar)
                    .load(person.getValue())
                    .apply(RequestOptions.circleCropTransform()
                            .placeholder(R.drawable.widget_avatar_placeholder)
                            .error(R.drawable.widget_avatar_placeholder))
                    .into(avatar);

            TextView name = new TextView(getContext());
            name.setText(person.getKey());
            name.setSingleLine(true);
            // Long names are cut to one line ending in an ellipsis.
            name.setEllipsize(TextUtils.TruncateAt.END);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            name.setTextColor(getResources().getColor(R.color.widget_text_hint));
            LayoutParams nameParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            nameParams.leftMargin = gap;
            addView(name, nameParams);
        }
    }
}
