/*
 * Runs the checkout screen for one order: it loads order data through the presenter, shows the
 * item, the price and a countdown until the order expires, and lets the user choose a payment
 * method plus coupons, points and balance. initPayPrice recomputes actual_payment from those
 * selections, and the buy button, the input caps in getCanInputMaxValue and each payment request
 * all read that value. Payment then either goes through the presenter, loads a pay URL into the
 * embedded WebView with a URL interceptor, asks for an installment term, or opens
 * PayStep1Activity. Most price helpers read mAppPayNewBean, so they only work after showOrderInfo
 * has stored a bean.
 */
package com.dravadex.norbedex.view.activity.pay;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.hungbot.mingdegk.edu.net.NetManager;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yunduo.video.R;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.net.response.bean.AppUnionPayBean;
import com.norbedex.edu.net.response.bean.OrderBean;
import com.norbedex.edu.net.response.bean.PayorderCheckBean;
import com.norbedex.edu.util.BundleUtil;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.DrawableUtils;
import com.norbedex.edu.util.TextViewUtils;
import com.norbedex.edu.view.divider.HorizontalDividerItemDecoration;
import com.norbedex.edu.view.event.PayStep1FinishEvent;
import com.norbedex.edu.view.typeEnum.CommdityTypeEnum;
import com.norbedex.edu.view.typeEnum.CouponTypeEnum;
import com.norbedex.edu.view.typeEnum.PayTypeInfoEnum;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.YDToastUtil;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.activity.pay.filter.CashierInputFilter;
import com.dravadex.norbedex.view.activity.presenter.PayNewPresenter;
import com.dravadex.norbedex.view.adapter.PayFavourableAdapter;
import com.dravadex.norbedex.view.adapter.PayTypeInfoAdapter;
import com.dravadex.norbedex.view.bean.AppPayNewBean;
import com.dravadex.norbedex.view.bean.LBFStatusBean;
import com.dravadex.norbedex.view.bean.MyCouponBean;
import com.dravadex.norbedex.view.bean.PayFavourableInfoBean;
import com.dravadex.norbedex.view.widget.CardTypePicker;
import com.dravadex.norbedex.view.widget.MyChronometer;
import com.dravadex.norbedex.view.widget.PayFavourableView;
import com.dravadex.norbedex.view.widget.PayProtocolView;
import com.zrq.spanbuilder.Spans;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支付页面
 */
public class PayNewActivity extends BaseActivity implements CashierInputFilter.MaxValueInterface {
    static String YDHXSTRING = "示例机构";

    /**
     * Reused buffer of installment labels; setPickViewData clears it and refills it on each call.
     */
    private List<String> strings = new ArrayList<>();

    @BindView(cn.hungbot.mingdegk.edu.R.id.tv_commodity_price)
    TextView tv_commodity_price;
    @BindView(cn.hungbot.mingdegk.edu.R.id.tv_annul_payment)
    TextView tv_annul_payment;
    @BindView(cn.hungbot.mingdegk.edu.R.id.tv_actual_payment)
    TextView tv_actual_payment;
    @BindView(cn.hungbot.mingdegk.edu.R.id.tv_buy)
    TextView tv_buy;


    @BindView(com.necer.R.id.title)
    TextView title;
    @BindView(cn.hungbot.mingdegk.edu.R.id.btn_back)
    Button mBack;

    @BindView(cn.hungbot.mingdegk.edu.R.id.tv_order_id)
    TextView tv_order_id;
    @BindView(cn.hungbot.mingdegk.edu.R.id.tv_order_name)
    TextView tv_order_name;
    @BindView(R.id.img_icon)
    ImageView img_icon;
    @BindView(cn.hungbot.mingdegk.edu.R.id.tv_order_price)
    TextView tv_order_price;
    @BindView(cn.hungbot.mingdegk.edu.R.id.li_price_single)
    LinearLayout li_price_single;
    @BindView(cn.hungbot.mingdegk.edu.R.id.li_price_mix)
    LinearLayout li_price_mix;
    @BindView(cn.hungbot.mingdegk.edu.R.id.tv_mix_realprice)
    TextView tv_mix_realprice;//真实价格
    @BindView(cn.hungbot.mingdegk.edu.R.id.tv_mix_reducecost)
    TextView tv_mix_reducecost;//外部优惠
    @BindView(cn.hungbot.mingdegk.edu.R.id.tv_mix_dealprice)
    TextView tv_mix_dealprice;//成交价
    @BindView(cn.hungbot.mingdegk.edu.R.id.tv_mix_alreadpay)
    TextView tv_mix_alreadpay;//已经支付
    @BindView(cn.hungbot.mingdegk.edu.R.id.exam_timer)
    MyChronometer mExamTimer;

    @BindView(cn.hungbot.mingdegk.edu.R.id.rv_pay_type)
    RecyclerView rv_pay_type;
    /**
     * Also serves as the paint, visibility and margin provider for the divider decoration built in
     * initView.
     */
    PayTypeInfoAdapter payTypeInfoAdapter;
    @BindView(cn.hungbot.mingdegk.edu.R.id.rv_favourable)
    RecyclerView rv_favourable;
    PayFavourableAdapter payFavourableAdapter;
    @BindView(cn.hungbot.mingdegk.edu.R.id.yd_payprotocolview)
    PayProtocolView yd_payprotocolview;
    @BindView(cn.hungbot.mingdegk.edu.R.id.pay_webView)
    public WebView payWeb;
    @BindView(cn.hungbot.mingdegk.edu.R.id.li_top)
    View li_top;
    @BindView(cn.hungbot.mingdegk.edu.R.id.payfavourableview)
    PayFavourableView payfavourableview;

