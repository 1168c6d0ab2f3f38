// Stands in for the vendor's live-class SDK: the reply of a live-room login.
package com.bokecc.sdk.mobile.live.common.network.model;

import com.bokecc.sdk.mobile.live.pojo.LiveInfo;
import com.bokecc.sdk.mobile.live.pojo.MultipleVoiceBean;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;

import org.json.JSONObject;

public class CCLoginInfo {

    private final RoomInfo roomInfo;
    private final Viewer viewer;
    private final TemplateInfo templateInfo;
    private final LiveInfo liveInfo;
    private final PublishInfo publishInfo;
    private final MultipleVoiceBean multipleVoiceBean;
    private final String pusherUrl;
    private final String backupPusherUrl;
    private final int fileProcess;
    private final String waterMark;
    private final String announcement;
    private final String videoLogo;

    /** A part missing from the reply stays null. */
    public CCLoginInfo(JSONObject json) {
        JSONObject o;
        roomInfo = (o = json.optJSONObject("room")) == null ? null : new RoomInfo(o);
        viewer = (o = json.optJSONObject("viewer")) == null ? null : new Viewer(o);
        templateInfo = (o = json.optJSONObject("template")) == null ? null : new TemplateInfo(o);
        liveInfo = (o = json.optJSONObject("live")) == null ? null : new LiveInfo(o);
        publishInfo = (o = json.optJSONObject("publish")) == null ? null : new PublishInfo(o);
        multipleVoiceBean = (o = json.optJSONObject("multipleVoice")) == null ? null : new MultipleVoiceBean(o);
        pusherUrl = json.optString("pusherUrl");
        backupPusherUrl = json.optString("backupPusherUrl");
        fileProcess = json.optInt("fileProcess");
        waterMark = json.optString("waterMark");
        announcement = json.optString("announcement");
        videoLogo = json.optString("videoLogo");
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public Viewer getViewer() {
        return viewer;
    }

    public TemplateInfo getTemplateInfo() {
        return templateInfo;
    }

    public LiveInfo getLiveInfo() {
        return liveInfo;
    }

    public PublishInfo getPublishInfo() {
        return publishInfo;
    }

    public MultipleVoiceBean getMultiplevoiceBean() {
        return multipleVoiceBean;
    }

    public String getPusherUrl() {
        return pusherUrl;
    }

    public String getBackupPusherUrl() {
        return backupPusherUrl;
    }

    public int getFileProcess() {
        return fileProcess;
    }

    public String getWaterMark() {
        return waterMark;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public String getVideoLogo() {
        return videoLogo;
    }
}
