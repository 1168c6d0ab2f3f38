// Stands in for the vendor's live-class SDK: the room's page template.
package com.bokecc.sdk.mobile.live.pojo;

import org.json.JSONObject;

public class TemplateInfo {

    private final String type;
    private final String name;

    public TemplateInfo(JSONObject json) {
        type = json.optString("type");
        name = json.optString("name");
    }
}
