/*
 * Plain holder for one channel's video size, channel name, user id and client role; reset clears
 * only the channel name and keeps the other fields.
 */
package com.bokecc.stream.agora;

import io.agora.rtc.video.VideoEncoderConfiguration;

public class AgoraChannelConfig {

    public VideoEncoderConfiguration.VideoDimensions videoDimensions;
    public String channelName;
    public int mUid;

    public int mClientRole;

    AgoraChannelConfig() {
    }

    public void reset() {
        channelName = null;
    }


}
