/*
 * Builds one upload request per form file and passes the server's answer to the attached view,
 * together with the form field the upload was for. getHttpUpFile puts together the common params,
 * the login token and the field, then lets withFile add the file itself. The request goes out only
 * when the file could be read. The answer reaches the view only if a view is attached when the
 * answer arrives, so dropView stops any answer still on its way.
 */
package com.dravadex.norbedex.view.activity.presenter;

import android.util.Base64;

import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.activity.component.PerfectInfoContract;
import com.dravadex.norbedex.view.bean.InfoUpLoadFileBean;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.YunduoApiResult;
import com.norbedex.edu.net.subsciber.YunduoProgressSubscriber;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.inject.Inject;

import cn.hungbot.mingdegk.edu.net.NetManager;

/**
 * Uploads a file of the info form (user/uploadInfoFile, the file sent as base64) and hands its
 * address back with the field it belongs to.
 */
public class PerfectInfoPresenter implements PerfectInfoContract.Presenter {
    private final NetManager mNetManager;
    private final DaoSession mDaoSession;
    private PerfectInfoContract.View mView;

    @Inject
    public PerfectInfoPresenter(NetManager netManager, DaoSession daoSession) {
        mNetManager = netManager;
        mDaoSession = daoSession;
    }

    /** The params with the file as the upload endpoints take it (its name, its bytes as base64); null if it can't be read. */
    static JsonObject withFile(JsonObject params, File file) {
        try {
            // Reads the whole file into memory and encodes it with NO_WRAP, so the base64 text has
            // no line breaks inside the JSON string; a 3-byte file becomes 4 characters.
            params.addProperty("file", Base64.encodeToString(Files.readAllBytes(file.toPath()), Base64.NO_WRAP));
        } catch (IOException e) {
            // Neither "file" nor "fileName" has been added at this point, and the caller takes
            // null to mean that nothing should be sent.
            return null;
        }
        params.addProperty("fileName", file.getName());
        // Returns the object it was given, so the result is only a success signal to callers that
        // keep their own reference.
        return params;
    }

    @Override
    public void takeView(PerfectInfoContract.View view) {
        mView = view;
    }

    @Override
    public void dropView() {
        mView = null;
    }

    @Override
    public void getHttpUpFile(File file, String field) {
        JsonObject params = BasicBean.newInstance(YunApplation.context);
        params.addProperty("token", Setting.getInstance().getToken());
        params.addProperty("field", field);
        // withFile fills params in place; null here only means the file could not be read, and
        // then no request goes out and the view is not called.
        if (withFile(params, file) == null) {
            return;
        }
        // The view is handed to the progress subscriber as its progress dialog while the upload
        // runs.
        NetManager.postApiDataNoCache("user/uploadInfoFile", params)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(mView) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        YunduoApiResult<InfoUpLoadFileBean> result = JsonUtil.json2Bean(response.body(),
                                new TypeToken<YunduoApiResult<InfoUpLoadFileBean>>() {
                                });
                        // mView is read again here because dropView may have cleared it during the
                        // upload; an unparsable, failed or data-less answer is dropped.
                        if (mView != null && result != null && result.isSuccess() && result.getData() != null) {
                            // field is the value captured from this call, so uploads still in
                            // progress each report under their own field.
                            mView.setHttpUpFileData(field, result.getData());
                        }
                    }
                });
    }
}
