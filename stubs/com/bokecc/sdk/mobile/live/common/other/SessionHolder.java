// Stands in for the vendor's live-class SDK: the current login session of the live-watching SDK.
package com.bokecc.sdk.mobile.live.common.other;

public class SessionHolder {

    private static final SessionHolder INSTANCE = new SessionHolder();

    private String sessionId;
    private String userId;
    private String roomId;
    private String viewerId;

    private SessionHolder() {
    }

    public static SessionHolder getInstance() {
        return INSTANCE;
    }

    public void reset() {
        sessionId = null;
        userId = null;
        roomId = null;
        viewerId = null;
    }

    public void update(String sessionId, String userId, String roomId, String viewerId) {
        this.sessionId = sessionId;
        this.userId = userId;
        this.roomId = roomId;
        this.viewerId = viewerId;
    }
}
