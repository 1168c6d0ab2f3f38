/*
 * Lays out a post's pictures as fixed-size squares in a three-column GridLayout, adding one
 * ImageView per picture and loading each through Glide.
 */
package com.dravadex.norbedex.view.activity.teacher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.util.CommonUtil;

import java.util.List;

import cn.hungbot.mingdegk.edu.R;

/**
 * The pictures of a post, three to a row.
 */
public class GridImageView extends GridLayout {
    static final int COLUMNS = 3;
    /** How many pictures show unless all are asked for. */
    static final int MAX_SHOWN = 9;

    public GridImageView(Context context) {
        this(context, null);
    }

    public GridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(COLUMNS);
    }

    /**
     * Shows the pictures (paths on the school's server).
     *
     * @param showAll every picture; otherwise only the first nine
     */
    public void setImages(List<String> images, boolean showAll) {
        // Old pictures are removed first, so calling setImages again on a reused view replaces
        // them rather than appending.
        removeAllViews();
        if (images == null || images.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // For example, 12 pictures with showAll false show 9; with showAll true, all 12 show.
        int count = showAll ? images.size() : Math.min(images.size(), MAX_SHOWN);
        int side = getResources().getDimensionPixelSize(R.dimen.home_grid_image_size);
        int gap = getResources().getDimensionPixelSize(R.dimen.home_grid_image_gap);
        for (int i = 0; i < count; i++) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams();
            params.width = side;
            params.height = side;
            // Only the right and bottom margins get the gap, which spaces the cells apart with no
            // gap before the first column or row.
            params.setMargins(0, 0, gap, gap);
            addView(image, params);
            // The default image shows while a picture loads and also replaces any picture that
            // fails.
            GlideApp.with(getContext()).load(CommonUtil.getImageUrl(images.get(i)))
                    .placeholder(R.mipmap.img_default).error(R.mipmap.img_default).into(image);
        }
    }
}
