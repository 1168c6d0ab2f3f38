package com.dravadex.norbedex.view.fragment.video.inter;

/** The player hears the choices of the "more settings" menu. */
public interface YunDuoMoreSettings {
    /** Brightness 0..100, when the bar is let go. */
    void setBrightness(int brightness);

    /** Picture size: 0 is 100%, 1 is 75%, 2 is 50%, 3 is 25%. */
    void setVideoSize(int videoSize);

    void playAutoVideo(boolean autoPlay);

    void playWhileVideo(boolean loop);

    void playBackGroundVideo(boolean background);
}
