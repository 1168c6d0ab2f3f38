/*
 * Both calls share one parameter set of token, user id and order id from params, and show progress
 * on the view. The detail reply goes to the view unparsed, while the cancel reply is read here as
 * a result whose flag decides the outcome.
 */
package com.dravadex.norbedex.view.activity.presenter;

import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.basemodule.util.YDToastUtil;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.activity.component.OrderDetailContract;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.YunduoApiResult;
import com.norbedex.edu.net.subsciber.YunduoProgressSubscriber;

import javax.inject.Inject;

import cn.hungbot.mingdegk.edu.net.NetManager;

/**
 * Loads an order's detail and cancels the order; a refused cancel shows the server's reason.
 */
public class OrderDetailPresenter implements OrderDetailContract.Presenter {
    private final NetManager mNetManager;
    private final DaoSession mDaoSession;
    private OrderDetailContract.View mView;

    @Inject
    public OrderDetailPresenter(NetManager netManager, DaoSession daoSession) {
        mNetManager = netManager;
        mDaoSession = daoSession;
    }

    @Override
    public void takeView(OrderDetailContract.View view) {
        mView = view;
    }

    @Override
    public void dropView() {
        mView = null;
    }

    /**
     * Built fresh for each call, so the token and user id are read from Setting at request time.
     */
    private JsonObject params(int id) {
        JsonObject params = BasicBean.newInstance(YunApplation.context);
        params.addProperty("token", Setting.getInstance().getToken());
        params.addProperty("userId", Setting.getInstance().getUserId());
        params.addProperty("id", id);
        return params;
    }

    @Override
    public void getHttpOrderDetailData(int id) {
        NetManager.getApiData("order/orderDetail", params(id)).subscribe(new YunduoProgressSubscriber<Response<String>>(mView) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                // Checked because dropView may run before the reply arrives.
                if (mView != null) {
                    mView.setHttpOrderDetailData(response);
                }
            }
        });
    }

    @Override
    public void getHttpCancelOrderData(int id) {
        NetManager.getApiData("order/cancelOrder", params(id)).subscribe(new YunduoProgressSubscriber<Response<String>>(mView) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                // The anonymous TypeToken keeps the generic type, so the body is read as
                // YunduoApiResult<Object>; the null checks below cover a body that cannot be read.
                YunduoApiResult<Object> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<Object>>() {
                });
                // Flag 0 means the cancel went through; any other flag shows the server's message
                // as a toast, even if the view is gone, since the application context is used. A
                // null result does nothing.
                if (result != null && result.getFlag() == 0) {
                    if (mView != null) {
                        mView.setHttpCancelOrderData();
                    }
                } else if (result != null) {
                    YDToastUtil.showStringToast(YunApplation.context, result.getMsg());
                }
            }
        });
    }
}
