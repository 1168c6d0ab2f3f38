/*
 * Sends the basic-info screen's requests through NetManager's static calls and hands each answer
 * to the attached view. takeView and dropView set and clear mView, and every success callback
 * checks mView for null, so an answer arriving after dropView is discarded. The info and save
 * requests carry the login token and user id and show progress. Both save paths end in save, which
 * reports to setHttpBasicSave. The education list and the card types are fetched network-first,
 * without progress and without login fields.
 */
package com.dravadex.norbedex.view.activity.presenter;

import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.activity.component.BasicInfoContract;
import com.dravadex.norbedex.view.bean.CardTypeBean;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.subsciber.BaseSubscriber;
import com.norbedex.edu.net.subsciber.YunduoProgressSubscriber;

import java.util.Map;

import javax.inject.Inject;

import cn.hungbot.mingdegk.edu.net.NetManager;

/**
 * The basic-info screen's requests: the info (user/getBasicInfo), saving one field
 * (user/saveBasicInfo) or the region and address (user/saveBasicPcc), the education levels and
 * the kinds of ID.
 */
public class BasicInfoPresenter implements BasicInfoContract.Presenter {
    private final NetManager mNetManager;
    private final DaoSession mDaoSession;
    private BasicInfoContract.View mView;

    @Inject
    public BasicInfoPresenter(NetManager netManager, DaoSession daoSession) {
        mNetManager = netManager;
        mDaoSession = daoSession;
    }

    @Override
    public void takeView(BasicInfoContract.View view) {
        mView = view;
    }

    @Override
    public void dropView() {
        mView = null;
    }

    /**
     * Built from the application context rather than the view, so it does not depend on which view
     * is attached.
     */
    private static JsonObject params() {
        JsonObject params = BasicBean.newInstance(YunApplation.context);
        params.addProperty("token", Setting.getInstance().getToken());
        params.addProperty("userId", Setting.getInstance().getUserId());
        return params;
    }

    @Override
    public void getHttpBasicData() {
        NetManager.getApiData("user/getBasicInfo", params()).subscribe(new YunduoProgressSubscriber<Response<String>>(mView) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                if (mView != null) {
                    mView.setHttpBasicData(response);
                }
            }
        });
    }

    @Override
    public void getHttpBasicSave(String title, String value) {
        JsonObject params = params();
        params.addProperty("field", title);
        params.addProperty("value", value);
        // Sends one field as a field/value pair. The answer goes to setHttpBasicSave, the same
        // callback as the region save.
        save("user/saveBasicInfo", params);
    }

    /** zone is "province_city_area"; name the street address; photo a picture's address. */
    @Override
    public void getHttpBasicPccSave(String zone, String name, String photo) {
        JsonObject pcc = new JsonObject();
        // Only non-empty parts go into the request. For example, zone A_B_C with an empty name and
        // photo sends only zone.
        if (CheckUtil.isNotEmpty(zone)) {
            pcc.addProperty("zone", zone);
        }
        if (CheckUtil.isNotEmpty(name)) {
            pcc.addProperty("address", name);
        }
        if (CheckUtil.isNotEmpty(photo)) {
            pcc.addProperty("photo", photo);
        }
        getHttpBasicPccSave(pcc);
    }

    @Override
    public void getHttpBasicPccSave(JsonObject jsonObject) {
        JsonObject params = params();
        // Each entry is copied onto the base params. An entry named like a base parameter, such as
        // token, replaces it, because JsonObject.add overwrites an existing key.
        for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
            params.add(entry.getKey(), entry.getValue());
        }
        save("user/saveBasicPcc", params);
    }

    private void save(String path, JsonObject params) {
        // Both save requests report to the same view callback, so the callback alone does not tell
        // the view which save answered.
        NetManager.postApiDataNoCache(path, params).subscribe(new YunduoProgressSubscriber<Response<String>>(mView) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                if (mView != null) {
                    mView.setHttpBasicSave(response);
                }
            }
        });
    }

    @Override
    public void getHttpEducationData() {
        // Network-first, and sent without the token or user id.
        NetManager.getApiDataFirstNet("user/getEducationList", BasicBean.newInstance(YunApplation.context))
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        if (mView != null) {
                            mView.setHttpEducationData(response);
                        }
                    }
                });
    }

    @Override
    public void httpCardTypeDialogData() {
        NetManager.getApiDataFirstNet("user/getCardType", BasicBean.newInstance(YunApplation.context))
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        CardTypeBean bean = JsonUtil.json2Bean(response.body(), CardTypeBean.class);
                        // A body that does not parse, or a failed result, is dropped without
                        // calling the view.
                        if (mView != null && bean != null && bean.isSuccess()) {
                            mView.getCardTypeDialogData(bean);
                        }
                    }
                });
    }
}
