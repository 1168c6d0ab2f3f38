// Stands in for the vendor's live-class SDK: the classroom settings a room join returns (com.bokecc.sskt.base).
package com.bokecc.sskt.base.bean;

import org.json.JSONObject;

public class CCInteractBean {

    private final String liveId;
    private final int dp_renderer_timeout;
    private final boolean allow_page_switch;
    private final boolean big_room;
    /** Epoch milliseconds of the class start, 0 while the class has not started. */
    private final long live_start_time;

    public CCInteractBean(JSONObject room) {
        liveId = room.optString("liveId");
        dp_renderer_timeout = room.optInt("dp_renderer_timeout");
        allow_page_switch = room.optBoolean("allow_page_switch");
        big_room = room.optBoolean("big_room");
        live_start_time = room.optLong("live_start_time");
    }

    public String getLiveId() {
        return liveId;
    }

    public int getDp_renderer_timeout() {
        return dp_renderer_timeout;
    }

    public boolean isAllow_page_switch() {
        return allow_page_switch;
    }

    public boolean isBig_room() {
        return big_room;
    }

    public long getLive_start_time() {
        return live_start_time;
    }
}
