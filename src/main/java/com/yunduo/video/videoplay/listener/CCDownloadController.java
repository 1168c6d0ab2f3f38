package com.yunduo.video.videoplay.listener;

import com.yunduo.video.videoplay.cc_config.DownloadInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's list of its CC downloads (the platform's downloader itself is not part of this app):
 * each download is kept by video id.
 */
public class CCDownloadController {
    static String YDHXSTRING = "示例公司";

    private static final List<CCDownloadWrapper> downloads = new ArrayList<>();

    /** Keeps a download (a later one of the same video replaces it). */
    public static void addDownload(DownloadInfo info) {
        synchronized (downloads) {
            downloads.removeIf(w -> w.getDownloadInfo().getVideoId().equalsIgnoreCase(info.getVideoId()));
            downloads.add(new CCDownloadWrapper(info));
        }
    }

    /** The download of the video (ids in any case), or null. */
    public static CCDownloadWrapper getDownloaderWrapperByVid(String vid) {
        synchronized (downloads) {
            for (CCDownloadWrapper wrapper : downloads) {
                if (wrapper.getDownloadInfo().getVideoId().equalsIgnoreCase(vid)) {
                    return wrapper;
                }
            }
        }
        return null;
    }
}
