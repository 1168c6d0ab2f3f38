// Stands in for OkGo's BitmapCallback: turns an HTTP reply into a Bitmap and receives the outcome (the app's NetManager runs the request and calls back on the main thread).
package com.lzy.okgo.callback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lzy.okgo.model.Response;

import java.io.IOException;

public abstract class BitmapCallback {

    public abstract void onSuccess(Response<Bitmap> response);

    public void onError(Response<Bitmap> response) {
    }

    public void onFinish() {
    }

    /** Decodes the reply body; null when it is no image. */
    public Bitmap convertResponse(okhttp3.Response response) throws IOException {
        okhttp3.ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        byte[] bytes = body.bytes();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
