/*
 * Every request starts from the params helper, which adds the stored token and one named value,
 * then posts without cache and lets an ApiSubscriber decode the reply into the bean named in its
 * type. Handlers check mView because dropView may clear it while a reply is in flight. The detail
 * request is static so the exam-homework presenter can share it, passing its own progress host and
 * a consumer for the result. Handing in takes two calls in order: the check, then the submit,
 * which reuses the same parameter object. Each picture gets its own chain: it is shrunk on an io
 * thread, encoded as base64 and uploaded.
 */
package com.dravadex.norbedex.view.activity.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import androidx.core.util.Consumer;

import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.view.activity.component.MyHomeWorkDetailContract;
import com.dravadex.norbedex.view.activity.mine.myHomeWork.adapter.UploadBean;
import com.dravadex.norbedex.view.bean.MyWorkDetailBean;
import com.dravadex.norbedex.view.bean.WorkDetailResBean;
import com.dravadex.norbedex.view.bean.WorkDownLoadPathBean;
import com.dravadex.norbedex.view.bean.WorkPreViewBean;
import com.dravadex.norbedex.view.bean.WorkSubmitBody;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.bean.WorkVideoPreBean;
import com.norbedex.edu.net.subsciber.ApiSubscriber;
import com.norbedex.edu.net.subsciber.IProgressDialog;
import com.xzh.imagepicker.bean.MediaFile;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import cn.hungbot.mingdegk.edu.net.NetManager;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * The homework detail screen's requests: the homework and the student's answer, an attachment's
 * preview (audio and video play instead) and download address, whether a kind of file may be
 * uploaded, each answer picture shrunk and uploaded, and handing in, which the server checks first.
 */
public class MyHomeWorkDetailPresenter implements MyHomeWorkDetailContract.Presenter {
    /** Pictures are shrunk to at most this many pixels a side before upload. */
    private static final int MAX_SIDE = 1280;
    private MyHomeWorkDetailContract.View mView;

    @Inject
    public MyHomeWorkDetailPresenter() {
    }

    @Override
    public void takeView(MyHomeWorkDetailContract.View view) {
        mView = view;
    }

    @Override
    public void dropView() {
        mView = null;
    }

    /**
     * The value goes through String.valueOf, so numbers are sent as text and a null value as the
     * text "null".
     */
    private static JsonObject params(String name, Object value) {
        JsonObject params = BasicBean.newInstance();
        params.addProperty("token", Setting.getInstance().getToken());
        params.addProperty(name, String.valueOf(value));
        return params;
    }

    @Override
    public void getDetailData(String id) {
        // The consumer checks mView when the reply comes, not when the request is made.
        getDetailData(id, mView, data -> {
            if (mView != null) {
                mView.setDetailData(data);
            }
        });
    }

    /** The homework, for either homework screen. */
    static void getDetailData(String id, IProgressDialog host, Consumer<MyWorkDetailBean> to) {
        // host shows progress for the call; to runs only from onHandleSuccess, so a failed load
        // never reaches the consumer.
        NetManager.postApiDataNoCache("wapHomewrok/getHomeworkDetail", params("id", id))
                .subscribe(new ApiSubscriber<MyWorkDetailBean>(host) {
                    @Override
                    protected void onHandleSuccess(MyWorkDetailBean data) {
                        to.accept(data);
                    }
                });
    }

    @Override
    public void getStuHomeworkDetail(String workId) {
        NetManager.postApiDataNoCache("wapHomewrok/getStuHomeworkDetail", params("id", workId))
                .subscribe(new ApiSubscriber<WorkDetailResBean>(mView) {
                    @Override
                    protected void onHandleSuccess(WorkDetailResBean data) {
                        if (mView != null) {
                            mView.setStuHomeworkDetail(data);
                        }
                    }
                });
    }

    /** Answer videos go to the CC platform, which is a plain stand-in here; this screen hands in pictures only. */
    @Override
    public void getHttpCCUpload(String submitId, String attachId, String setId, String userId) {
    }

    @Override
    public void getPreview(String id, String type) {
        // type is sent with the request and also decides, once the reply arrives, which bean the
        // data is read into.
        JsonObject params = params("id", id);
        params.addProperty("type", type);
        NetManager.postApiDataNoCache("wapHomewrok/getPreview", params)
                .subscribe(new ApiSubscriber<JsonObject>(mView) {
                    @Override
                    protected void onHandleSuccess(JsonObject data) {
                        if (mView == null) {
                            return;
                        }
                        // audio ("3") and video ("4") play; the other kinds are shown
                        if ("3".equals(type) || "4".equals(type)) {
                            // Here type is either "3" or "4", so parseInt cannot fail; the view
                            // gets it as the number 3 or 4.
                            mView.playAudio(new Gson().fromJson(data, WorkVideoPreBean.class), Integer.parseInt(type));
                        } else {
                            mView.setPreview(new Gson().fromJson(data, WorkPreViewBean.class), type);
                        }
                    }
                });
    }

