package com.dravadex.norbedex.view.activity.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.activity.pay.PayNewActivity;
import com.dravadex.norbedex.view.activity.pay.PayResultNewActivity;
import com.dravadex.norbedex.view.bean.AppPayNewBean;
import com.dravadex.norbedex.view.bean.LBFStatusBean;
import com.dravadex.norbedex.view.bean.MyCouponBean;
import com.dravadex.norbedex.view.bean.PayFavourableInfoBean;
import com.dravadex.norbedex.view.widget.PayFavourableView;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.Common;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.YunduoApiResult;
import com.norbedex.edu.net.response.bean.AppUnionPayBean;
import com.norbedex.edu.net.response.bean.OrderBean;
import com.norbedex.edu.net.response.bean.PayorderCheckBean;
import com.norbedex.edu.net.subsciber.YunduoProgressSubscriber;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.view.typeEnum.CommdityTypeEnum;
import com.norbedex.edu.view.typeEnum.PayTypeInfoEnum;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import cn.hungbot.mingdegk.edu.net.NetManager;
import cn.hungbot.mingdegk.edu.net.UrlList;

/**
 * The cashier's requests: it makes the order (or loads an existing one), submits the payment with
 * the chosen coupons, points and balance, opens the pay page, instalments or the result, and asks
 * on the way back from a pay page whether the order has been paid.
 */
public class PayNewPresenter {
    private final PayNewActivity mView;
    private final NetManager mNetManager;
    /** Set when a pay page was opened: the next resume asks the server how it went. */
    private boolean mPayStarted;

    public PayNewPresenter(PayNewActivity view, NetManager netManager) {
        mView = view;
        mNetManager = netManager;
    }

    /** What to do with a reply's data once its flag says it succeeded. */
    public interface OnData<T> {
        void accept(T data);
    }

