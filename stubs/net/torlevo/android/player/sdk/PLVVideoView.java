// Stands in for the video platform's player view PLVVideoView (whose attributes the first commit's R of this package names): no media is played; it keeps the video it opened, the position reached, the speed, the definition and the settings it is given.
package net.torlevo.android.player.sdk;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PLVVideoView extends FrameLayout {
    private String videoId;
    private int definition = 1;
    private float speed = 1f;
    /** Milliseconds played when last counted, and when that was. */
    private int position;
    private long countedAt;
    private int brightness = 50;
    private int screenScale;
    private boolean autoPlay;
    private boolean loop;
    private boolean backgroundPlay;

    public PLVVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Opens the video in this definition at this position (ms) and plays it. */
    public void play(String videoId, int definition, int position) {
        this.videoId = videoId;
        this.definition = definition;
        this.position = position;
        countedAt = SystemClock.uptimeMillis();
    }

    public String getVideoId() {
        return videoId;
    }

    public int getDefinition() {
        return definition;
    }

    /** Where the video is, in ms: time goes on at the speed while a video is open. */
    public int getCurrentPosition() {
        long now = SystemClock.uptimeMillis();
        if (videoId != null) {
            position += (int) ((now - countedAt) * speed);
        }
        countedAt = now;
        return position;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        getCurrentPosition();
        this.speed = speed;
    }

    public int getBrightness() {
        return brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    /** 0 is 100%, 1 is 75%, 2 is 50%, 3 is 25% of the area. */
    public int getScreenScale() {
        return screenScale;
    }

    public void setScreenScale(int screenScale) {
        this.screenScale = screenScale;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setBackgroundPlay(boolean backgroundPlay) {
        this.backgroundPlay = backgroundPlay;
    }
}
