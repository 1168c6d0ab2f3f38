// Stands in for the vendor's live-class SDK: its usage reports; nothing leaves the device, each report is a line in the device log.
package com.bokecc.sdk.mobile.live.common.util.report;

import android.util.Log;

public class ReportUtil {

    private static final String TAG = "ReportUtil";
    private static String context = "";

    private ReportUtil() {
    }

    public static void initReport(String roomId, String liveId, String recordId, String type,
                                  String sessionId, String userId, String viewerId) {
        context = "room=" + roomId + " user=" + userId + " viewer=" + viewerId + " session=" + sessionId;
    }

    public static void resetReport() {
        context = "";
    }

    public static void reportLogin(int type, String roomId, String userId, String viewerId, int code,
                                   long interval, String msg, String sessionId) {
        Log.i(TAG, "login " + code + " " + msg + " in " + interval + "ms room=" + roomId + " viewer=" + viewerId);
    }

    public static void reportRoom(int type, String roomId, String userId, String viewerId) {
        Log.i(TAG, "room " + roomId + " viewer=" + viewerId);
    }

    public static void reportLoginFailure(int type, String roomId, String userId, int code, String msg) {
        Log.i(TAG, "login failure " + code + " " + msg + " room=" + roomId + " " + context);
    }
}
