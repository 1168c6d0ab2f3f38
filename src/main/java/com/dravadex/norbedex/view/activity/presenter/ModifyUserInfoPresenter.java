/*
 * Each request builds its parameters from BasicBean, adding the stored token for the avatar and
 * config calls. It sends them through NetManager's static calls and hands the reply to whichever
 * view takeView attached last. A reply can arrive after dropView, so every success handler checks
 * the view before using it. The avatar and config replies reach the view as the raw response,
 * while the ID kinds are parsed here first.
 */
package com.dravadex.norbedex.view.activity.presenter;

import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.activity.component.ModifyUserInfoContract;
import com.dravadex.norbedex.view.bean.CardTypeBean;
import com.google.gson.JsonObject;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.subsciber.BaseSubscriber;
import com.norbedex.edu.net.subsciber.YunduoProgressSubscriber;

import java.io.File;

import javax.inject.Inject;

import cn.hungbot.mingdegk.edu.net.NetManager;

/**
 * The profile screen's requests: the new avatar (user/uploadHeadPic, the picture sent as base64),
 * the kinds of ID (user/getCardType) and which info sections the school collects
 * (user/getOnlineConfig).
 */
public class ModifyUserInfoPresenter implements ModifyUserInfoContract.Presenter {
    private final NetManager mNetManager;
    private final DaoSession mDaoSession;
    private ModifyUserInfoContract.View mView;

    @Inject
    public ModifyUserInfoPresenter(NetManager netManager, DaoSession daoSession) {
        mNetManager = netManager;
        mDaoSession = daoSession;
    }

    @Override
    public void takeView(ModifyUserInfoContract.View view) {
        // Only the latest view receives replies; a second takeView replaces the first.
        mView = view;
    }

    @Override
    public void dropView() {
        mView = null;
    }

    @Override
    public void getUploadPic(String pic) {
        JsonObject params = BasicBean.newInstance(YunApplation.context);
        params.addProperty("token", Setting.getInstance().getToken());
        // PerfectInfoPresenter.withFile attaches the file to params; a null result means nothing
        // is sent and the view is never called back.
        if (PerfectInfoPresenter.withFile(params, new File(pic)) == null) {
            return;
        }
        NetManager.postApiDataNoCache("user/uploadHeadPic", params)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(mView) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        if (mView != null) {
                            mView.uploadPic(response);
                        }
                    }
                });
    }

    @Override
    public void getHttpCardType() {
        NetManager.getApiDataFirstNet("user/getCardType", BasicBean.newInstance(YunApplation.context))
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        // If the body cannot be parsed, or the reply's success flag is off, the
                        // view is not called at all.
                        CardTypeBean bean = JsonUtil.json2Bean(response.body(), CardTypeBean.class);
                        if (mView != null && bean != null && bean.isSuccess()) {
                            mView.httpCardType(bean);
                        }
                    }
                });
    }

    @Override
    public void getOnline() {
        // Uses the fuller set of base fields from newInstanceIncludeMore, unlike the other two
        // requests.
        JsonObject params = BasicBean.newInstanceIncludeMore(YunApplation.context);
        params.addProperty("token", Setting.getInstance().getToken());
        NetManager.getApiData("user/getOnlineConfig", params).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                if (mView != null) {
                    // The reply goes to the view unparsed, and the view reads which sections are
                    // on.
                    mView.onLineData(response);
                }
            }
        });
    }
}
