/*
 * Asks the face commonCheck endpoint about an exam. When a check is needed and has not passed, it
 * records a NO_CAPTURE attempt through postAddRecord, clears the view's face info and shows the
 * message. Otherwise the result goes to faceVerifyComplete. postAddRecord reads the target id and
 * the before-exam flag from the view, so it needs an attached view.
 */
package com.dravadex.norbedex.view.activity.presenter;

import com.dravadex.norbedex.view.activity.component.FaceVerifyContract;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lzy.okgo.cache.CacheMode;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.bean.FaceAuthentication;
import com.norbedex.edu.net.response.bean.FaceVerifyCommonCheckBean;
import com.norbedex.edu.net.subsciber.ApiTikuSubscriber;

import java.util.Map;

import cn.hungbot.mingdegk.edu.net.NetManager;
import cn.hungbot.mingdegk.edu.net.NetTikuManager;
import cn.hungbot.mingdegk.edu.net.UrlList;

/**
 * The tenant's face check before an exam, and its record. The app has no face capture: a check
 * that is needed and not passed is recorded as such, its message shown, and nothing goes on.
 */
public class FaceVerifyPresenter implements FaceVerifyContract.Presenter {
    private static final String FACE = "question/api/v1/front/face/";
    /**
     * Error code sent when no image was taken; the image and face data are then null.
     */
    private static final String NO_CAPTURE = "NO_CAPTURE";
    private FaceVerifyContract.View mView;

    @Override
    public void takeView(FaceVerifyContract.View view) {
        mView = view;
    }

    @Override
    public void dropView() {
        mView = null;
    }

    @Override
    public void companyFaceVerifyCommonCheck(String examId) {
        Map<String, String> map = BasicBean.getBaseMap();
        map.put("examId", examId);
        NetTikuManager.getApiDataNoCache(FACE + "commonCheck", map)
                .subscribe(new ApiTikuSubscriber<FaceVerifyCommonCheckBean>(mView.getBaseActivity()) {
                    @Override
                    protected void onHandleSuccess(FaceVerifyCommonCheckBean data) {
                        if (mView == null) {
                            return;
                        }
                        // A check that is not needed, or one already passed, goes straight on to
                        // faceVerifyComplete.
                        if (data.isNeedVerify() && !data.isVerified()) {
                            // The record's parameters are read from the view at once, before its
                            // face info is cleared on the next line.
                            postAddRecord(NO_CAPTURE, null, null);
                            mView.clearFaceVerifyInfo();
                            mView.getBaseActivity().noticeError(data.getMessage());
                        } else {
                            mView.faceVerifyComplete(data);
                        }
                    }
                });
    }

    @Override
    public void postAddRecord(String errorCode, String imageBase64, FaceAuthentication faceAuthentication) {
        JsonObject params = BasicBean.newInstance();
        params.addProperty("targetId", mView.getTargetId());
        params.addProperty("isExamBefore", mView.isExamBefore());
        params.addProperty("errorCode", errorCode);
        // A null image is added as JSON null.
        params.addProperty("imageBase64", imageBase64);
        // Gson turns a null faceAuthentication into JSON null, so the key is always present.
        params.add("faceAuthentication", new Gson().toJsonTree(faceAuthentication));
        NetManager.postApiDataWithAllUrl(UrlList.getApiUrl(FACE + "addRecord"), params, CacheMode.NO_CACHE)
                .subscribe(new ApiTikuSubscriber<Object>(mView.getBaseActivity()) {
                    // The reply is ignored; any failure is left to the subscriber's own handling.
                    @Override
                    protected void onHandleSuccess(Object data) {
                    }
                });
    }
}
