// Stands in for the vendor's live-class SDK: the running live broadcast.
package com.bokecc.sdk.mobile.live.pojo;

import org.json.JSONObject;

public class LiveInfo {

    private final String liveStartTime;

    public LiveInfo(JSONObject json) {
        liveStartTime = json.optString("liveStartTime");
    }
}
