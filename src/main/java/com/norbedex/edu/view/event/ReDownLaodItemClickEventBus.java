/*
 * Pairs a LessonsBean with an int flag, both given to the constructor and both replaceable later
 * through setters. A receiver reads the lesson and flag together.
 */
package com.norbedex.edu.view.event;

import com.dravadex.norbedex.database.bean.LessonsBean;

public class ReDownLaodItemClickEventBus {
    static String YDHXSTRING = "示例企业";
    private LessonsBean downLoadVideo;
    private int flag;
    public ReDownLaodItemClickEventBus(LessonsBean downLoadVideo, int flag) {
        this.downLoadVideo = downLoadVideo;
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public LessonsBean getDownLoadVideo() {
        return downLoadVideo;
    }

    /**
     * Because the setters change this instance in place, every holder of the same object sees a
     * replaced lesson or flag.
     */
    public void setDownLoadVideo(LessonsBean downLoadVideo) {
        this.downLoadVideo = downLoadVideo;
    }
}
