// Stands in for the vendor's live-class SDK: the room's publishing state.
package com.bokecc.sdk.mobile.live.pojo;

import org.json.JSONObject;

public class PublishInfo {

    private final String status;

    public PublishInfo(JSONObject json) {
        status = json.optString("status");
    }
}
