/*
 * Fetches and updates the school's contact channels for the attached view. takeView and dropView
 * set and clear mView, and each success callback delivers its answer only while a view is
 * attached. Both requests carry the login token and user id, use CacheMode.NO_CACHE, and show
 * progress through YunduoProgressSubscriber.
 */
package com.dravadex.norbedex.view.activity.presenter;

import cn.hungbot.mingdegk.edu.net.NetManager;

import com.google.gson.JsonObject;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.activity.component.ContactInfoContract;

import javax.inject.Inject;

/**
 * The school's contact channels: loads them (app/contactUs) and changes one by its title
 * (app/contactUs/update); both answers go to the view unparsed.
 */
public class ContactInfoPresenter implements ContactInfoContract.Presenter {
    static String YDHXSTRING = "示例公司";
    private final NetManager mNetManager;
    private final DaoSession mDaoSession;
    private ContactInfoContract.View mView;

    @Inject
    public ContactInfoPresenter(NetManager netManager, DaoSession daoSession) {
        mNetManager = netManager;
        mDaoSession = daoSession;
    }

    @Override
    public void takeView(ContactInfoContract.View view) {
        mView = view;
    }

    @Override
    public void dropView() {
        mView = null;
    }

    private JsonObject params() {
        // Common fields from BasicBean's no-argument form, with the login token and user id added
        // to each request.
        JsonObject params = BasicBean.newInstance();
        params.addProperty("token", Setting.getInstance().getToken());
        params.addProperty("userId", Setting.getInstance().getUserId());
        return params;
    }

    @Override
    public void getHttpContactInfoData() {
        // NO_CACHE means the load is never answered from a cache.
        NetManager.getApiData("app/contactUs", params(), CacheMode.NO_CACHE)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(mView) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        if (mView != null) {
                            mView.setHttpContactInfoData(response);
                        }
                    }
                });
    }

    @Override
    public void getHttpUpContactInfoData(String title, String value) {
        JsonObject params = params();
        // contactType carries the title the view passes in, and value its new text. The update
        // goes through the same GET helper as the load.
        params.addProperty("contactType", title);
        params.addProperty("value", value);
        NetManager.getApiData("app/contactUs/update", params, CacheMode.NO_CACHE)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(mView) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        if (mView != null) {
                            mView.setHttpUpContactInfoData(response);
                        }
                    }
                });
    }
}
