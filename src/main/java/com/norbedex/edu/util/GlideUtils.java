package com.norbedex.edu.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.norbedex.edu.config.GlideApp;

import cn.hungbot.mingdegk.edu.R;

/** Image loading in the app's usual looks. */
public class GlideUtils {

    static final int CORNER_DP = 5;

    private GlideUtils() {
    }

    /** A cover cropped to the view with 5dp corners; the default image while loading or on error. */
    public static void loadDefaultCornerImage(Context context, String url, ImageView imageView) {
        GlideApp.with(context)
                .load(url)
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .transform(new CenterCrop(), new RoundedCorners(CommonUtil.dip2px(context, CORNER_DP)))
                .into(imageView);
    }
}
