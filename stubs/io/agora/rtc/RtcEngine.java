// Stands in for Agora RTC (io.agora.rtc): a plain engine with no media or network; joining and leaving answer through the handler at once.
package io.agora.rtc;

import android.content.Context;

import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoEncoderConfiguration;

public class RtcEngine {

    private final IRtcEngineEventHandler handler;
    private String channel;
    private VideoEncoderConfiguration encoderConfiguration;
    private BeautyOptions beautyOptions;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static String getSdkVersion() {
        return "3.4.0";
    }

    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        return new RtcEngine(handler);
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration configuration) {
        encoderConfiguration = configuration;
        return 0;
    }

    public int setBeautyEffectOptions(boolean enabled, BeautyOptions options) {
        beautyOptions = enabled ? options : null;
        return 0;
    }

    /** uid 0 asks the engine for one; here it is 1 000 000 000 + a random part. */
    public int joinChannel(String token, String channelName, String optionalInfo, int uid) {
        if (channel != null) {
            return -17; // already in a channel
        }
        channel = channelName;
        int joined = uid != 0 ? uid : 1000000000 + (int) (Math.random() * 100000000);
        handler.onJoinChannelSuccess(channelName, joined, 0);
        return 0;
    }

    public int leaveChannel() {
        if (channel == null) {
            return 0;
        }
        channel = null;
        handler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats());
        return 0;
    }

    /** No CDN here: the push is accepted and goes nowhere. */
    public int addPublishStreamUrl(String url, boolean transcodingEnabled) {
        return channel == null ? -7 : 0;
    }
}