    @Override
    public void getDownLoadPath(String path, String title) {
        JsonObject params = params("path", path);
        params.addProperty("title", title);
        NetManager.postApiDataNoCache("wapHomewrok/getDownloadPath", params)
                .subscribe(new ApiSubscriber<WorkDownLoadPathBean>(mView) {
                    @Override
                    protected void onHandleSuccess(WorkDownLoadPathBean data) {
                        if (mView != null) {
                            mView.setDownLoadPath(data);
                        }
                    }
                });
    }

    @Override
    public void getUploadConfig(String type) {
        NetManager.postApiDataNoCache("wapHomewrok/getUploadConfig", params("type", type))
                .subscribe(new ApiSubscriber<Boolean>(mView) {
                    @Override
                    protected void onHandleSuccess(Boolean data) {
                        if (mView != null) {
                            // A null reply counts as false, so uploading stays off unless the
                            // server says true.
                            mView.canBeUploadFile(Boolean.TRUE.equals(data));
                        }
                    }
                });
    }

    /** The server checks what is handed in; only what passes is then submitted. */
    @Override
    public void getCheckCanSubmitHomework(WorkSubmitBody workSubmitBody) {
        JsonObject params = BasicBean.newInstance();
        params.addProperty("token", Setting.getInstance().getToken());
        // Gson turns the body into a tree, and each top-level field is copied in beside the token,
        // so the server sees flat fields rather than one nested object.
        for (Map.Entry<String, JsonElement> e : new Gson().toJsonTree(workSubmitBody).getAsJsonObject().entrySet()) {
            params.add(e.getKey(), e.getValue());
        }
        NetManager.postApiDataNoCache("wapHomewrok/checkCanSubmitHomework", params)
                .subscribe(new ApiSubscriber<Object>(mView) {
                    @Override
                    protected void onHandleSuccess(Object data) {
                        // Submit runs only after the check succeeds, with the very same params
                        // object, so both calls carry identical fields; a failed check never
                        // submits.
                        submitHomework(params);
                    }
                });
    }

    private void submitHomework(JsonObject params) {
        NetManager.postApiDataNoCache("wapHomewrok/submitHomework", params)
                .subscribe(new ApiSubscriber<Object>(mView) {
                    @Override
                    protected void onHandleSuccess(Object data) {
                        if (mView != null) {
                            // The view is told only that the hand-in went through; the reply's
                            // data is not read.
                            mView.setSubmitHomework();
                        }
                    }
                });
    }

    @Override
    public void compressAndUploadImage(Context context, List<MediaFile> files) {
        // Each file starts its own chain at once, so uploads run side by side and finish in any
        // order; an empty list sends nothing.
        for (MediaFile file : files) {
            // subscribeOn runs compress on an io thread, keeping decoding off the caller's thread;
            // an IOException it throws ends only this file's chain.
            Observable.fromCallable(() -> compress(file.getPath()))
                    .subscribeOn(Schedulers.io())
                    .flatMap(bytes -> {
                        JsonObject params = params("fileName", "work.jpg");
                        params.addProperty("file", Base64.encodeToString(bytes, Base64.NO_WRAP));
                        return NetManager.postApiDataNoCache("wapHomewrok/uploadFile", params);
                    })
                    .subscribe(new ApiSubscriber<UploadBean>(mView) {
                        @Override
                        protected void onHandleSuccess(UploadBean data) {
                            if (mView != null) {
                                // Pairs the local path with the returned url so the view can tell
                                // which picture finished.
                                mView.setUploadSuccess(new UploadBean(file.getPath(), data.getUrl()));
                            }
                        }
                    });
        }
    }

    /** The picture as a JPEG whose longer side is at most MAX_SIDE. */
    private static byte[] compress(String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size into outWidth and outHeight, allocating no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Doubles the sample size until the longer side fits. A 4000×3000 picture gives 4000, then
        // 2000, then 1000 at size 4, and decodes to about 1000×750. If the bounds pass could not
        // read the file, the sizes are -1 and the loop never runs.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // If the second decode cannot read the file, the IOException reaches the chain as an error
        // and nothing is uploaded.
        if (bitmap == null) {
            throw new IOException("not a picture: " + path);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality is 80 of 100; the bitmap is recycled right after, since only the bytes are kept.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        bitmap.recycle();
        return out.toByteArray();
    }
}
