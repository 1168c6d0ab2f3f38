/*
 * Data for a live lesson hint: the lesson bean, a state hint, the time, the lesson name and
 * whether to show the hint.
 */
package com.dravadex.norbedex.view.bean;

import com.norbedex.edu.net.response.bean.LiveFace;

public class CourseLiveFaceHintBean {
    static String YDHXSTRING = "Example Company" ;
    LiveFace liveFace;  //直播课Bean

    /**
     * The three strings start empty rather than null, so their getters return "" until set, while
     * liveFace stays null and isShowHint stays false.
     */
    String liveStateHint = "";  //直播课状态提示
    String liveTime = "";//直播时间
    String liveName = "";//直播课程名

    boolean isShowHint;

    public LiveFace getLiveFace() {
        return liveFace;
    }

    public void setLiveFace(LiveFace liveFace) {
        this.liveFace = liveFace;
    }

    public String getLiveStateHint() {
        return liveStateHint;
    }

    public void setLiveStateHint(String liveStateHint) {
        this.liveStateHint = liveStateHint;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    public String getLiveName() {
        return liveName;
    }

    public void setLiveName(String liveName) {
        this.liveName = liveName;
    }

    public boolean isShowHint() {
        return isShowHint;
    }

    /**
     * The setter is named setShowHint although the field is isShowHint.
     */
    public void setShowHint(boolean showHint) {
        isShowHint = showHint;
    }
}
