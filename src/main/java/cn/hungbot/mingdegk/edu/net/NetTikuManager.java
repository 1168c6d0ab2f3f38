package cn.hungbot.mingdegk.edu.net;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * The question-bank API: a GET of the path (or of a full URL) with the parameters in the query;
 * the reply body is {code, message, data}.
 */
public class NetTikuManager {

    public static Observable<Response<String>> getApiData(String path, Map<String, String> params, CacheMode cacheMode) {
        HttpUrl.Builder url = HttpUrl.get(path.startsWith("http") ? path : UrlList.getApiUrl(path)).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                url.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        HttpUrl httpUrl = url.build();
        Request request = NetManager.headers(new Request.Builder().url(httpUrl)).get().build();
        return NetManager.call(request, httpUrl.toString(), cacheMode);
    }

    public static Observable<Response<String>> getApiDataNoCache(String path, Map<String, String> params) {
        return getApiData(path, params, CacheMode.NO_CACHE);
    }
}
