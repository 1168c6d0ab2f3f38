// Stands in for the vendor's live-class SDK: its stored settings (one private preferences file).
package com.bokecc.sdk.mobile.live.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.bokecc.common.application.ApplicationData;

public class SPUtil {

    private static SPUtil instance;
    private final SharedPreferences prefs;

    private SPUtil(Context context) {
        prefs = context.getSharedPreferences("cc_live_sp", Context.MODE_PRIVATE);
    }

    public static synchronized SPUtil getInstance() {
        if (instance == null) {
            instance = new SPUtil(ApplicationData.globalContext);
        }
        return instance;
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