    /**
     * Filled by createComponent; initView hands it to the presenter, so it must be set before
     * initView runs.
     */
    @Inject
    NetManager mNetManager;

    PayorderCheckBean currentPayorderCheckBean;

    final String KEY_ORDERID = "orderId";

    public PayFavourableView getPayfavourableview() {
        return payfavourableview;
    }

    public TextView getTv_buy() {
        return tv_buy;
    }

    public PayProtocolView getYd_payprotocolview() {
        return yd_payprotocolview;
    }

    public String getClassTypeId() {
        return classTypeId;
    }

    String classTypeId;
    public double getActual_payment() {
        return actual_payment;
    }

    /**
     * Amount left to pay after coupons, points and balance are taken off. Only initPayPrice writes
     * it. The buy click, toFirstBuy, the installment request and PayStep1Activity all read it.
     */
    double actual_payment;

    public List<String> getNewPayFavourableBeanList() {
        return newPayFavourableBeanList;
    }

    List<String> newPayFavourableBeanList=new ArrayList<>();

    public boolean isFromOrder() {//判断是否是从支付订单进入的
        return isFromOrder;
    }

    public PayTypeInfoEnum getSelectPayTypeInfoBean() {
        return selectPayTypeInfoBean;
    }

    /**
     * Stays null until changeCanBuy is called; toFirstBuy reads its key whenever the amount is
     * above zero or pay types are listed.
     */
    PayTypeInfoEnum selectPayTypeInfoBean=null;
    int mOrderId = -1;//上层页面传进来的orderid
    boolean isFromOrder = false;//是否是从订单进入的
    public int getmOrderId() {
        return mOrderId;
    }

    public void setmOrderId(int mOrderId) {
        this.mOrderId = mOrderId;
    }
    public AppPayNewBean getmAppPayNewBean() {
        return mAppPayNewBean;
    }

    private AppPayNewBean mAppPayNewBean;

    /**
     * Created in initView, so any method that uses it must run after onCreate has called initView.
     */
    PayNewPresenter mPresenter;

    public static final String KEY_COST = "key_cost";
    public static final String KEY_INTEGRALNUM = "key_integralnum";

    @OnClick(cn.hungbot.mingdegk.edu.R.id.btn_back)
    void back() {
        finish();
    }


    /**
     * The only launcher that sets GOTO_LBF_PAY, and setLBFPayUrl forwards that value. It puts no
     * orderId, so the screen starts with mOrderId at -1 and takes the new-order path.
     */
    public static void startTiku2Pay(
        Context context, int exerciseId, String tikuTitle, int examType) {
        Intent intent = new Intent(context, PayNewActivity.class);
        intent.putExtra("exerciseId", exerciseId);
        intent.putExtra("examType", examType);
        intent.putExtra("tikuTitle", tikuTitle);
        intent.putExtra("GOTO_LBF_PAY", "COURSE_STATE");
        context.startActivity(intent);
    }

    //跳转选择题库
    public static void startExamTiku2Pay(Context context, String examId, int examType, int selectType,
                                         String tikuTitle) {
        // Puts no orderId or GOTO_LBF_PAY, so this launch also takes the new-order path and
        // forwards a null GOTO_LBF_PAY if the installment page opens.
        Intent intent = new Intent(context, PayNewActivity.class);
        intent.putExtra("examId", examId);
        intent.putExtra("examType", examType);
        intent.putExtra("buyType", selectType);
        intent.putExtra("tikuTitle", tikuTitle);
        context.startActivity(intent);
    }



