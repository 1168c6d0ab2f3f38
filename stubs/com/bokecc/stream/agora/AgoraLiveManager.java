// Stands in for the vendor's live-class SDK: the Agora-backed classroom stream manager (com.bokecc.stream.agora), over the stand-in engine.
package com.bokecc.stream.agora;

import android.content.Context;

import com.bokecc.stream.bean.CCStream;
import com.bokecc.stream.bean.CCStreamQuality;
import com.bokecc.stream.bean.CCStreamSoundLevelInfo;

import io.agora.rtc.RtcEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AgoraLiveManager {

    final LiveManagerListener liveManagerListener;
    final AgoraChannelConfig config = new AgoraChannelConfig();
    final AgoraEventHub hub;
    final RtcEngine rtcEngine;
    /** 0 presenter, 1 talker, 4 assistant (as the uids tell them). */
    final int role;
    int pubCdnSwitch;
    String agoRtmpCdn;
    /** The uid this manager joined with; localUid is the one the engine confirmed. */
    int agoraUid;
    int localUid;
    int localTxQuality;
    int localRxQuality;
    final Map<Integer, Integer> remoteUids = new ConcurrentHashMap<>();
    final Map<Integer, CCStreamQuality> remoteQualityMap = new ConcurrentHashMap<>();
    /** The uids of the CDN mix, refreshed by updateTranscoding. */
    final List<Integer> transcodingUids = new ArrayList<>();

    public AgoraLiveManager(Context context, String appId, int role, LiveManagerListener listener) {
        this.role = role;
        this.liveManagerListener = listener;
        hub = new AgoraEventHub(context, config);
        hub.addListener(new AgoraLiveEventAdapter(this));
        rtcEngine = RtcEngine.create(context, appId, hub.engineEventHandler);
        rtcEngine.setVideoEncoderConfiguration(AgoraConfigConstants.DEFAULT_ENCODER_CONFIG);
        rtcEngine.setBeautyEffectOptions(AgoraEngineDefaults.enabled, AgoraEngineDefaults.BEAUTY_OPTIONS);
    }

    /** pubCdnSwitch 1 makes a presenter push the room's mix to rtmpUrl. */
    public void setCdnPush(int pubCdnSwitch, String rtmpUrl) {
        this.pubCdnSwitch = pubCdnSwitch;
        this.agoRtmpCdn = rtmpUrl;
    }

    public int joinChannel(String channelName, int uid) {
        config.channelName = channelName;
        config.mUid = uid;
        config.mClientRole = role;
        agoraUid = uid;
        return rtcEngine.joinChannel(null, channelName, "", uid);
    }

    public void leaveChannel() {
        rtcEngine.leaveChannel();
        config.reset();
        remoteUids.clear();
        remoteQualityMap.clear();
    }

    CCStreamQuality getRemoteStreamQuality(int uid) {
        CCStreamQuality quality = remoteQualityMap.get(uid);
        if (quality == null) {
            quality = new CCStreamQuality();
            remoteQualityMap.put(uid, quality);
        }
        return quality;
    }

    /** The stream levels are the engine's own (0 unknown, 1 excellent … 6 down). */
    int convertQuality(int quality) {
        return quality;
    }

    void updateTranscoding() {
        transcodingUids.clear();
        transcodingUids.add(localUid);
        transcodingUids.addAll(remoteUids.keySet());
    }

    void addPublishStreamUrl(String url, boolean transcodingEnabled) {
        if (url != null && !url.isEmpty()) {
            rtcEngine.addPublishStreamUrl(url, transcodingEnabled);
        }
    }

    public interface LiveManagerListener {
        void onJoinChannelSuccess();

        void onJoinFailure(int code);

        void onDisconnect();

        void onUserJoined(CCStream stream);

        void onUserOffline(CCStream stream, boolean isOwnUid);

        void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);

        void onCaptureSoundLevelUpdate(CCStreamSoundLevelInfo info);

        void onSoundLevelUpdate(List<CCStreamSoundLevelInfo> infos);

        void onPlayQuality(String uid, CCStreamQuality quality);

        void onPublishQuality(CCStreamQuality quality);
    }
}
