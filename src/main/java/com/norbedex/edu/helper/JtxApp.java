/*
 * Opens the photo detail screen through ARouter, passing the picture URL as photoUrl; a null or
 * empty URL does nothing.
 */
package com.norbedex.edu.helper;

import com.dravadex.norbedex.basemodule.router.ARouterUtils;

public class JtxApp {
    public static void previewPictureSplashBackground(String url) {
        if (url != null && !url.isEmpty()) {
            ARouterUtils.getARouterPostcardInstance("/yd/PhotoDetailActivity")
                    .withString("photoUrl", url)
                    .navigation();
        }
    }
}
