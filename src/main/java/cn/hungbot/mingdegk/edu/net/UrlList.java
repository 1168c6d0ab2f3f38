package cn.hungbot.mingdegk.edu.net;

import com.norbedex.edu.YunApplation;

import cn.hungbot.mingdegk.edu.R;

/**
 * Where the school's API lives. The host is a setting read here only: the system property
 * "api.host" when set (the start and the tests point it at the stand-in server on loopback),
 * else the string resource api_host.
 */
public class UrlList {

    public static String getApiHost() {
        String host = System.getProperty("api.host");
        if (host == null || host.isEmpty()) {
            host = YunApplation.context.getString(R.string.api_host);
        }
        return host.endsWith("/") ? host : host + "/";
    }

    public static String getApiUrl(String path) {
        return getApiHost() + path;
    }

    /** The newer API, served from the same host. */
    public static String getNewApiWapUrl(String path) {
        return getApiHost() + path;
    }
}
