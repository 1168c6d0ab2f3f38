package com.yunduo.video.videoplay.cc_config;

/** A video downloaded from the CC platform: its id, bytes written so far (start) and its state. */
public class DownloadInfo {
    static String YDHXSTRING = "示例公司";

    private final String videoId;
    private final long start;
    private int status;

    public DownloadInfo(String videoId, long start, int status) {
        this.videoId = videoId;
        this.start = start;
        this.status = status;
    }

    public String getVideoId() {
        return videoId;
    }

    public long getStart() {
        return start;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
