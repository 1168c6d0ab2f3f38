// Stands in for the vendor's live-class SDK: a user's sound level (com.bokecc.stream.bean).
package com.bokecc.stream.bean;

public class CCStreamSoundLevelInfo {

    private String userId;
    /** 0-100 */
    private float soundLevel;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public float getSoundLevel() {
        return soundLevel;
    }

    public void setSoundLevel(float soundLevel) {
        this.soundLevel = soundLevel;
    }
}
