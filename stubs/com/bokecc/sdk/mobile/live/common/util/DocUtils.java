// Stands in for the vendor's live-class SDK: the watermark address of a room image (the vendor's image service is not reached).
package com.bokecc.sdk.mobile.live.common.util;

import android.net.Uri;

public class DocUtils {

    private static final String WATERMARK_URL = "https://image.docs-service.example/watermark";

    private DocUtils() {
    }

    public static String getLiveImageWaterUrl(int mode, String roomId, String userId, String id, int imageType, String sessionId) {
        return Uri.parse(WATERMARK_URL).buildUpon()
                .appendQueryParameter("mode", String.valueOf(mode))
                .appendQueryParameter("roomid", roomId)
                .appendQueryParameter("userid", userId)
                .appendQueryParameter("id", id)
                .appendQueryParameter("type", String.valueOf(imageType))
                .appendQueryParameter("sessionid", sessionId)
                .build().toString();
    }
}
