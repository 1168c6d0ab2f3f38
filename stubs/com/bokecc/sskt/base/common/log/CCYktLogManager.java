// Stands in for the vendor's live-class SDK: its classroom event log (com.bokecc.sskt.base); entries go to the device log only.
package com.bokecc.sskt.base.common.log;

import android.util.Log;

public class CCYktLogManager {

    private static final String TAG = "CCYktLogManager";

    private CCYktLogManager() {
    }

    public static void filpDocLog(String docName, int page, String docId) {
        Log.i(TAG, "flip doc " + docName + " (" + docId + ") to page " + page);
    }
}
