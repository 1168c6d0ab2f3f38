/*
 * Turns relayed engine events into calls on AgoraLiveManager's listener, using CCStream and
 * quality beans. It also writes manager state: the local uid, local network quality, the
 * remoteUids table and per-uid quality objects. When the manager's role is 0 and pubCdnSwitch is
 * 1, joins and departures also trigger updateTranscoding. Remote users are classified from the
 * decimal form of their uid: the number of digits, the last digit and the first two digits.
 */
package com.bokecc.stream.agora;

import com.bokecc.common.utils.Tools;
import com.bokecc.stream.bean.CCStream;
import com.bokecc.stream.bean.CCStreamQuality;
import com.bokecc.stream.bean.CCStreamSoundLevelInfo;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.ArrayList;
import java.util.List;

class AgoraLiveEventAdapter implements AgoraEventListener {
    final AgoraLiveManager liveManager;

    AgoraLiveEventAdapter(AgoraLiveManager agoraLiveManager) {
        this.liveManager = agoraLiveManager;
    }

    @Override
    public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] audioVolumeInfos, int totalVolume) {
        // A null array is ignored; several methods here call liveManagerListener without a null
        // check, so it must be set before events arrive.
        if (audioVolumeInfos != null) {
            // A single entry with uid 0 is the local capture level. Volume is scaled from 0..255
            // to 0..100, so 255 gives 100 and 128 gives about 50.2.
            if (audioVolumeInfos.length == 1 && audioVolumeInfos[0].uid == 0) {
                CCStreamSoundLevelInfo ccStreamSoundLevelInfo = new CCStreamSoundLevelInfo();
                ccStreamSoundLevelInfo.setUserId("");
                ccStreamSoundLevelInfo.setSoundLevel(audioVolumeInfos[0].volume * 100.0f / 255.0f);
                liveManager.liveManagerListener.onCaptureSoundLevelUpdate(ccStreamSoundLevelInfo);
            } else {
                // Any other array, including an empty one or one that also holds uid 0, becomes a
                // list keyed by the uid as text.
                List<CCStreamSoundLevelInfo> list = new ArrayList<>();
                for (int n = 0; n < audioVolumeInfos.length; n++) {
                    IRtcEngineEventHandler.AudioVolumeInfo main = audioVolumeInfos[n];
                    CCStreamSoundLevelInfo info = new CCStreamSoundLevelInfo();
                    info.setUserId(main.uid + "");
                    info.setSoundLevel(main.volume * 100.0f / 255.0f);
                    list.add(info);
                }
                liveManager.liveManagerListener.onSoundLevelUpdate(list);
            }
        }
    }

    @Override
    public void onConnectionLost() {
        Tools.log("AgoraLiveManager", "onConnectionLost");
        if (liveManager.liveManagerListener != null) {
            liveManager.liveManagerListener.onDisconnect();
        }
    }

    @Override
    public void onError(int i) {
        Tools.log("AgoraLiveManager", "onError:  " + i);
        // Error codes 17 and 102 both become join failure 2001; every other code is only logged.
        switch (i) {
            case 17:
                liveManager.liveManagerListener.onJoinFailure(2001);
                return;
            case 102:
                liveManager.liveManagerListener.onJoinFailure(2001);
                return;
            default:
                return;
        }
    }

    @Override
    public void onFirstRemoteAudioFrame(final int uid, int elapsed) {
        Tools.log("AgoraLiveManager", "onFirstRemoteAudioFrame");
    }

    @Override
    public void onFirstRemoteVideoDecoded(final int uid, final int width, final int height, final int elapsed) {
        Tools.log("AgoraLiveManager", "onFirstRemoteVideoDecoded");
        if (liveManager.liveManagerListener != null) {
            liveManager.liveManagerListener.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
        }
    }

    @Override
    public void onFirstRemoteVideoFrame(final int uid, int width, int height, int elapsed) {
        Tools.log("AgoraLiveManager", "onFirstRemoteVideoFrame");
    }

    @Override
    public void onJoinChannelSuccess(final String channel, final int uid, int elapsed) {
        Tools.log("AgoraLiveManager", "onJoinChannelSuccess: " + channel + "uid: " + uid);
        // The uid is stored before the CDN step below, which runs only for role 0 with
        // pubCdnSwitch 1: the transcoding layout is refreshed first, then the publish URL is
        // added.
        liveManager.localUid = uid;
        if (liveManager.role == 0 &&  liveManager.pubCdnSwitch == 1) {
            liveManager.updateTranscoding();
            liveManager.addPublishStreamUrl(liveManager.agoRtmpCdn, true);
        }
        liveManager.liveManagerListener.onJoinChannelSuccess();
    }

    @Override
    public void onLastmileProbeResult(IRtcEngineEventHandler.LastmileProbeResult lastmileProbeResult) {
        Tools.log("AgoraLiveManager", "onLastmileProbeResult");
    }

    @Override
    public void onLastmileQuality(int i) {
        Tools.log("AgoraLiveManager", "onLastmileQuality");
    }

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        // Uid 0 is the local user: its raw quality is kept for onRtcStats to convert later, and
        // nothing is reported now.
        if (uid == 0) {
            liveManager.localTxQuality = txQuality;
            liveManager.localRxQuality = rxQuality;
            return;
        }
        // For a remote uid, the quality object for that uid has its tx and rx set and is then
        // reported as play quality.
        CCStreamQuality ccStreamQuality = liveManager.getRemoteStreamQuality(uid);
        ccStreamQuality.setTxQuality(txQuality);
        ccStreamQuality.setRxQuality(rxQuality);
        liveManager.liveManagerListener.onPlayQuality(uid + "", ccStreamQuality);
    }

    @Override
    public void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats remoteAudioStats) {
        // Only fills the audio fields of this uid's quality object, with jitter-buffer delay
        // stored as rtt; nothing is reported here.
        int uid = remoteAudioStats.uid;
        int receivedBitrate = remoteAudioStats.receivedBitrate;
        int jitterBufferDelay = remoteAudioStats.jitterBufferDelay;
        CCStreamQuality ccStreamQuality = liveManager.getRemoteStreamQuality(uid);
        ccStreamQuality.setRtt(jitterBufferDelay);
        ccStreamQuality.setAkbps(receivedBitrate);
    }

    @Override
    public void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats remoteVideoStats) {
        int uid = remoteVideoStats.uid;
        int receivedBitrate = remoteVideoStats.receivedBitrate;
        int packetLossRate = remoteVideoStats.packetLossRate;
        CCStreamQuality ccStreamQuality = liveManager.getRemoteStreamQuality(uid);
        ccStreamQuality.setVkbps(receivedBitrate);
        ccStreamQuality.setPktLostRate(packetLossRate);
    }

    /**
     * A fresh object is built each time, so remote quality objects are unaffected; local tx and rx
     * come from the last uid-0 onNetworkQuality, passed through convertQuality.
     */
    @Override
    public void onRtcStats(IRtcEngineEventHandler.RtcStats rtcStats) {
        if (liveManager.liveManagerListener != null) {
            CCStreamQuality ccStreamQuality = new CCStreamQuality();
            ccStreamQuality.setRtt(rtcStats.lastmileDelay);
            ccStreamQuality.setPktLostRate(rtcStats.txPacketLossRate);
            ccStreamQuality.setTxQuality(liveManager.convertQuality(liveManager.localTxQuality));
            ccStreamQuality.setRxQuality(liveManager.convertQuality(liveManager.localRxQuality));
            ccStreamQuality.setAkbps(rtcStats.txAudioKBitRate);
            ccStreamQuality.setVkbps(rtcStats.txVideoKBitRate);
            liveManager.liveManagerListener.onPublishQuality(ccStreamQuality);
        }
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        Tools.log("AgoraLiveManager", "onUserJoined: uid: " + uid);
        CCStream ccStream = new CCStream();
        ccStream.setUserInfo(uid);
        ccStream.setStreamId(uid + "");
        ccStream.setUserid(String.valueOf(uid));
        // A uid with fewer than ten decimal characters counts as a screen stream with video and no
        // audio, and it is not added to remoteUids.
        if (String.valueOf(uid).length() < 10) {
            ccStream.setHasVideo(true);
            ccStream.setHasAudio(false);
            ccStream.setScreenStream(true);
            ccStream.setHasImprove(false);
        } else {
            // Longer uids are classified by last digit: 1 screen, 2 inter-cut video, 3 inter-cut
            // audio, 4 improve, and any other digit a normal audio and video stream. Because
            // Java's % keeps the sign, a negative uid such as -1234567891 gives -1 and takes the
            // default branch.
            switch (uid % 10) {
                case 1:
                    ccStream.setHasVideo(true);
                    ccStream.setHasAudio(false);
                    ccStream.setScreenStream(true);
                    ccStream.setHasImprove(false);
                    ccStream.setInterCutVideo(false);
                    ccStream.setInterCutAudio(false);
                    break;
                case 2:
                    ccStream.setHasVideo(true);
                    ccStream.setHasAudio(false);
                    ccStream.setScreenStream(false);
                    ccStream.setHasImprove(false);
                    ccStream.setInterCutVideo(true);
                    ccStream.setInterCutAudio(false);
                    break;
                case 3:
                    ccStream.setHasVideo(true);
                    ccStream.setHasAudio(false);
                    ccStream.setScreenStream(false);
                    ccStream.setHasImprove(false);
                    ccStream.setInterCutVideo(false);
                    ccStream.setInterCutAudio(true);
                    break;
                case 4:
                    ccStream.setHasVideo(true);
                    ccStream.setHasAudio(false);
                    ccStream.setScreenStream(false);
                    ccStream.setHasImprove(true);
                    ccStream.setInterCutVideo(false);
                    ccStream.setInterCutAudio(false);
                    break;
                default:
                    ccStream.setRemoteIsLocal(false);
                    ccStream.setHasVideo(true);
                    ccStream.setHasAudio(true);
                    ccStream.setScreenStream(false);
                    ccStream.setHasImprove(false);
                    String uidText = String.valueOf(uid);
                    if (uidText != null) {
                        // Length is at least ten here, so taking two characters is always in
                        // range. For uid 1012345675 the last digit 5 reaches this branch and
                        // prefix "10" gives role 1; prefix "-1" from a negative uid falls to role
                        // 1.
                        String rolePrefix = uidText.substring(0, 2);
                        if (rolePrefix.equals("10")) {
                            ccStream.setRole(1);
                        } else if (rolePrefix.equals("11")) {
                            ccStream.setRole(4);
                        } else if (rolePrefix.equals("20")) {
                            ccStream.setRole(0);
                        } else {
                            ccStream.setRole(1);
                        }
                    }
                    break;
            }
            // Only long uids are recorded, with the uid as both key and value.
            liveManager.remoteUids.put(uid, uid);
        }
        // As host with CDN publishing on, every join triggers updateTranscoding, short uids
        // included.
        if (liveManager.role == 0 && liveManager.pubCdnSwitch == 1) {
            liveManager.updateTranscoding();
        }
        if (liveManager.liveManagerListener != null) {
            liveManager.liveManagerListener.onUserJoined(ccStream);
        }
    }

    @Override
    public void onUserOffline(final int uid, int reason) {
        Tools.log("AgoraLiveManager", "onUserOffline: uid: " + uid);
        // Starts from an audio-and-video stream and then sets a single flag from the uid, so an
        // offline screen stream still reports hasAudio true.
        CCStream ccStream = new CCStream();
        ccStream.setUserid(String.valueOf(uid));
        ccStream.setUserInfo(uid);
        ccStream.setStreamId(uid + "");
        ccStream.setRemoteIsLocal(false);
        ccStream.setHasVideo(true);
        ccStream.setHasAudio(true);
        ccStream.setHasImprove(false);
        ccStream.setScreenStream(false);
        if (String.valueOf(uid).length() < 10) {
            ccStream.setScreenStream(true);
        } else {
            // Long uids are removed from remoteUids by Integer key; a last digit outside 1..4 adds
            // no flag.
            liveManager.remoteUids.remove(Integer.valueOf(uid));
            switch (uid % 10) {
                case 1:
                    ccStream.setScreenStream(true);
                    break;
                case 2:
                    ccStream.setInterCutVideo(true);
                    break;
                case 3:
                    ccStream.setInterCutAudio(true);
                    break;
                case 4:
                    ccStream.setHasImprove(true);
                    break;
            }
        }
        String uidText = String.valueOf(uid);
        if (uidText != null) {
            // Unlike onUserJoined, a role is set for every uid here, and Math.min covers
            // one-character uids: uid 7 yields "7" and role 1.
            String rolePrefix = uidText.substring(0, Math.min(2, uidText.length()));
            if (rolePrefix.equals("10")) {
                ccStream.setRole(1);
            } else if (rolePrefix.equals("11")) {
                ccStream.setRole(4);
            } else if (rolePrefix.equals("20")) {
                ccStream.setRole(0);
            } else {
                ccStream.setRole(1);
            }
        }
        if (liveManager.role == 0 && liveManager.pubCdnSwitch == 1) {
            liveManager.updateTranscoding();
        }
        if (liveManager.liveManagerListener != null) {
            // The second argument is true when the departing uid equals the manager's agoraUid.
            liveManager.liveManagerListener.onUserOffline(ccStream, liveManager.agoraUid == uid);
        }
        // The uid's quality entry is dropped after the listener is notified, so a later join for
        // the same uid starts with fresh statistics.
        liveManager.remoteQualityMap.remove(Integer.valueOf(uid));
    }

    @Override
    public void onLeaveChannel() {
        Tools.log("AgoraLiveManager", "OnLeaveChannel");
    }
}
