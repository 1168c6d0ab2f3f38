// Stands in for the vendor's live-class SDK: the live-watching room manager, with the state its login chain fills.
package com.bokecc.sdk.mobile.live.live;

import com.bokecc.sdk.mobile.live.common.network.model.LiveDigestInfo;
import com.bokecc.sdk.mobile.live.core.request.room.digest.DigestRequest;
import com.bokecc.sdk.mobile.live.pojo.InteractionConfigure;
import com.bokecc.sdk.mobile.live.pojo.LiveInfo;
import com.bokecc.sdk.mobile.live.pojo.MultipleVoiceBean;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.stream.StreamHelper;

public class CCLiveManager {

    // set by the host before the login
    String userId;
    String roomId;
    long loginStartTime;

    // filled by the login chain
    LiveDigestInfo digestInfo;
    RoomInfo roomInfo;
    TemplateInfo templateInfo;
    LiveInfo liveInfo;
    Viewer viewer;
    PublishInfo publishInfo;
    String pusherUrl;
    String backupPusherUrl;
    String currentPusherUrl;
    int fileProcess;
    String waterMark;
    String announcement;
    String videoLogo;
    DigestRequest digestRequest;
    String sessionId;
    InteractionConfigure interaction;
    MultipleVoiceBean multipleVoiceBean;
    StreamHelper streamHelper;
    final StreamHelper.StreamListener streamListener = new StreamHelper.StreamListener() {
    };

    public CCLiveManager(String userId, String roomId) {
        this.userId = userId;
        this.roomId = roomId;
        this.loginStartTime = System.currentTimeMillis();
    }
}