    /**
     * Runs a request with the page's progress dialog and hands the reply's data on; a refusal
     * shows the server's message.
     */
    public static <T> void request(Observable<Response<String>> call, BaseActivity view,
                                   TypeToken<YunduoApiResult<T>> type, OnData<T> onData) {
        call.subscribe(new YunduoProgressSubscriber<Response<String>>(view) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiResult<T> result = JsonUtil.json2Bean(response.body(), type);
                if (result != null && result.getFlag() == 0) {
                    onData.accept(result.getData());
                } else {
                    view.noticeError(result == null ? null : result.getMsg());
                }
            }
        });
    }

    private JsonObject params() {
        JsonObject params = BasicBean.newInstance(YunApplation.context);
        params.addProperty("token", Setting.getInstance().getToken());
        params.addProperty("userId", Setting.getInstance().getUserId());
        return params;
    }

    /**
     * Makes a new order from what the caller put in the extras: a balance amount, a number of
     * points, a membership, a question bank or a class.
     */
    public void checkAndGenPayType(Bundle extras) {
        Bundle bundle = extras == null ? new Bundle() : extras;
        JsonObject params = params();
        if (bundle.containsKey(PayNewActivity.KEY_COST)) {
            params.addProperty("commdityType", CommdityTypeEnum.YUER.getName());
            params.addProperty("cost", bundle.getInt(PayNewActivity.KEY_COST));
        } else if (bundle.containsKey(PayNewActivity.KEY_INTEGRALNUM)) {
            params.addProperty("commdityType", CommdityTypeEnum.INTEGRAL.getName());
            params.addProperty("integralNum", bundle.getInt(PayNewActivity.KEY_INTEGRALNUM));
        } else if (bundle.containsKey(Common.PAY_KEY_MEMBERID)) {
            params.addProperty("commdityType", CommdityTypeEnum.MEMBER.getName());
            params.addProperty("commodityId", String.valueOf(bundle.get(Common.PAY_KEY_MEMBERID)));
            params.addProperty("memberType", String.valueOf(bundle.get(Common.PAY_KEY_MEMBERTYPE)));
        } else if (bundle.containsKey("exerciseId") || bundle.containsKey("examId")) {
            params.addProperty("commdityType", CommdityTypeEnum.TIKU.getName());
            params.addProperty("commodityId", String.valueOf(bundle.containsKey("exerciseId")
                    ? bundle.get("exerciseId") : bundle.get("examId")));
            params.addProperty("examType", bundle.getInt("examType"));
        } else if (bundle.containsKey("classPackageId")) {
            params.addProperty("commdityType", CommdityTypeEnum.COMMODITY_PACKAGE.getName());
            params.addProperty("commodityId", String.valueOf(bundle.get("comId")));
        } else if (bundle.containsKey("classTypeId")) {
            params.addProperty("commdityType", CommdityTypeEnum.COMMODITY_CLASS.getName());
            params.addProperty("commodityId", String.valueOf(bundle.get("classTypeId")));
        } else {
            mView.showOrderInfo(null, false, false);
            return;
        }
        loadOrder("pay/genPayOrder", params, false, false);
    }

    /** Loads an order made before, to pay it now. */
    public void orderedPay(int orderId) {
        JsonObject params = params();
        params.addProperty("orderId", orderId);
        loadOrder("pay/orderedPay", params, false, false);
    }

    /**
     * Loads the order again after the discounts changed; with useExchangeCode the code typed in
     * the coupon panel is redeemed on the way.
     */
    public void orderInfo(int orderId, boolean goServer, boolean useExchangeCode) {
        JsonObject params = params();
        params.addProperty("orderId", orderId);
        if (useExchangeCode) {
            params.addProperty("exchangeCode", mView.getPayfavourableview().getExchangeCode());
        }
        loadOrder("pay/orderInfo", params, goServer, useExchangeCode);
    }

    private void loadOrder(String path, JsonObject params, boolean goServer, boolean mixPay) {
        NetManager.getApiData(path, params).subscribe(new YunduoProgressSubscriber<Response<String>>(mView) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiResult<AppPayNewBean> result = JsonUtil.json2Bean(response.body(),
                        new TypeToken<YunduoApiResult<AppPayNewBean>>() {
                        });
                if (result != null && result.getFlag() == 0 && result.getData() != null) {
                    mView.showOrderInfo(result.getData(), goServer, mixPay);
                    if (!goServer) {
                        OrderBean order = result.getData().getPayOrder();
                        mView.getYd_payprotocolview().setProtocol(order.getProtocolId(), order.getCommodityId());
                    }
                } else if (CheckUtil.isEmpty(mView.getmAppPayNewBean())) {
                    // Nothing to pay: the page says why and closes.
                    mView.noticeError(result == null ? null : result.getMsg());
                    mView.finish();
                } else {
                    mView.noticeError(result == null ? null : result.getMsg());
                }
            }
        });
    }

    /** Asks, after a pay page was left, whether the order has been paid. */
    public void checkHFPay() {
        if (!mPayStarted || mView.getmOrderId() <= 0) {
            return;
        }
        JsonObject params = params();
        params.addProperty("orderId", mView.getmOrderId());
        request(NetManager.getApiData("pay/checkPayStatus", params), mView, new TypeToken<YunduoApiResult<PayorderCheckBean>>() {
        }, data -> {
            if (data != null && data.isPaid()) {
                mPayStarted = false;
                toPayResultPage(PayResultNewActivity.PAY_RESULT_SUCESS);
            }
        });
    }

    /**
     * Checks the chosen coupons with the server before buying; an amount below zero means the
     * coupons take off more than the price.
     */
    public void checkCouponsStar(Set<String> coupons, int orderId, double actualPayment) {
        if (actualPayment < 0) {
            mView.noticeError("优惠金额超过订单金额");
            return;
        }
        if (CheckUtil.isEmpty(coupons)) {
            mView.toFirstBuy();
            return;
        }
        JsonObject params = params();
        params.addProperty("orderId", orderId);
        params.addProperty("couponCodes", TextUtils.join(",", coupons));
        request(NetManager.getApiData("pay/checkCoupons", params), mView, new TypeToken<YunduoApiResult<Boolean>>() {
        }, data -> mView.toFirstBuy());
    }

    /**
     * Submits the payment. What is left to pay goes to the pay page; nothing left (noPay) or an
     * order that is not paid after all shows the result.
     */
    public void appUnionPay(boolean noPay, int orderId, String payType, Set<String> coupons, int integral, double balance) {
        request(mNetManager.postApiDataWithAllUrl(getAppUnionPayUrl(orderId), getAppUnionPayParams(payType, coupons, integral, balance), CacheMode.NO_CACHE),
                mView, new TypeToken<YunduoApiResult<AppUnionPayBean>>() {
                }, data -> {
                    if (data == null) {
                        return;
                    }
                    if ("PAY_SUCCESS".equals(data.getPayStatus())) {
                        toPayResultPage(PayResultNewActivity.PAY_RESULT_SUCESS);
                    } else if (noPay || CheckUtil.isEmpty(data.getPayUrl())) {
                        toPayResultPage(PayResultNewActivity.PAY_RESULT_FAIL);
                    } else {
                        mPayStarted = true;
                        mView.toZfbPay(data);
                    }
                });
    }

    /** The body of a pay submission: the order, the pay type and the discounts chosen. */
    public JsonObject getAppUnionPayParams(String payType, Set<String> coupons, int integral, double balance) {
        JsonObject params = params();
        params.addProperty("orderId", mView.getmOrderId());
        params.addProperty("payType", payType);
        params.addProperty("couponCodes", coupons == null ? "" : TextUtils.join(",", coupons));
        params.addProperty("integralNum", integral);
        params.addProperty("rechargeNum", balance);
        params.addProperty("payAmount", mView.getActual_payment());
        return params;
    }

    public String getAppUnionPayUrl(int orderId) {
        return UrlList.getApiUrl("pay/appUnionPay/" + orderId);
    }

    /** Opens the result page (PayResultNewActivity's codes) in place of the cashier. */
    public void toPayResultPage(int result) {
        if (mView.isFinishing()) {
            return;
        }
        Intent intent = new Intent(mView, PayResultNewActivity.class);
        intent.putExtra(PayResultNewActivity.KEY_RESULT, result);
        intent.putExtra(PayResultNewActivity.KEY_ISFROMORDER, mView.isFromOrder());
        mView.startActivity(intent);
        mView.finish();
    }

    /** Whether instalments are open for this order; if so, the terms to pick from. */
    public void getStageStatus() {
        JsonObject params = params();
        params.addProperty("orderId", mView.getmOrderId());
        params.addProperty("amount", mView.getActual_payment());
        request(NetManager.getApiData("pay/lbfStageStatus", params), mView, new TypeToken<YunduoApiResult<LBFStatusBean>>() {
        }, data -> {
            if (data != null && data.isOpenFlag() && CheckUtil.isNotEmpty(data.getTxnTermList())) {
                mView.setPickViewData(data);
            } else {
                mView.noticeError("暂不支持分期付款");
            }
        });
    }

    /** Asks for the instalment page of the order in the picked number of terms. */
    public void getLbfStage(String amount, String term, String orderId, Set<String> coupons, int integral, double balance) {
        JsonObject params = getAppUnionPayParams(PayTypeInfoEnum.LBFPAY.getKey(), coupons, integral, balance);
        params.addProperty("orderId", orderId);
        params.addProperty("amount", amount);
        params.addProperty("term", term);
        request(NetManager.getApiData("pay/lbfStage", params), mView, new TypeToken<YunduoApiResult<String>>() {
        }, data -> mView.setLBFPayUrl(data));
    }

    /**
     * The pay types the order offers, in the server's order. The type chosen before stays chosen
     * while it is offered; else the first one is.
     */
    public List<PayTypeInfoEnum> initPayTypeInfoList(AppPayNewBean bean) {
        List<PayTypeInfoEnum> list = new ArrayList<>();
        if (CheckUtil.isNotEmpty(bean.getPayTypeSupportList())) {
            for (String key : bean.getPayTypeSupportList()) {
                PayTypeInfoEnum type = PayTypeInfoEnum.getTypeEnumByName(key);
                if (type != PayTypeInfoEnum.PAY_TYPE_OTHER && !list.contains(type)) {
                    list.add(type);
                }
            }
        }
        int position = list.indexOf(mView.getSelectPayTypeInfoBean());
        if (position < 0 && !list.isEmpty()) {
            position = 0;
        }
        if (position >= 0) {
            mView.changeCanBuy(list.get(position), position);
        }
        return list;
    }

    /**
     * The rows of discounts the order allows (coupons, points, balance), each with what is chosen.
     * A fresh order (goServer false) starts with nothing chosen.
     */
    public List<PayFavourableInfoBean> initPayFavourableInfoBeanList(AppPayNewBean bean, boolean goServer, PayFavourableView view) {
        view.setData(mView, bean, goServer);
        List<PayFavourableInfoBean> list = new ArrayList<>();
        if (Boolean.TRUE.equals(bean.getCouponsOpenFlag())) {
            int chosen = view.getSelectPayFavourableBeanList().size();
            int usable = bean.getAllowUsedCoupons() == null ? 0 : bean.getAllowUsedCoupons().size();
            list.add(new PayFavourableInfoBean(PayFavourableInfoBean.TYPE_COUPON, "优惠券", chosen > 0
                    ? "已选" + chosen + "张 -￥" + CommonUtil.covertYuanToString(mView.getFavourableValue())
                    : usable > 0 ? usable + "张可用" : "暂无可用"));
        }
        if (Boolean.TRUE.equals(bean.getIntegralUseFlag())) {
            String name = CommonUtil.getIntegralName();
            int points = view.getSelectPayIntegral();
            list.add(new PayFavourableInfoBean(PayFavourableInfoBean.TYPE_INTEGRAL, name, points > 0
                    ? "使用" + points + name + " -￥" + CommonUtil.covertYuanToString(mView.getIntegralValue())
                    : "可用" + (long) bean.getIntegralNum() + name));
        }
        if (Boolean.TRUE.equals(bean.getRechargeUseFlag())) {
            double balance = view.getSelectPayCoupon();
            list.add(new PayFavourableInfoBean(PayFavourableInfoBean.TYPE_BALANCE, "余额", balance > 0
                    ? "-￥" + CommonUtil.covertYuanToString(balance)
                    : "可用￥" + CommonUtil.covertYuanToString(bean.getRechargeNum())));
        }
        return list;
    }

    /**
     * Whether a coupon may join those chosen: the price must reach its threshold, and besides it
     * an order takes one coupon, or one of each kind when coupons mix (mixPay).
     */
    public boolean isValideForCouponsCanSelectWithPrice(boolean mixPay, Set<String> selectPayCoupons, MyCouponBean.DataBean coupons) {
        if (mView.getmAppPayNewBean().getPayOrder().getPayPrice() < coupons.getOverNum()) {
            return false;
        }
        for (MyCouponBean.DataBean chosen : mView.getCouponBeanByCode(selectPayCoupons)) {
            if (chosen.getCode().equals(coupons.getCode())) {
                continue;
            }
            if (!mixPay || TextUtils.equals(chosen.getUseWay(), coupons.getUseWay())) {
                return false;
            }
        }
        return true;
    }
}
