package com.bokecc.ccdocview;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bokecc.sskt.base.common.util.CCInteractSDK;

import java.util.Objects;

/**
 * This wraps one private SharedPreferences file. Writes with a null or empty key are silently
 * dropped, but reads with one throw.
 */
public class SPUtil {

    private static final class SingletonHolder {
        private static final SPUtil INSTANCE = new SPUtil();
    }

    public static SPUtil getIntsance() {
        return SingletonHolder.INSTANCE;
    }


    private SharedPreferences prefs;

    /**
     * This runs on the first getIntsance call. CCInteractSDK must already hold a context, or
     * requireNonNull throws and the singleton fails to initialize.
     */
    private SPUtil() {
        prefs = Objects.requireNonNull(CCInteractSDK.getInstance().getContext()).getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private static final String SP_NAME = "com_bokecc_sskt_base_sp";

    public void put(String key, int value) {
        if (TextUtils.isEmpty(key)) return;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        // apply updates the in-memory value at once and writes to disk asynchronously, so no
        // failure is reported here.
        editor.apply();
    }

    public void put(String key, long value) {
        if (TextUtils.isEmpty(key)) return;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public void put(String key, String value) {
        if (TextUtils.isEmpty(key)) return;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public void put(String key, boolean value) {
        if (TextUtils.isEmpty(key)) return;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        if (TextUtils.isEmpty(key)) {
            // An empty key throws too, not only a null one.
            throw new NullPointerException();
        }
        // If the key holds a value of another type, SharedPreferences throws ClassCastException
        // rather than returning the default.
        return prefs.getInt(key, defValue);
    }

    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public long getLong(String key, long defValue) {
        if (TextUtils.isEmpty(key)) {
            throw new NullPointerException();
        }
        return prefs.getLong(key, defValue);
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        if (TextUtils.isEmpty(key)) {
            throw new NullPointerException();
        }
        return prefs.getString(key, defValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        if (TextUtils.isEmpty(key)) {
            throw new NullPointerException();
        }
        return prefs.getBoolean(key, defValue);
    }

}
