/*
 * Runs the sign-up form screen. Every request here goes through the static post helper, which
 * posts uncached JSON and hands the raw response to a callback; the detail and list presenters use
 * the same helper. Picture and file uploads share upload, which builds the parameters with
 * PerfectInfoPresenter.withFile; the two differ only in which view method gets the reply. Replies
 * after dropView are dropped.
 */
package com.dravadex.norbedex.view.activity.presenter;

import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.view.activity.component.ExaminationInfoContract;
import com.dravadex.norbedex.view.bean.ExaminationInfoSaveBody;
import com.google.gson.JsonObject;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.net.subsciber.IProgressDialog;
import com.norbedex.edu.net.subsciber.YunduoProgressSubscriber;

import java.io.File;
import java.util.function.Consumer;

import javax.inject.Inject;

import cn.hungbot.mingdegk.edu.net.NetManager;

/**
 * The sign-up form: its fields (signUp/form), a picture or file uploaded as base64
 * (signUp/upload), the filled-in form saved (signUp/save).
 */
public class ExaminationInfoPresenter implements ExaminationInfoContract.Presenter {
    private ExaminationInfoContract.View mView;

    @Inject
    public ExaminationInfoPresenter() {
    }

    /** Posts to the sign-up service; the reply, {success, code, message, data}, goes to the callback. */
    static void post(String path, JsonObject params, IProgressDialog dialog, boolean showDialog, Consumer<Response<String>> reply) {
        // Callers pass false for showDialog to run without the dialog. The callback is reached
        // only through onHandleSuccess; any other outcome is left to the subscriber.
        NetManager.postApiDataNoCache(path, params).subscribe(new YunduoProgressSubscriber<Response<String>>(dialog, showDialog) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                reply.accept(response);
            }
        });
    }

    @Override
    public void takeView(ExaminationInfoContract.View view) {
        mView = view;
    }

    @Override
    public void dropView() {
        mView = null;
    }

    @Override
    public void getHttpExamData(int id) {
        JsonObject params = new JsonObject();
        params.addProperty("id", id);
        post("signUp/form", params, mView, true, response -> {
            if (mView != null) {
                mView.setHttpExamData(response);
            }
        });
    }

    @Override
    public void getUploadPic(File pic) {
        upload(pic, response -> {
            if (mView != null) {
                mView.uploadPic(response);
            }
        });
    }

    @Override
    public void getHttpSignupSave(ExaminationInfoSaveBody examinationInfoSaveBody) {
        // The save body is converted to a JSON tree with the app's Gson, so its serialized field
        // names become the request keys.
        post("signUp/save", JsonUtil.getGson().toJsonTree(examinationInfoSaveBody).getAsJsonObject(), mView, true, response -> {
            if (mView != null) {
                mView.setHttpSignupSaveData(response);
            }
        });
    }

    @Override
    public void getHttpUpFile(File pic, String key, ExaminationInfoSaveBody.ExaminationInfoBody value) {
        upload(pic, response -> {
            if (mView != null) {
                // key and value come back unchanged, so the view can tell which form field the
                // uploaded file belongs to.
                mView.setHttpUpFileData(response, key, value);
            }
        });
    }

    private void upload(File file, Consumer<Response<String>> reply) {
        JsonObject params = PerfectInfoPresenter.withFile(new JsonObject(), file);
        // When withFile gives null, no request is sent and the callback never runs, so the view
        // gets no reply.
        if (params != null) {
            post("signUp/upload", params, mView, true, reply);
        }
    }
}
