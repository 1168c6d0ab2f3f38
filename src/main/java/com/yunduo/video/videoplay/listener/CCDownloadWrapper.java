package com.yunduo.video.videoplay.listener;

import com.yunduo.video.videoplay.cc_config.DownloadInfo;

/** One CC download as the download controller keeps it. */
public class CCDownloadWrapper {
    static String YDHXSTRING = "示例公司";

    private final DownloadInfo downloadInfo;

    public CCDownloadWrapper(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    public DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }
}