    /**
     * Injects mNetManager through the application component; PayNewPresenter receives it in
     * initView.
     */
    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The protocol view handles its own result, which feeds getProtocolIsAgree in toFirstBuy.
        yd_payprotocolview.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(cn.hungbot.mingdegk.edu.R.layout.activity_pay_new);
        ButterKnife.bind(this);
        // initView must come before setListener because it creates payFavourableAdapter and
        // mPresenter, which setListener uses. It also starts the first order request.
        initView();
        setListener();
        // Runs after initView, so classTypeId is still null while the first order request is being
        // made.
        initComId();
    }

    private void initComId() {
        classTypeId =getIntent().getExtras().getString("classTypeId");
    }

    private void initView() {
        // Needed so PayStep1FinishEvent can close this screen; onDestroy undoes it.
        EventBus.getDefault().register(this);

        TextViewUtils.setText(title, cn.hungbot.mingdegk.edu.R.string.pay_title);
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(cn.hungbot.mingdegk.edu.R.mipmap.fanhui),
                ColorStateList.valueOf(CommonUtil.getColor(com.gensee.demo.R.color.navigation_title_color)));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBack.setCompoundDrawables(drawable, null, null, null);
        // Moving this line below initPayOrdercheckHasProtocal would leave mPresenter null when
        // that method calls it.
        mPresenter =new PayNewPresenter(this,mNetManager);
        mOrderId= BundleUtil.getIntFormBundle(getIntent().getExtras(), "orderId", -1);
        // An orderId extra above zero means an existing order is being paid. A missing extra or
        // any value of 0 or below means a new order is created.
        isFromOrder =mOrderId >0;

        payTypeInfoAdapter = new PayTypeInfoAdapter(this);
        rv_pay_type.setAdapter(payTypeInfoAdapter);
        // Vertical scrolling is turned off so the short list lays out in full inside the page
        // instead of scrolling by itself.
        rv_pay_type.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv_pay_type.setOverScrollMode(View.OVER_SCROLL_NEVER);
        RecyclerView.ItemDecoration decoration =
                new HorizontalDividerItemDecoration.Builder(this).paintProvider(payTypeInfoAdapter)
                        .visibilityProvider(payTypeInfoAdapter).marginProvider(payTypeInfoAdapter).build();
        rv_pay_type.addItemDecoration(decoration);

        payFavourableAdapter = new PayFavourableAdapter(this);
        rv_favourable.setAdapter(payFavourableAdapter);
        rv_favourable.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv_favourable.setOverScrollMode(View.OVER_SCROLL_NEVER);
        RecyclerView.ItemDecoration decoration1 =
                new HorizontalDividerItemDecoration.Builder(this).paintProvider(payFavourableAdapter)
                        .visibilityProvider(payFavourableAdapter).marginProvider(payFavourableAdapter).build();
        rv_favourable.addItemDecoration(decoration1);
        initPayOrdercheckHasProtocal();

    }

    private void setListener() {
        payFavourableAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are ignored until an order bean has arrived, because the panel's content
                // depends on it.
                if (CheckUtil.isEmpty(mAppPayNewBean)) return;
                PayFavourableInfoBean favourableInfoBean =
                        (PayFavourableInfoBean) adapter.getItem(position);
                payfavourableview.showViewByType(favourableInfoBean.getType());
            }
        });

        payfavourableview.setCallback(new PayFavourableView.PayFavourableViewCallback() {
            @Override
            public void refreshData(boolean useExchangeCode) {
                // Reloads the order with the current mOrderId. Once showOrderInfo has run, that is
                // the server's id.
                mPresenter.orderInfo(mOrderId,true,useExchangeCode);
            }
        });

        // When the countdown reaches zero, the order is treated as expired.
        mExamTimer.setOnTimeReduceFinishListener(new MyChronometer.TimeReduceFinishListener() {
            @Override
            public void onTimeReduceFinish() {
                orderTimeOut();
            }
        });
    }

    /**
     * Shows an expiry toast and passes 1002 to the result page; initTimer also calls it when the
     * deadline has already passed.
     */
    private void orderTimeOut() {
        YDToastUtil.showStringToast(mCtx, "订单已失效");
        mPresenter.toPayResultPage(1002);
    }

    @OnClick({  cn.hungbot.mingdegk.edu.R.id.img_top_delete,cn.hungbot.mingdegk.edu.R.id.li_top,cn.hungbot.mingdegk.edu.R.id.tv_buy})
    protected void viewClick(View view) {
        int id = view.getId();
        if (id == cn.hungbot.mingdegk.edu.R.id.img_top_delete || id == cn.hungbot.mingdegk.edu.R.id.li_top) {
            // Remembered so initTimer keeps the banner hidden on later refreshes and resumes.
            li_top_hide = true;
            li_top.setVisibility(View.GONE);
        }else if (id==cn.hungbot.mingdegk.edu.R.id.tv_buy){
            // The buy button does not start payment here. It passes the selected coupons, the
            // order id and the current actual_payment to the presenter for checking.
            mPresenter.checkCouponsStar(payfavourableview.getSelectPayFavourableBeanList(),mOrderId,actual_payment);

        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open discount panel. Only when the panel is not visible does it
        // leave the screen.
        if (payfavourableview.getVisibility()==View.VISIBLE){
            payfavourableview.hideFavourableContent();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        if (CheckUtil.isNotEmpty(mPresenter)){
            mPresenter.checkHFPay();
        }
        // Restarts the countdown from the wall clock each time, so time spent in the background is
        // counted; onPause stops the timer.
        initTimer();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mExamTimer.stopTimer();
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        // The check avoids unregistering an object that is not registered with EventBus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Posted once a later step of the payment flow finishes, so this checkout screen does not stay
     * on the back stack.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPayStep1FinishEvent(PayStep1FinishEvent messageEvent) {
        //支付第一步Finish
        finish();
    }

    /**
     * Does nothing until an order bean exists, and stops with a toast if the protocol is not
     * accepted. Free orders go straight to the union-pay request; paid orders are routed by the
     * selected payment method.
     */
    public void toFirstBuy() {
        if (CheckUtil.isEmpty(mAppPayNewBean)) return;
        if (!yd_payprotocolview.getProtocolIsAgree()) {
            YDToastUtil.showStringToast(mCtx, "请先同意协议");
            return;
        }
        // The first argument true marks a zero-amount payment. With no supported pay types listed,
        // the type sent is "PAY_TYPE_OTHER" instead of the selected key.
        if (actual_payment <= 0) {
            String payNTtype = (CheckUtil.isEmpty(mAppPayNewBean) || CheckUtil.isEmpty(
                    mAppPayNewBean.getPayTypeSupportList())) ? "PAY_TYPE_OTHER"
                    : selectPayTypeInfoBean.getKey();
            mPresenter.appUnionPay(true,mOrderId, payNTtype, 
                    payfavourableview.getSelectPayFavourableBeanList(),payfavourableview.getSelectPayIntegral(),payfavourableview.getSelectPayCoupon());
            return;
        }
        // The key is mapped back to an enum so that the switch picks the flow; for example, LBFPAY
        // starts the installment status request instead of paying.
        PayTypeInfoEnum payTypeInfoEnum =
                PayTypeInfoEnum.getTypeEnumByName(selectPayTypeInfoBean.getKey());
        switch (payTypeInfoEnum) {
            case PAY_TYPE_HF_ZFB:
            case ALIPAY://支付宝
            case WECHAT://微信
                mPresenter.appUnionPay(false,mOrderId, selectPayTypeInfoBean.getKey(),
                        payfavourableview.getSelectPayFavourableBeanList(),payfavourableview.getSelectPayIntegral(),payfavourableview.getSelectPayCoupon());
                break;
            case PAY_TYPE_HF_WX: {
                YDToastUtil.showStringToast(this, "该功能暂不支持");
                return;
            }
            // Only requests the installment status here; the term picker shows once
            // setPickViewData receives the terms.
            case LBFPAY: {
                mPresenter.getStageStatus();
                break;
            }
            // Any other method is handed to PayStep1Activity, together with the prepared request
            // params as a string, the pay URL, the amount and the isFromOrder flag.
            default:
                Intent intent = new Intent(mCtx, PayStep1Activity.class);
                intent.putExtra("KEY_PAY_type", payTypeInfoEnum.getKey());
                intent.putExtra(PayResultNewActivity.KEY_ISFROMORDER, isFromOrder);
                intent.putExtra("CompanyPayConfig",
                        mAppPayNewBean.getCompanyPayConfig());
                intent.putExtra("KEY_APPUNIONPAYPARAMS",
                        mPresenter.getAppUnionPayParams(selectPayTypeInfoBean.getKey(),payfavourableview.getSelectPayFavourableBeanList(),payfavourableview.getSelectPayIntegral(),payfavourableview.getSelectPayCoupon())
                                .toString());
                intent.putExtra("KEY_APPUNIONPAYURL", mPresenter.getAppUnionPayUrl(mOrderId));
                intent.putExtra("KEY_PAY_NUMBER", actual_payment);
                startActivity(intent);
        }
    }

    /**
     * Loads the server's pay URL into the embedded WebView and lets MyWebViewClient intercept it.
     * A null bean is ignored. The progress dialog shown here is dismissed only when the
     * interceptor reports a non-empty return URL.
     */
    public void toZfbPay(AppUnionPayBean appUnionPayBean) {//支付宝支付
         if (CheckUtil.isEmpty(appUnionPayBean)) return;
        getIProgressDialog().show();

        String payUrl=appUnionPayBean.getPayUrl();
        WebView webView = payWeb;
        WebSettings webSettings = webView.getSettings();
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Raises the WebView's current minimum font size by 8 points.
        int fontSize = webSettings.getMinimumFontSize();
        webSettings.setMinimumFontSize(fontSize + 8);
        webSettings.setAllowFileAccess(false);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        //设置垂直滚动条是否有叠加样式
        webView.setVerticalScrollbarOverlay(true);
        // This must be set before loadUrl so that the first navigation also goes through the
        // interceptor.
        webView.setWebViewClient(new MyWebViewClient());
        //注意！！！！要给webview加url的时候，格式要形如"http://www.baidu.com"，也就是一定要加上协议头，否则加载不出来
        webView.loadUrl(payUrl);
    }

    /**
     * Sends every http(s) navigation through PayTask's URL interceptor and returns true in all
     * cases, so the WebView never loads a URL on its own.
     */
    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // URLs that do not start with "http" are swallowed: returning true without loading
            // keeps the WebView from trying to open them.
            if (!(url.startsWith("http") || url.startsWith("https"))) {
                return true;
            }
            PayTask task = new PayTask(PayNewActivity.this);
            // The callback's thread is not stated, so the page load in it is posted to the UI
            // thread.
            boolean isIntercepted = task.payInterceptorWithUrl(url, true, new H5PayCallback() {
                @Override
                public void onPayResult(final H5PayResultModel result) {

                    final String url = result.getReturnUrl();
                    // A return URL is loaded back into the same WebView, and the progress dialog
                    // is closed only in this case.
                    if (!TextUtils.isEmpty(url)) {
                        getIProgressDialog().dismiss();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                    view.loadUrl(url);

                            }
                        });
                    }
                    // A non-empty result code ends the flow through aliPayResult, whether or not a
                    // return URL was given.
                    if (!TextUtils.isEmpty(result.getResultCode())) {
                        aliPayResult(result.getResultCode());
                    }
                }
            });
            // When the interceptor does not claim the URL, it is loaded by hand, because the
            // method always returns true.
            if (!isIntercepted) {
                view.loadUrl(url);

            }
            // Returning true here means every load has already been dealt with explicitly above.
            return true;
        }

    }
    private void aliPayResult(final String resultStatus) {
        // Posts to the UI thread so the toasts below do not run on the pay callback's thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any code other than "9000" counts as failure and sends 1001; only "9000" sends
                // 1000.
                int resultPage=1001;//失败
                if (TextUtils.equals(resultStatus, "9000")) {
                    YDToastUtil.showStringToast(mCtx, "支付成功");
                    resultPage=1000;//成功
                } else {

                    YDToastUtil.showStringToast(mCtx, "支付失败");
                }
                mPresenter.toPayResultPage(resultPage);
            }
        });

    }
    /**
     * Set only by viewClick. Nothing in this class clears it, so once dismissed the banner stays
     * hidden for the life of this screen.
     */
    boolean li_top_hide = false;

    /**
     * Shows the banner and starts the countdown only once an order bean exists; otherwise it hides
     * the banner. It is called from onResume and from showOrderInfo.
     */
    private void initTimer() {
        if (CheckUtil.isNotEmpty(mAppPayNewBean)) {
            if (li_top_hide) {
                li_top.setVisibility(View.GONE);
            } else {
                li_top.setVisibility(View.VISIBLE);
            }
            // Converts the deadline in epoch milliseconds into whole seconds left; for example, a
            // deadline 90,500 ms away gives 90.
            int  validTime =
                            (int) ((mAppPayNewBean.getPayOrder().getValidTime() - System.currentTimeMillis()) / 1000);

            if (validTime > 0) {
                mExamTimer.setTimerReduce(true);
                if (isFromOrder) {
                    mExamTimer.setHintStrigId(cn.hungbot.mingdegk.edu.R.string.order_unvalide_hint);
                } else {
                    mExamTimer.setHintStrigId(cn.hungbot.mingdegk.edu.R.string.neworder_unvalide_hint);

                }
                mExamTimer.startTimer(validTime);
            } else {
                // A deadline that has already passed, or has less than one second left, expires
                // the order at once.
                orderTimeOut();
            }

        } else {
            li_top.setVisibility(View.GONE);
        }
    }

    /**
     * A new order is checked and built from the launch extras; an existing order is loaded by its
     * id.
     */
    private void initPayOrdercheckHasProtocal() {
        if (!isFromOrder) {//重新提交订单
            mPresenter.checkAndGenPayType(getIntent().getExtras());
        }else {
            mPresenter.orderedPay(mOrderId);
        }
    }

    /**
     * Receives the server's order data and redraws the whole page: countdown, pay types, icon,
     * title, price line, discount list, then the totals. A null bean shows a toast and closes the
     * screen.
     */
    public void showOrderInfo(AppPayNewBean bean,boolean goServer,boolean mixPay) {
       
        //服务器返回数据
        if (CheckUtil.isEmpty(bean)){
            YDToastUtil.showStringToast(mCtx, "订单信息有误");
            finish();
            return;
        };
        // Must happen before the bean is stored, because getCanInputMaxValue uses getRechargeNum
        // as the balance cap.
        bean.setRechargeNum(CommonUtil.formatDouble2(bean.getRechargeNum()));//为了显示保留两位小数
        mAppPayNewBean = bean;
        //首先获取 订单信息，账户余额，优惠券信息；
        OrderBean orderBean = bean.getPayOrder();
        // Later requests and payments use this id, even when the screen was launched without one.
        mOrderId = orderBean.getId();//mOrderId 改为服务器返回的id
        initTimer();
        if (mixPay){
            // In mixed pay, a pending exchange code is compared to each allowed coupon code,
            // ignoring case. At the first match it is added to the selected set and then cleared,
            // so it is applied only once.
            if (CheckUtil.isNotEmpty(payfavourableview.getExchangeCode()))for (MyCouponBean.DataBean info :  bean.getAllowUsedCoupons())if (info.getCode().equalsIgnoreCase(payfavourableview.getExchangeCode())){payfavourableview.getSelectPayFavourableBeanList().add(payfavourableview.getExchangeCode());payfavourableview.setExchangeCode("");break;}
        }
        //初始化支付方式的显示
        List<PayTypeInfoEnum> payTypeInfoList = mPresenter.initPayTypeInfoList(bean);
        // Only the list is shown here; the selection stays empty until changeCanBuy is called.
        payTypeInfoAdapter.setNewData(payTypeInfoList);
        CommdityTypeEnum commdityTypeEnum =
                CommdityTypeEnum.getTypeEnumByName(orderBean.getCommdityType());
        // Class and package commodities show their cover image; integral, balance and member
        // orders show fixed icons, and any other type shows the default image.
        switch (commdityTypeEnum) {
            case INTEGRAL:
                img_icon.setImageResource(cn.hungbot.mingdegk.edu.R.mipmap.integral);
                break;
            case YUER:
                img_icon.setImageResource(cn.hungbot.mingdegk.edu.R.mipmap.balance);
                break;
            case MEMBER:
                img_icon.setImageResource(cn.hungbot.mingdegk.edu.R.mipmap.yd_member);
                break;
            case COMMODITY_CLASS:
            case COMMODITY_CLASS_REBUY:
            case COMMODITY_PACKAGE: {
                AppPayNewBean.Commodity commodity = bean.getCommodity();
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the cover keeps its own height.
                img_icon.getLayoutParams().height = -2;
                String url = commodity.getCoverUrl();
                GlideApp.with(mCtx)
                        .load(url)
                        .placeholder(cn.hungbot.mingdegk.edu.R.mipmap.img_default)
                        .error(cn.hungbot.mingdegk.edu.R.mipmap.img_default)
                        .into(img_icon);
                break;
            }
            default:
                img_icon.setImageResource(cn.hungbot.mingdegk.edu.R.mipmap.img_default);
                break;
        }
        //订单信息展示
        OrderBean order = bean.getPayOrder();

        TextViewUtils.setText(tv_order_id, "订单号:" + order.getOrderNum());

        // The order title is the commodity name, plus "-" and the stage title when a package stage
        // with a title exists.
        StringBuffer sb = new StringBuffer();
        sb.append(orderBean.getCommodityName());
        if (CheckUtil.isNotEmpty(bean.getClassPackageStage()) && CheckUtil.isNotEmpty(
                bean.getClassPackageStage().getTitle())) {//存在具体的期数所以追加显示
            sb.append("-");
            sb.append(bean.getClassPackageStage().getTitle());
        }
        TextViewUtils.setText(tv_order_name, sb.toString());

        com.zrq.spanbuilder.Spans.Builder spbuilder = Spans.builder();
        // With no pay price, the built span is empty and the price line stays blank.
        if (CheckUtil.isNotEmpty(orderBean.getPayPrice())) {
            spbuilder.text("￥" + CommonUtil.covertYuanToString(orderBean.getPayPrice()), 16,
                    CommonUtil.getColor(cn.hungbot.mingdegk.edu.R.color.price_color));
            spbuilder.text("   ");
            if (commdityTypeEnum == CommdityTypeEnum.COMMODITY_CLASS ||
                    commdityTypeEnum == CommdityTypeEnum.COMMODITY_CLASS_REBUY ||
                    commdityTypeEnum == CommdityTypeEnum.COMMODITY_PACKAGE) {
                AppPayNewBean.Commodity commodity = bean.getCommodity();
                // Only the flag value 0 shows the original price.
                boolean isshowoldPrice = commodity.getIsHideOriginalPrice() == 0;//是否显示原价 0显示 1 不显示
                if (commdityTypeEnum == CommdityTypeEnum.COMMODITY_CLASS ||
                        commdityTypeEnum == CommdityTypeEnum.COMMODITY_CLASS_REBUY) {
                    // Class commodities also need sellType 0; package commodities skip this check.
                    isshowoldPrice = isshowoldPrice && commodity.getSellType() == 0;
                }

                // The original price is drawn smaller, in gray and with a strike-through, after
                // the pay price.
                if (isshowoldPrice) {//原价展示
                    spbuilder.text(
                            "￥" + CommonUtil.covertYuanToString(orderBean.getOriginalPrice()),
                            11,
                            mCtx.getResources().getColor(com.gensee.demo.R.color.gray_four))
                            .deleteLine();
                }
            }
        }
        Spans spans = spbuilder.build();
        tv_order_price.setText(spans);
        //优惠券信息展示
        List<PayFavourableInfoBean> payFavourableListbeans = mPresenter.initPayFavourableInfoBeanList(bean,goServer,payfavourableview);
        payFavourableAdapter.setNewData(payFavourableListbeans);
        // The discount list is hidden when the presenter returns no entries.
        if (CheckUtil.isEmpty(payFavourableListbeans)) {
            rv_favourable.setVisibility(View.GONE);
        } else {
            rv_favourable.setVisibility(View.VISIBLE);
        }
         // Comes last because it returns early unless mAppPayNewBean is set, and it reads the
         // discount selections.
         initPayPrice();
    }

    /**
     * Sums coupon, point and balance deductions and subtracts them from the pay price. For
     * example, pay price 100, coupons 36, 500 points at scale 100 (5.0) and balance 10 give 100 -
     * 51 = 49.
     */
    private void initPayPrice() {
        if (CheckUtil.isEmpty(mAppPayNewBean))return;
        double useFavourableValue =
                getFavourableValue() + getIntegralValue() +getRechargeValue();

        OrderBean orderBean = mAppPayNewBean.getPayOrder();
        String labelStr = "";
        // Any mixFlag other than 1 shows the single layout with total and discount; 1 shows the
        // mixed breakdown and the "当前待支付" label.
        if (orderBean.getMixFlag() != 1){//单一支付
            li_price_single.setVisibility(View.VISIBLE);
            li_price_mix.setVisibility(View.GONE);
            TextViewUtils.setText(tv_commodity_price,
                    "￥" + CommonUtil.covertYuanToString(orderBean.getPayPrice()));
            TextViewUtils.setText(tv_annul_payment,
                    "-¥" + CommonUtil.covertYuanToString(useFavourableValue));
            labelStr ="实付款";
        }  else {
            li_price_single.setVisibility(View.GONE);
            li_price_mix.setVisibility(View.VISIBLE);
            TextViewUtils.setText(tv_mix_realprice,
                    "￥" + CommonUtil.covertYuanToString(orderBean.getRealPrice()));
            TextViewUtils.setText(tv_mix_reducecost,
                    "-¥" + CommonUtil.covertYuanToString(orderBean.getReduceCost()));
            TextViewUtils.setText(tv_mix_dealprice,
                    "￥" + CommonUtil.covertYuanToString(orderBean.getDealPrice()));
            TextViewUtils.setText(tv_mix_alreadpay,
                    "￥" + CommonUtil.covertYuanToString(orderBean.getAlreadPay()));

            labelStr ="当前待支付";

        }

        // The deduction is passed through formatDouble2 before subtracting; the pay price is not.
        actual_payment  =
                 orderBean.getPayPrice()  - CommonUtil.formatDouble2(useFavourableValue);

        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append(labelStr+":").setForegroundColor(getResources().getColor(
                com.gensee.demo.R.color.gray_four));
        spanUtils.append("￥" + CommonUtil.covertYuanToString(actual_payment)).setForegroundColor(
                getResources().getColor(R.color.red));

        tv_actual_payment.setText(spanUtils.create());

        // A zero total always enables buying. A nonzero total disables it only when no pay types
        // are supported; otherwise the button keeps its current state.
        if (actual_payment == 0){
            getTv_buy().setEnabled(true);
            getTv_buy().setAlpha(1f);
        }else {
            if (CheckUtil.isEmpty(mAppPayNewBean) || CheckUtil.isEmpty(
                    mAppPayNewBean.getPayTypeSupportList())) {
                getTv_buy().setEnabled(false);
                getTv_buy().setAlpha(0.5f);
            }
        }
    }

    /**
     * Balance counts only when the recharge flag is present and true; its amount is the panel's
     * getSelectPayCoupon.
     */
    public double getRechargeValue() {
        if (CheckUtil.isNotEmpty(mAppPayNewBean.getRechargeUseFlag()) && mAppPayNewBean.getRechargeUseFlag()){
            return payfavourableview.getSelectPayCoupon();
        }else {
            return 0;
        }
    }

    public double getIntegralValue() {
        if (CheckUtil.isNotEmpty(mAppPayNewBean.getIntegralUseFlag())&& mAppPayNewBean.getIntegralUseFlag()){
            // Points are converted to money by dividing by the exchange scale, which falls back to
            // 1 when it is 0 or below. For example, 500 points at scale 100 give 5.0.
            return payfavourableview.getSelectPayIntegral() *1.0/ (mAppPayNewBean.getIntegralExScae()>0?mAppPayNewBean.getIntegralExScae():1);
        }else {
            return 0;
        }
    }

    /**
     * Coupons count only when the coupons flag is present and true.
     */
    public double getFavourableValue() {
        if (CheckUtil.isNotEmpty(mAppPayNewBean.getCouponsOpenFlag())&& mAppPayNewBean.getCouponsOpenFlag()){
            return getPayFavourableListAllValue(payfavourableview.getSelectPayFavourableBeanList());
        }else {
            return 0;
        }
    }

    /**
     * Keeps the allowed coupons whose code is in the set, so selected codes not in the allowed
     * list are ignored. The matches are sorted by the sort id of their use-way type.
     */
    public List<MyCouponBean.DataBean> getCouponBeanByCode(Set<String> selectPayFavourableBeanList){//获取选中的coupon code具体信息
        List<MyCouponBean.DataBean> myCouponBeanList =  mAppPayNewBean.getAllowUsedCoupons();
        List<MyCouponBean.DataBean> selectmyCouponBeanList = new ArrayList<>();
        for (MyCouponBean.DataBean myCouponBean:myCouponBeanList){
            if (selectPayFavourableBeanList.contains(myCouponBean.getCode())){
                selectmyCouponBeanList.add(myCouponBean);
            }
        }
        // The sort order matters because getPayFavourableListAllValue computes the discount from
        // the cut seen before it.
        Collections.sort(selectmyCouponBeanList, new Comparator<MyCouponBean.DataBean>() {
            @Override public int compare(MyCouponBean.DataBean o1, MyCouponBean.DataBean o2) {
                CouponTypeEnum typeEnum1 =  CouponTypeEnum.getTypeEnumByType(o1.getUseWay());
                CouponTypeEnum typeEnum2 =  CouponTypeEnum.getTypeEnumByType(o2.getUseWay());
                return typeEnum1.getSortid()-typeEnum2.getSortid();
            }
        });
        return selectmyCouponBeanList;
    }

    /**
     * Adds one amount per coupon type. If two coupons share a type, the later one replaces the
     * earlier.
     */
    public  double getPayFavourableListAllValue(Set<String> selectPayFavourableBeanList) {
        List<MyCouponBean.DataBean> selectmyCouponBeanList  =getCouponBeanByCode(selectPayFavourableBeanList);
        double mushouldpay = mAppPayNewBean.getPayOrder().getPayPrice();
        double usedCutNum = 0;
        double usedDiscountNum = 0;
        double usedInsCashNum = 0;
        double usedOkBuyNum = 0;

          for (MyCouponBean.DataBean couponsDataBean : selectmyCouponBeanList){
            CouponTypeEnum couponTypeEnum = CouponTypeEnum.getTypeEnumByType(couponsDataBean.getUseWay());
            switch (couponTypeEnum) {
                case CUT:
                    usedCutNum = couponsDataBean.getOverCutNum();
                    break;
                case DISCOUNT:
                    // The discount applies to the pay price minus any cut already seen. For
                    // example, price 100, cut 20 and discountNum 8 give (100 - 20) * 0.2 = 16, for
                    // a total of 36.
                    usedDiscountNum = (mushouldpay - usedCutNum)*(1.0- couponsDataBean.getDiscountNum()/10.0);
                    break;
                case CASH:
                    usedInsCashNum = couponsDataBean.getInsCashNum();
                    break;
                case OKBUY:
                    usedOkBuyNum = couponsDataBean.getInsCashNum();
                    break;
            }
        }
        // The sum is not capped at the pay price here.
        return usedCutNum + usedDiscountNum + usedInsCashNum+usedOkBuyNum;
    }

    /**
     * Stores the chosen method for toFirstBuy and moves the adapter's highlight to its row.
     */
    public void changeCanBuy(PayTypeInfoEnum item, int position) {
        selectPayTypeInfoBean = item;
        payTypeInfoAdapter.setSelectPosition(position);
    }

    /**
     * Upper bound for the cashier input fields. Each case leaves out its own deduction, so the
     * value already typed does not shrink its cap.
     */
    @Override
    public double getCanInputMaxValue(int buyType) {
        OrderBean orderBean = mAppPayNewBean.getPayOrder();
        switch (buyType) {
            // Points cap: the remaining price in points, limited by the per-order maximum and then
            // by the points held. For example, (100 - 36 - 10) * 100 = 5400, capped to 3000, then
            // to 2000 held.
            case 1002: {
                double useFavourableValue = getFavourableValue() + getRechargeValue();
                double couldUseIntegral =
                        (orderBean.getPayPrice() - useFavourableValue) *
                                mAppPayNewBean.getIntegralExScae();
                if (couldUseIntegral > mAppPayNewBean.getIntegralMaxUse()
                ) {
                    couldUseIntegral = mAppPayNewBean.getIntegralMaxUse();
                }
                if (couldUseIntegral > mAppPayNewBean.getIntegralNum()) {
                    couldUseIntegral = mAppPayNewBean.getIntegralNum();
                }
                return couldUseIntegral;
            }
            // Balance cap: the price left after coupons and points, limited by the balance. For
            // example, 100 - 36 - 5 = 59, capped to a balance of 20.
            case 1001: {
                double useFavourableValue = getFavourableValue() + getIntegralValue();
                double couldUseIntegral =
                        CommonUtil.formatDouble2(orderBean.getPayPrice() - useFavourableValue);
                double couldUseBalance = mAppPayNewBean.getRechargeNum();
                if (couldUseIntegral > couldUseBalance) {
                    couldUseIntegral = couldUseBalance;
                }
                return couldUseIntegral;
            }
            // Any other buy type is capped at the full pay price.
            default:
                return orderBean.getPayPrice();
        }
    }

    public boolean isValideForCouponsCanSelectWithPrice(boolean mixPay,Set<String> selectPayCoupons, MyCouponBean.DataBean coupons) {
          return mPresenter.isValideForCouponsCanSelectWithPrice(mixPay,selectPayCoupons,coupons);
    }
    //弹出选择框
    private void showPickView(List<String> strList){

        // An empty term list shows a toast and no picker.
        if (CheckUtil.isEmpty(strList)){
            YDToastUtil.show("暂无数据");
            return;
        }
        // The picker opens with the first term selected (index 0).
        CardTypePicker picker = new CardTypePicker(this,strList,0);

        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String type) {
                payTypeInfoAdapter.setInstallment(type);
                payTypeInfoAdapter.notifyDataSetChanged();
                // Removes the "期" suffix again, so "3期" is sent as term "3", together with the
                // current amount and order id.
                String term=type.replace("期","");
                mPresenter.getLbfStage(String.valueOf(actual_payment),term,String.valueOf(mOrderId),payfavourableview.getSelectPayFavourableBeanList(),payfavourableview.getSelectPayIntegral(),payfavourableview.getSelectPayCoupon());
            }
        });

        picker.show();
        picker.setTitleText("选择分期");
    }
    //数据请求的时候获取分期数
    public void setPickViewData(LBFStatusBean data){
        // Each term number becomes a label; for example, 3 becomes "3期". The picker then opens
        // with these labels.
        strings.clear();
        for (Integer i:data.getTxnTermList()){
            strings.add(i+"期");
        }
        showPickView(strings);
    }

    /**
     * An empty URL is ignored. Otherwise the installment page opens and this screen closes.
     */
    public void setLBFPayUrl(String str) {
        if (CheckUtil.isNotEmpty(str)) {
            Intent intent = new Intent(this, LBFWebViewActivity.class);
            intent.putExtra("url", str);
            // Passes on the marker set by startTiku2Pay; it is null for other launches.
            intent.putExtra("GOTO_LBF_PAY" , getIntent().getStringExtra("GOTO_LBF_PAY"));
            startActivity(intent);
            finish();
        }
    }
}
