/*
 * Receives the engine's callbacks and relays them to every listener registered in the shared
 * AgoraEventHub. The dispatcher keeps no state of its own; it reads the hub's listener map and log
 * tag on each call. Some events are logged and forwarded, some are only logged, and a few empty
 * overrides drop their events. Forwarded calls keep the engine's arguments, except onLeaveChannel,
 * which passes no statistics to listeners.
 */
package com.bokecc.stream.agora;

import com.bokecc.common.utils.Tools;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.Iterator;

class AgoraEngineEventDispatcher extends IRtcEngineEventHandler {
    /**
     * The hub supplies both the live listener map, read again on every event, and the log tag.
     */
    final AgoraEventHub hub;

    AgoraEngineEventDispatcher(AgoraEventHub agoraEventHub) {
        this.hub = agoraEventHub;
    }

    /**
     * The superclass handler runs first, then each listener receives the same array and total.
     */
    @Override
    public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] audioVolumeInfos, int totalVolume) {
        super.onAudioVolumeIndication(audioVolumeInfos, totalVolume);
        // The map is a ConcurrentHashMap, so listeners added or removed during a dispatch raise no
        // ConcurrentModificationException; one added mid-loop may or may not be called this time.
        // No order is guaranteed, and an exception thrown by a listener leaves the loop, so the
        // listeners after it are skipped.
        Iterator<AgoraEventListener> it = hub.listeners.keySet().iterator();
        while (it.hasNext()) {
            it.next().onAudioVolumeIndication(audioVolumeInfos, totalVolume);
        }
    }

    /**
     * Unlike onError, this override does not call the superclass before fanning out.
     */
    @Override
    public void onConnectionLost() {
        Iterator<AgoraEventListener> it = hub.listeners.keySet().iterator();
        while (it.hasNext()) {
            it.next().onConnectionLost();
        }
    }

    @Override
    public void onError(int err) {
        super.onError(err);
        Tools.log(hub.TAG, "onError " + err);
        Iterator<AgoraEventListener> it = hub.listeners.keySet().iterator();
        while (it.hasNext()) {
            it.next().onError(err);
        }
    }

    /**
     * Only logged; no listener method is called for the first local frame.
     */
    @Override
    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
        Tools.log(hub.TAG, "onFirstLocalVideoFrame " + width + " " + height + " " + elapsed);
    }

    @Override
    public void onFirstRemoteAudioFrame(int uid, int elapsed) {
        Tools.log(hub.TAG, "onFirstRemoteAudioFramedev-->" + "onFirstRemoteAudioFrame: " + uid);
        Iterator<AgoraEventListener> it = hub.listeners.keySet().iterator();
        while (it.hasNext()) {
            it.next().onFirstRemoteAudioFrame(uid, elapsed);
        }
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        // Masking with 0xFFFFFFFF logs the uid as an unsigned 32-bit number, so uid -2 appears as
        // 4294967294; listeners still get the raw signed int.
        Tools.log(hub.TAG, "onFirstRemoteVideoDecoded " + (((long) uid) & 4294967295L) + " " + width + " " + height + " " + elapsed);
        Iterator<AgoraEventListener> it = hub.listeners.keySet().iterator();
        while (it.hasNext()) {
            it.next().onFirstRemoteVideoDecoded(uid, width, height, elapsed);
        }
    }

    @Override
    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
        Tools.log(hub.TAG, "onFirstRemoteVideoFrame " + (((long) uid) & 4294967295L) + " " + width + " " + height + " " + elapsed);
        Iterator<AgoraEventListener> it = hub.listeners.keySet().iterator();
        while (it.hasNext()) {
            it.next().onFirstRemoteVideoFrame(uid, width, height, elapsed);
        }
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        // Logs the uid twice, signed and then unsigned, so a uid above Integer.MAX_VALUE can be
        // matched in either form.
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
    public void onLastmileQuality(int quality) {
        Tools.log(hub.TAG, "onLastmileQuality " + quality);
        Iterator<AgoraEventListener> it = hub.listeners.keySet().iterator();
        while (it.hasNext()) {
            it.next().onLastmileQuality(quality);
        }
    }

    /**
     * The statistics are only logged; listeners receive a call with no arguments.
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
     * Empty overrides: local audio and video statistics, and muting by remote users, reach no
     * listener.
     */
    @Override
    public void onLocalAudioStats(LocalAudioStats localAudioStats) {
    }

    @Override
    public void onLocalAudioStateChanged(int state, int error) {
        super.onLocalAudioStateChanged(state, error);
    }

    @Override
    public void onLocalVideoStats(LocalVideoStats localVideoStats) {
    }

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        Iterator<AgoraEventListener> it = hub.listeners.keySet().iterator();
        while (it.hasNext()) {
            it.next().onNetworkQuality(uid, txQuality, rxQuality);
        }
    }

    /**
     * A rejoin is only logged, so listeners see no second onJoinChannelSuccess after a reconnect.
     */
    @Override
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
        Tools.log(hub.TAG, "onRejoinChannelSuccess " + channel + " " + uid + " " + elapsed);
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

    /**
     * CDN streaming state changes are only logged, not passed to listeners.
     */
    @Override
    public void onRtmpStreamingStateChanged(String url, int state, int errCode) {
        Tools.log(hub.TAG, "onRtmpStreamingStateChanged dev--->" + "onRtmpStreamingStateChanged: " + url + "----->" + state + "---->" + errCode);
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        Tools.log(hub.TAG, "onUserJoined " + (((long) uid) & 4294967295L) + " " + elapsed);
        Iterator<AgoraEventListener> it = hub.listeners.keySet().iterator();
        while (it.hasNext()) {
            it.next().onUserJoined(uid, elapsed);
        }
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        Iterator<AgoraEventListener> it = hub.listeners.keySet().iterator();
        while (it.hasNext()) {
            it.next().onUserOffline(uid, reason);
        }
    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {
    }

    /**
     * Warnings are logged but not forwarded, unlike errors.
     */
    @Override
    public void onWarning(int warn) {
        Tools.log(hub.TAG, "onWarning " + warn);
    }
}
