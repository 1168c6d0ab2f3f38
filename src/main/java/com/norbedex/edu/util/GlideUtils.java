package com.norbedex.edu.util;

import android.content.Context;
import android.widget.ImageView;

import com.norbedex.edu.config.GlideApp;

import cn.hungbot.mingdegk.edu.R;

/**
 * Image loads with the app's usual placeholders.
 */
public final class GlideUtils {
    private GlideUtils() {
    }

    /**
     * A cover into a view that rounds its own corners: the default picture while it loads and
     * when it fails.
     */
    public static void loadDefaultCornerImage(Context context, String url, ImageView imageView) {
        GlideApp.with(context).load(url)
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .centerCrop()
                .into(imageView);
    }
}
