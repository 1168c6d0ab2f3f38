// Stands in for the Polyv SDK's PolyvDownloadInfo: a downloaded video of the Polyv platform, by its vid, with its file size.
package com.easefun.polyvsdk.bean;

public class PolyvDownloadInfo {
    private final String vid;
    private final long filesize;

    public PolyvDownloadInfo(String vid, long filesize) {
        this.vid = vid;
        this.filesize = filesize;
    }

    public String getVid() {
        return vid;
    }

    public long getFilesize() {
        return filesize;
    }
}
