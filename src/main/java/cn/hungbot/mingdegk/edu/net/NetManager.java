/*
 * Sends the app's HTTP calls through one shared OkHttp client and wraps each reply as an OkGo
 * Response inside an RxJava Observable. The POST helpers turn the JSON parameters into a body, add
 * the user headers from Setting, and pass the request to call. call runs the request on an io
 * thread and stores the reply body in a file under the cache folder whenever the mode is not
 * NO_CACHE. When the request fails, call reads that file back, but only for
 * REQUEST_FAILED_READ_CACHE. The returned Observables send nothing until subscribed, while
 * downLoadBitmap subscribes by itself.
 */
package cn.hungbot.mingdegk.edu.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.google.gson.JsonObject;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.YunApplation;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The school API: each call posts its JSON parameters to the API host and answers the reply body,
 * {flag, msg, data}, on the main thread. REQUEST_FAILED_READ_CACHE answers a failed request from
 * the last reply stored for the same URL and parameters.
 */
public class NetManager {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    /**
     * Shared by these calls and by NetTikuManager through call: 15 seconds to connect, 30 seconds
     * to read.
     */
    static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public static Observable<Response<String>> getApiData(String path, JsonObject params) {
        return getApiData(path, params, CacheMode.NO_CACHE);
    }

    public static Observable<Response<String>> getApiData(String path, JsonObject params, CacheMode cacheMode) {
        return postApiDataWithAllUrl(UrlList.getApiUrl(path), params, cacheMode);
    }

    /** Asks the network first and falls back on the stored reply. */
    public static Observable<Response<String>> getApiDataFirstNet(String path, JsonObject params) {
        return getApiData(path, params, CacheMode.REQUEST_FAILED_READ_CACHE);
    }

    public static Observable<Response<String>> postApiDataNoCache(String path, JsonObject params) {
        return getApiData(path, params, CacheMode.NO_CACHE);
    }

    public static Observable<Response<String>> postApiDataWithAllUrl(String url, JsonObject params, CacheMode cacheMode) {
        // A null params object still sends a valid JSON body, "{}".
        String json = params == null ? "{}" : params.toString();
        Request request = headers(new Request.Builder().url(url))
                .post(RequestBody.create(JSON, json)).build();
        // The cache key joins the URL and the body with a newline, so the same path with different
        // parameters gets its own cache file.
        return call(request, url + "\n" + json, cacheMode);
    }

    /** Fetches an image and hands it to the callback on the main thread. */
    public static void downLoadBitmap(String url, BitmapCallback callback) {
        Observable.fromCallable(() -> {
            Call call = CLIENT.newCall(headers(new Request.Builder().url(url)).build());
            okhttp3.Response raw = call.execute();
            // The body is read before the status check. A body that is not an image makes
            // decodeByteArray return null, and that is answered as an error carrying the HTTP
            // code.
            byte[] bytes = raw.body().bytes();
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (!raw.isSuccessful() || bitmap == null) {
                return Response.<Bitmap>error(false, call, raw, new IOException("HTTP " + raw.code()));
            }
            return Response.success(false, bitmap, call, raw);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // An exception thrown inside the callable, such as a network failure, skips
                    // this lambda and goes to the second one, which builds an error Response with
                    // no call and no raw reply.
                    if (response.isSuccessful()) {
                        callback.onSuccess(response);
                    } else {
                        callback.onError(response);
                    }
                }, e -> callback.onError(Response.<Bitmap>error(false, null, null, e)));
    }

    static Request.Builder headers(Request.Builder builder) {
        Setting setting = Setting.getInstance();
        // The token header is left out when nobody is logged in. userId is always sent, as -1 when
        // no user is stored.
        if (setting.getToken() != null) {
            builder.header("token", setting.getToken());
        }
        builder.header("userId", String.valueOf(setting.getUserId()));
        return builder;
    }

    /** Runs the request on an io thread; the reply, or the error, arrives on the main thread. */
    static Observable<Response<String>> call(Request request, String cacheKey, CacheMode cacheMode) {
        return Observable.fromCallable(() -> {
            Call call = CLIENT.newCall(request);
            try {
                okhttp3.Response raw = call.execute();
                // The body is read before the status is checked; the status then decides between
                // storing the reply and the catch branch.
                String body = raw.body().string();
                if (!raw.isSuccessful()) {
                    // Throwing an IOException here sends a bad status down the same fallback path
                    // as a network failure.
                    throw new IOException("HTTP " + raw.code() + " " + request.url());
                }
                // Every mode except NO_CACHE writes the reply, and Files.write replaces the old
                // content, so the file holds only the latest good reply.
                if (cacheMode != CacheMode.NO_CACHE) {
                    Files.write(cacheFile(cacheKey).toPath(), body.getBytes(StandardCharsets.UTF_8));
                }
                return Response.success(false, body, call, raw);
            } catch (IOException e) {
                File cached = cacheFile(cacheKey);
                // Only REQUEST_FAILED_READ_CACHE falls back. Its answer is marked as read from
                // cache by the first argument, true, and carries no raw reply.
                if (cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE && cached.exists()) {
                    String body = new String(Files.readAllBytes(cached.toPath()), StandardCharsets.UTF_8);
                    return Response.success(true, body, call, null);
                }
                // With no cache file, the original exception is rethrown and reaches the
                // subscriber's error handler on the main thread.
                throw e;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static File cacheFile(String key) throws Exception {
        File dir = new File(YunApplation.context.getCacheDir(), "net");
        // mkdirs returns false when the folder already exists; the result is not needed.
        dir.mkdirs();
        byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
        // The file is named by the MD5 of the key, written as 32 lowercase hex digits with leading
        // zeros kept, so a digest that begins with a zero byte still gives a 32-character name.
        return new File(dir, String.format("%032x", new BigInteger(1, digest)));
    }
}
