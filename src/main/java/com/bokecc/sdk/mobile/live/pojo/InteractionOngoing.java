/*
 * Describes one interaction activity in progress as an id and a numeric type read from a JSON
 * object. The public constants are the values getType can be compared with, and the setters allow
 * both fields to be changed after parsing.
 */
package com.bokecc.sdk.mobile.live.pojo;

import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;
import com.bokecc.robust.PatchProxyResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 正在进行中的互动活动
 */
public class InteractionOngoing {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Type codes, not declared in order of value. Each of 1 through 9 names one kind of activity,
     * and the default 0 matches none of them.
     */
    public static final int TYPE_INTERACT_LIVE_COMMERCE = 8;
    public static final int TYPE_INTERACT_QUESTIONNAIRE = 9;
    public static final int TYPE_INTERACT_RED_PACKET = 6;
    public static final int TYPE_INTERACT_VOTE = 7;
    public static final int TYPE_LOTTERY = 1;
    public static final int TYPE_PRACTICE = 3;
    public static final int TYPE_PUNCH = 2;
    public static final int TYPE_QUESTIONNAIRE = 4;
    public static final int TYPE_RED_PACKET = 5;
    private String id;
    private int type;

    /**
     * Null input or a missing key leaves id null and type 0. For example, {"id":"a","type":6}
     * gives type TYPE_INTERACT_RED_PACKET.
     */
    public InteractionOngoing(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return;
        }
        if (jsonObject.has("id")) {
            this.id = jsonObject.optString("id");
        }
        if (jsonObject.has("type")) {
            this.type = jsonObject.optInt("type");
        }
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
    	PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1161, new Class[0], String.class);
    	if (proxy.isSupported) {
    		return (String) proxy.result;
    	}
        return "InteractionOngoing{" +
                "id='" + id + '\'' +
                ", type=" + type +
                '}';
    }
}
