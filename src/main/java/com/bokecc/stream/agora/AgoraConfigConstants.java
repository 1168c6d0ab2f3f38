/*
 * Shared string keys and fixed video numbers for setting up a channel.
 */
package com.bokecc.stream.agora;

import io.agora.rtc.video.VideoEncoderConfiguration;

public class AgoraConfigConstants {

    public static final String ACCOUNT_NAME_KEY = "ACCOUNT_NAME";
    public static final String USER_CLIENT_ROLE_KEY = "USER_CLIENT_ROLE";
    public static final int FRAME_RATE = 5;
    public static final int WIDTH = 1280;
    public static final int HEIGHT = 720;
    public static final int FPS = 15;
    public static final int BITRATE = 1200;
    /**
     * Built once when the class loads: 640x480 at 15 fps, bitrate argument 0, with orientation
     * fixed to portrait.
     */
    public static final VideoEncoderConfiguration DEFAULT_ENCODER_CONFIG = new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_640x480, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, 0, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT);

}
