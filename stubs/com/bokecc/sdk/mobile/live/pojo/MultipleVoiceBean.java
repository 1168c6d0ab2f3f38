// Stands in for the vendor's live-class SDK: the room's multi-voice (co-host audio) settings.
package com.bokecc.sdk.mobile.live.pojo;

import org.json.JSONObject;

public class MultipleVoiceBean {

    private final String scSessionId;
    private final int auth;

    public MultipleVoiceBean(JSONObject json) {
        scSessionId = json.optString("scSessionId");
        auth = json.optInt("auth");
    }

    public String getScSessionId() {
        return scSessionId;
    }

    public int getAuth() {
        return auth;
    }
}
