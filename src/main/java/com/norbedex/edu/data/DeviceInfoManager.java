/*
 * Gives the details a request carries about this device: an id kept per installation in private
 * preferences, the OS version, brand, model, screen size and density, and the type of the active
 * network. One shared instance holds the application context that each getInstance call sets, so
 * getInstance must run before the other methods.
 */
package com.norbedex.edu.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.UUID;

/** The device's details that requests carry, and its network type. */
public class DeviceInfoManager {

    static final String PREFS = "yd_device";
    static final String KEY_UUID = "uuid";

    private static final DeviceInfoManager INSTANCE = new DeviceInfoManager();
    private Context context;

    private DeviceInfoManager() {
    }

    public static DeviceInfoManager getInstance(Context context) {
        // The application context is kept instead of the caller's, so the static instance never
        // holds on to an activity.
        INSTANCE.context = context.getApplicationContext();
        return INSTANCE;
    }

    /** An id of this installation: made once, then kept. */
    public synchronized String getUUID() {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String uuid = sp.getString(KEY_UUID, null);
        // Only the first call makes an id; dashes are removed, leaving 32 hex digits, and
        // synchronized stops two first calls from storing different ids.
        if (uuid == null) {
            uuid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }

    public String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getDeviceBrand() {
        return Build.BRAND;
    }

    public String getDeviceModule() {
        return Build.MODEL;
    }

    public int getScreenWidth() {
        return metrics().widthPixels;
    }

    public int getScreenHeight() {
        return metrics().heightPixels;
    }

    public float getDensity() {
        return metrics().density;
    }

    /** -1 without a connected network, 0 on Wi-Fi (or Ethernet), 1 on a mobile or other network. */
    @SuppressWarnings("deprecation")
    public int isWifi() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return -1;
        }
        int type = info.getType();
        // A mobile connection gives 1, while Ethernet counts as Wi-Fi and gives 0.
        return type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_ETHERNET ? 0 : 1;
    }

    private DisplayMetrics metrics() {
        return context.getResources().getDisplayMetrics();
    }
}
