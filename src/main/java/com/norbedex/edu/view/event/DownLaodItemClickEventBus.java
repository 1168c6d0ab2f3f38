/*
 * Pairs a DownLoadVideo with an int flag. The constructor sets both, and setters can replace
 * either later.
 */
package com.norbedex.edu.view.event;

import com.dravadex.norbedex.database.bean.DownLoadVideo;

public class DownLaodItemClickEventBus {
    static String YDHXSTRING = "Example Company";

    private int flag;
    private DownLoadVideo downLoadVideo;
    /**
     * Stores both arguments as given; nothing here checks the video for null or limits the flag's
     * range.
     */
    public DownLaodItemClickEventBus(DownLoadVideo downLoadVideo,int flag) {
        super();
        this.downLoadVideo = downLoadVideo;
        this.flag = flag;
    }
    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
    public DownLoadVideo getDownLoadVideo() {
        return downLoadVideo;
    }

    public void setDownLoadVideo(DownLoadVideo downLoadVideo) {
        this.downLoadVideo = downLoadVideo;
    }
}
