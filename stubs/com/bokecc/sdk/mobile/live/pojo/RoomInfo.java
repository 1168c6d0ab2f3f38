// Stands in for the vendor's live-class SDK: the live room (id, name, playback delay).
package com.bokecc.sdk.mobile.live.pojo;

import org.json.JSONObject;

public class RoomInfo {

    private final String id;
    private final String name;
    private final int delayTime;

    public RoomInfo(JSONObject json) {
        id = json.optString("id");
        name = json.optString("name");
        delayTime = json.optInt("delayTime");
    }

    public String getId() {
        return id;
    }

    public int getDelayTime() {
        return delayTime;
    }
}
