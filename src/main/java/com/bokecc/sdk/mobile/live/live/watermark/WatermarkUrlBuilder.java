/*
 * Chooses the image URL for watermark display. It returns the given fallback URL when no watermark
 * applies, and otherwise a URL that DocUtils builds from the room, user and session stored at
 * construction.
 */
package com.bokecc.sdk.mobile.live.live.watermark;

import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;
import com.bokecc.robust.PatchProxyResult;
import com.bokecc.sdk.mobile.live.common.util.DocUtils;

/**
 * 水印url构建器, 仅作url取值调整
 */
public class WatermarkUrlBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int watermarkType;
    private final String roomId;
    private final String userId;
    private final String sessionId;

    public WatermarkUrlBuilder(int watermarkType, String roomId, String userId, String sessionId) {
        this.watermarkType = watermarkType;
        this.roomId = roomId;
        this.userId = userId;
        this.sessionId = sessionId;
    }

    public String getWaterUrl(int mode, String fallback, String id, int imageType) {
    	PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mode, fallback, id,imageType}, this, changeQuickRedirect, false, 1146, new Class[]{int.class, String.class, String.class,int.class}, String.class);
    	if (proxy.isSupported) {
    		return (String) proxy.result;
    	}
        // Only when both mode and watermarkType are 0 is the fallback returned. For example, mode
        // 1 with watermarkType 0 still goes to DocUtils.
        if (mode == 0 && watermarkType == 0) { // 两者都为0时直接返回原地址
            return fallback;
        }
        return DocUtils.getLiveImageWaterUrl(mode, roomId, userId, id, imageType,sessionId);
    }

}
