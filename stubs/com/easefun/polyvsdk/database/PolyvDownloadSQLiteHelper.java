// Stands in for the Polyv SDK's PolyvDownloadSQLiteHelper: the store of the videos downloaded from the Polyv platform, kept here in memory by vid.
package com.easefun.polyvsdk.database;

import android.content.Context;

import com.easefun.polyvsdk.bean.PolyvDownloadInfo;

import java.util.LinkedHashMap;
import java.util.Map;

public class PolyvDownloadSQLiteHelper {
    private static PolyvDownloadSQLiteHelper instance;
    private final Map<String, PolyvDownloadInfo> downloads = new LinkedHashMap<>();

    private PolyvDownloadSQLiteHelper() {
    }

    public static synchronized PolyvDownloadSQLiteHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PolyvDownloadSQLiteHelper();
        }
        return instance;
    }

    public synchronized void insert(PolyvDownloadInfo info) {
        downloads.put(info.getVid(), info);
    }

    /** The download of the video, or null. */
    public synchronized PolyvDownloadInfo getDownloadFileByVid(String vid) {
        return downloads.get(vid);
    }
}
