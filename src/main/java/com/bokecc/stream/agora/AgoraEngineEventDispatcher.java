package com.bokecc.stream.agora;

import com.bokecc.common.utils.Tools;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.Iterator;

/**
 * Fans each engine callback out to every listener in the hub. Iterating a ConcurrentHashMap key
 * set is weakly consistent, so listeners added or removed during dispatch cause no
 * ConcurrentModificationException. The call order among listeners is unspecified.
 */
class AgoraEngineEventDispatcher extends IRtcEngineEventHandler {
    final AgoraEventHub hub;

    AgoraEngineEventDispatcher(AgoraEventHub agoraEventHub) {
        this.hub = agoraEventHub;
    }

    @Override
    public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] audioVolumeInfos, int totalVolume) {
        super.onAudioVolumeIndication(audioVolumeInfos, totalVolume);
        Iterator<AgoraEventListener> it = hub.listeners.keySet().iterator();
        while (it.hasNext()) {
            it.next().onAudioVolumeIndication(audioVolumeInfos, totalVolume);
        }
    }

    @Override
    public void onConnectionLost() {
        Iterator<AgoraEventListener> it = hub.listeners.keySet().iterator();
        while (it.hasNext()) {
            it.next().onConnectionLost();
        }
    }

    @Override
    public void onError(int i) {
        super.onError(i);
        Tools.log(hub.TAG, "onError " + i);
        Iterator<AgoraEventListener> it = hub.listeners.keySet().iterator();
        while (it.hasNext()) {
            it.next().onError(i);
        }
    }

    /**
     * Only logged. Listeners never receive this event.
     */
    @Override
    public void onFirstLocalVideoFrame(int i, int i2, int i3) {
        Tools.log(hub.TAG, "onFirstLocalVideoFrame " + i + " " + i2 + " " + i3);
    }

    @Override
    public void onFirstRemoteAudioFrame(int i, int i2) {
        Tools.log(hub.TAG, "onFirstRemoteAudioFramedev-->" + "onFirstRemoteAudioFrame: " + i);
        Iterator<AgoraEventListener> it = hub.listeners.keySet().iterator();
        while (it.hasNext()) {
            it.next().onFirstRemoteAudioFrame(i, i2);
        }
    }

    @Override
    public void onFirstRemoteVideoDecoded(int i, int i2, int i3, int i4) {
        // The mask logs the uid as unsigned 32-bit, so -1 prints as 4294967295. Listeners still
        // get the signed int.
        Tools.log(hub.TAG, "onFirstRemoteVideoDecoded " + (((long) i) & 4294967295L) + " " + i2 + " " + i3 + " " + i4);
        Iterator<AgoraEventListener> it = hub.listeners.keySet().iterator();
        while (it.hasNext()) {
            it.next().onFirstRemoteVideoDecoded(i, i2, i3, i4);
        }
    }

    @Override
    public void onFirstRemoteVideoFrame(int i, int i2, int i3, int i4) {
        Tools.log(hub.TAG, "onFirstRemoteVideoFrame " + (((long) i) & 4294967295L) + " " + i2 + " " + i3 + " " + i4);
        Iterator<AgoraEventListener> it = hub.listeners.keySet().iterator();
        while (it.hasNext()) {
            it.next().onFirstRemoteVideoFrame(i, i2, i3, i4);
        }
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        // Logs the uid both signed and as unsigned 32-bit.
        Tools.log(hub.TAG, "onJoinChannelSuccess " + channel + " " + uid + " " + (4294967295L & ((long) uid)) + " " + elapsed);
        Iterator<AgoraEventListener> it = hub.listeners.keySet().iterator();
        while (it.hasNext()) {
            it.next().onJoinChannelSuccess(channel, uid, elapsed);
        }
    }

    @Override
    public void onLastmileProbeResult(IRtcEngineEventHandler.LastmileProbeResult lastmileProbeResult) {
        Tools.log(hub.TAG, "onLastmileProbeResult " + lastmileProbeResult);
        Iterator<AgoraEventListener> it = hub.listeners.keySet().iterator();
        while (it.hasNext()) {
            it.next().onLastmileProbeResult(lastmileProbeResult);
        }
    }

    @Override
    public void onLastmileQuality(int i) {
        Tools.log(hub.TAG, "onLastmileQuality " + i);
        Iterator<AgoraEventListener> it = hub.listeners.keySet().iterator();
        while (it.hasNext()) {
            it.next().onLastmileQuality(i);
        }
    }

    /**
     * The stats argument is only logged. Listeners get onLeaveChannel() with no arguments.
     */
    @Override
    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats rtcStats) {
        Tools.log(hub.TAG, "dev----->" + "onLeaveChannel " + rtcStats);
        Iterator<AgoraEventListener> it = hub.listeners.keySet().iterator();
        while (it.hasNext()) {
            it.next().onLeaveChannel();
        }
    }

    /**
     * Local audio and video stats are ignored.
     */
    @Override
    public void onLocalAudioStats(LocalAudioStats localAudioStats) {
    }

    @Override
    public void onLocalAudioStateChanged(int i, int i1) {
        super.onLocalAudioStateChanged(i, i1);
    }

    @Override
    public void onLocalVideoStats(LocalVideoStats localVideoStats) {
    }

    @Override
    public void onNetworkQuality(int i, int i2, int i3) {
        Iterator<AgoraEventListener> it = hub.listeners.keySet().iterator();
        while (it.hasNext()) {
            it.next().onNetworkQuality(i, i2, i3);
        }
    }

    /**
     * Rejoin, RTMP state changes and warnings are only logged, not forwarded.
     */
    @Override
    public void onRejoinChannelSuccess(String str, int i, int i2) {
        Tools.log(hub.TAG, "onRejoinChannelSuccess " + str + " " + i + " " + i2);
    }

    @Override
    public void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats remoteAudioStats) {
        Iterator<AgoraEventListener> it = hub.listeners.keySet().iterator();
        while (it.hasNext()) {
            it.next().onRemoteAudioStats(remoteAudioStats);
        }
    }

    @Override
    public void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats remoteVideoStats) {
        Iterator<AgoraEventListener> it = hub.listeners.keySet().iterator();
        while (it.hasNext()) {
            it.next().onRemoteVideoStats(remoteVideoStats);
        }
    }

    @Override
    public void onRtcStats(IRtcEngineEventHandler.RtcStats rtcStats) {
        Iterator<AgoraEventListener> it = hub.listeners.keySet().iterator();
        while (it.hasNext()) {
            it.next().onRtcStats(rtcStats);
        }
    }

    @Override
    public void onRtmpStreamingStateChanged(String str, int i, int i2) {
        Tools.log(hub.TAG, "onRtmpStreamingStateChanged dev--->" + "onRtmpStreamingStateChanged: " + str + "----->" + i + "---->" + i2);
    }

    @Override
    public void onUserJoined(int uid, int i2) {
        Tools.log(hub.TAG, "onUserJoined " + (((long) uid) & 4294967295L) + " " + i2);
        Iterator<AgoraEventListener> it = hub.listeners.keySet().iterator();
        while (it.hasNext()) {
            it.next().onUserJoined(uid, i2);
        }
    }

    @Override
    public void onUserOffline(int i, int i2) {
        Iterator<AgoraEventListener> it = hub.listeners.keySet().iterator();
        while (it.hasNext()) {
            it.next().onUserOffline(i, i2);
        }
    }

    /**
     * Remote video mute changes are dropped here.
     */
    @Override
    public void onUserMuteVideo(int uid, boolean muted) {
    }

    @Override
    public void onWarning(int i) {
        Tools.log(hub.TAG, "onWarning " + i);
    }
}
