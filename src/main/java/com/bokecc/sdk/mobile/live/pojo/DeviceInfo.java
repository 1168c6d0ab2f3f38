/*
 * Builds and caches three device description strings: the Android id; a summary of system version,
 * phone model, screen size and id; and a user-agent string. Each is Base64 encoded in URL-safe
 * form and trimmed of surrounding whitespace. Each getter computes its value on the first call and
 * returns the stored field afterwards.
 */
package com.bokecc.sdk.mobile.live.pojo;

import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.bokecc.common.utils.Tools;
import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;
import com.bokecc.robust.PatchProxyResult;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 统一将参数Base64
 * sv 系统版本
 * pm 手机型号
 * ss 屏幕尺寸
 * did androidid
 */
public class DeviceInfo {
	public static ChangeQuickRedirect changeQuickRedirect;
    private String userAgent;
    private String androidId;
    private String phoneInfo;

    /**
     * Encoded form of androidId and the cache checked by getAndroidId; null means it has not been
     * computed yet.
     */
    private String encodeAndroidId;

    public String getAndroidId() {
    	PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1156, new Class[0], String.class);
    	if (proxy.isSupported) {
    		return (String) proxy.result;
    	}
        // If Tools.getAndroidID returns null, getBytes throws and the exception is printed.
        // encodeAndroidId then stays null, so the next call tries again. An empty id is cached as
        // "" and is not recomputed.
        if (encodeAndroidId == null) {
            try {
                androidId = Tools.getAndroidID();
                // 防止重复运算,缓存编码数据
                byte[] resultByte = Base64.encode(androidId.getBytes("UTF-8"),Base64.URL_SAFE);
                // 非空处理，保证下次执行时的效率
                encodeAndroidId = TextUtils.isEmpty(androidId) ? "" : new String(resultByte).trim();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return encodeAndroidId;
    }

    public String getPhoneInfo() {
    	PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1157, new Class[0], String.class);
    	if (proxy.isSupported) {
    		return (String) proxy.result;
    	}
        // The did part reads the raw androidId field, which only getAndroidId assigns, so call
        // getAndroidId first for did to carry the id.
        if (phoneInfo == null) {
            try {
                String sv;
                try {
                    sv = URLEncoder.encode(Tools.getSystemVersion(), "utf-8");
                } catch (UnsupportedEncodingException e) {
                    sv = "";
                    e.printStackTrace();
                }
                String pm;
                try {
                    pm = URLEncoder.encode(Tools.getPhoneModel(), "utf-8");
                } catch (UnsupportedEncodingException e) {
                    pm = "";
                    e.printStackTrace();
                }
                // For example, a 1080 by 1920 screen gives "1080*1920".
                String ss = Tools.getScreenWidth() + "*" + Tools.getScreenHeight();
                phoneInfo = "sv=" + sv + ";pm=" + pm + ";ss=" + ss + ";did=" + androidId + ";";
                // The whole "sv=...;pm=...;ss=...;did=...;" string is encoded at once, so it
                // travels as a single Base64 value.
                phoneInfo = new String(Base64.encode(phoneInfo.getBytes(),Base64.URL_SAFE)).trim();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return phoneInfo;
    }

    public String getUserAgent() {
    	PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1155, new Class[0], String.class);
    	if (proxy.isSupported) {
    		return (String) proxy.result;
    	}
        if (userAgent == null) {
            try {
                // Format: VM name/VM version (Linux; Android release; manufacturer Build/build
                // id), taken from system properties and android.os.Build.
                userAgent = String.format("%s/%s (Linux; Android %s; %s Build/%s)",
                        System.getProperty("java.vm.name"),
                        System.getProperty("java.vm.version"),
                        Build.VERSION.RELEASE,
                        Build.MANUFACTURER,
                        Build.ID
                );
                userAgent = new String(Base64.encode(userAgent.getBytes("UTF-8"),Base64.URL_SAFE)).trim();
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        return userAgent;
    }
    
}
