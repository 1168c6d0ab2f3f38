/*
 * Static defaults for the engine, built when the class loads: the SDK version string,
 * beauty-filter settings, a global enabled flag and a table of selectable video sizes.
 */
package com.bokecc.stream.agora;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoEncoderConfiguration;

public class AgoraEngineDefaults {
    public static final String SDK_VERSION;

    static {
        String version = "";
        try {
            version = RtcEngine.getSdkVersion();
        } catch (Throwable ignored) {
            version = "undefined";
        }
        SDK_VERSION = version;
    }

    public static final String UID_KEY = "pOCXx_uid";

    public static boolean enabled = true;

    public static final int BEAUTY_CONTRAST_LEVEL = 1;

    public static final float BEAUTY_SMOOTHNESS = 0.7F;

    public static final float BEAUTY_REDNESS = 0.5F;

    public static final float BEAUTY_SHARPNESS = 0.1F;

    public static final float BEAUTY_LIGHTENING = 1.0F;

    public static final float DEFAULT_GAIN_LEVEL = 1.0F;

    public static final float DEFAULT_LEVEL_SCALE = 1.0F;

    /**
     * The arguments are positional, so the second slot takes DEFAULT_LEVEL_SCALE, and reordering
     * the constants changes which filter level each value sets.
     */
    public static final BeautyOptions BEAUTY_OPTIONS = new BeautyOptions(
            BEAUTY_CONTRAST_LEVEL, DEFAULT_LEVEL_SCALE, BEAUTY_SMOOTHNESS, BEAUTY_REDNESS, BEAUTY_SHARPNESS);

    public static VideoEncoderConfiguration.VideoDimensions[] VIDEO_DIMENSIONS;

    static {
        // The first three sizes are ordered largest to smallest and the 1920x1080 entry is
        // appended last, so index 3 is the largest size, not the smallest.
        VIDEO_DIMENSIONS = new VideoEncoderConfiguration.VideoDimensions[]{
                VideoEncoderConfiguration.VD_1280x720,
                VideoEncoderConfiguration.VD_640x480,
                VideoEncoderConfiguration.VD_320x240,
                new VideoEncoderConfiguration.VideoDimensions(1920,1080)
        };
    }
}
