// Stands in for the vendor's live-class SDK: the room-digest request; the vendor's server can't be had, so the digest comes back empty at once.
package com.bokecc.sdk.mobile.live.core.request.room.digest;

import com.bokecc.sdk.mobile.live.common.network.model.LiveDigestInfo;
import com.bokecc.sdk.mobile.live.core.request.callback.RequestCallback;

import org.json.JSONObject;

public class DigestRequest {

    /** An empty digest has no room settings, so the room keeps its default interaction switches. */
    public DigestRequest(String sessionId, String userId, String roomId, RequestCallback<LiveDigestInfo> callback) {
        callback.onSuccess(new LiveDigestInfo(new JSONObject()));
    }
}
