// Stands in for the vendor's live-class SDK: the logged-in viewer.
package com.bokecc.sdk.mobile.live.pojo;

import org.json.JSONObject;

public class Viewer {

    private final String id;
    private final String name;
    private final String key;

    public Viewer(JSONObject json) {
        id = json.optString("id");
        name = json.optString("name");
        key = json.optString("key");
    }

    public String getKey() {
        return key;
    }

    public String getId() {
        return id;
    }
}
