/*
 * Shows the first payment step for one pay type. onCreate binds the layout, then initView reads
 * the payee config, request URL, JSON params, amount, type and from-order flag from the intent
 * extras and fills the screen for that type. Tapping the QR image saves its current picture to the
 * gallery. Tapping the confirm button posts the stored JSON to the stored URL through the injected
 * NetManager. A response flag of 0 or 10 counts as success: the screen may open the
 * /yd/MyNewOrderActivity route, posts a PayStep1FinishEvent on the default EventBus, and closes;
 * any other flag shows the server message.
 */
package com.dravadex.norbedex.view.activity.pay;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;

import com.blankj.utilcode.util.SpanUtils;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.net.response.YunduoApiResult;
import com.norbedex.edu.net.subsciber.YunduoProgressSubscriber;
import com.norbedex.edu.util.BundleUtil;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.DrawableUtils;
import com.norbedex.edu.util.TextViewUtils;
import com.norbedex.edu.view.event.PayStep1FinishEvent;
import com.norbedex.edu.view.typeEnum.PayTypeInfoEnum;
import com.dravadex.norbedex.basemodule.router.ARouterUtils;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.basemodule.util.YDAutoSizeUtils;
import com.dravadex.norbedex.basemodule.util.YDToastUtil;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.bean.AppPayNewBean;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class PayStep1Activity extends BaseActivity {
    static String YDHXSTRING = "Example Ltd";

    /**
     * Extra keys read in initView. KEY_PAY_TYPE's value is in mixed case, so callers should pass
     * the constant rather than retype the string.
     */
    public static final String KEY_APPUNIONPAYPARAMS = "KEY_APPUNIONPAYPARAMS";
    public static final String KEY_APPUNIONPAYURL = "KEY_APPUNIONPAYURL";
    public static final String KEY_COMPANYPAYCONFIG = "CompanyPayConfig";
    public static final String KEY_PAY_TYPE = "KEY_PAY_type";
    public static final String KEY_PAY_NUMBER = "KEY_PAY_NUMBER";

    @BindView(R.id.title)
    TextView title;

    // 二维码
    @BindView(R.id.img_pay)
    ImageView img_pay;

    @BindView(R.id.tv_hint)
    TextView tv_hint;

    // 应付款
    @BindView(R.id.tv_pay_number)
    TextView tv_pay_number;

    // 提示消息
    @BindView(R.id.tv_bottom_hint)
    TextView tv_bottom_hint;

    // 二维码内容区域
    @BindView(R.id.li_content)
    View li_content;

    // 	收款名称/支付宝账号/开户名称
    @BindView(R.id.tv_item1)
    TextView tv_item1;

    //	  	收款名称/开户银行
    @BindView(R.id.tv_item2)
    TextView tv_item2;

    //	  	收款账号
    @BindView(R.id.tv_item3)
    TextView tv_item3;

    /**
     * Payee details from the KEY_COMPANYPAYCONFIG extra; every case of the pay-type switch in
     * initView reads from it.
     */
    AppPayNewBean.CompanyPayConfig cc = null;

    @BindView(R.id.common_fragment_titlebar_back_ibtn)
    Button mBack;

    @OnClick(R.id.common_fragment_titlebar_back_ibtn)
    void back(){
        finish();
    }


    String type;
    @Inject
    NetManager mNetManager;

    /**
     * Fills mNetManager through the application's Dagger component; appUnionPay needs that field
     * set before the confirm button is tapped.
     */
    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    /**
     * Amount from the KEY_PAY_NUMBER extra, shown in red in the header span.
     */
    double actual_payment;

    /**
     * Request body and target URL for the confirm call, read once in initView and sent unchanged
     * by appUnionPay.
     */
    JsonObject paramsJs = null;
    String paramsUrl = null;
    /**
     * When true, a successful payment skips opening the order route and only finishes.
     */
    boolean isFromOrder = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_step1);
        // Binding must come before initView, which writes to the bound views straight away.
        ButterKnife.bind(this);
        initView();
        setListener();

    }

    private void initView() {
        TextViewUtils.setText(title, R.string.pay_title);
        // 设置返回按钮图标
        Drawable tintBackDraw = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList
                .valueOf(
                        CommonUtil.getColor(R.color.navigation_title_color)));
        tintBackDraw.setBounds(0, 0, tintBackDraw.getMinimumWidth(), tintBackDraw.getMinimumHeight());
        mBack.setCompoundDrawables(tintBackDraw, null, null, null);


        // 读取传入参数

        Bundle bundle = getIntent().getExtras();
        cc = (AppPayNewBean.CompanyPayConfig) BundleUtil.getSerializableFormBundle(bundle, KEY_COMPANYPAYCONFIG);
        paramsJs = JsonUtil.json2Bean(BundleUtil.getStringFormBundle(bundle, KEY_APPUNIONPAYPARAMS, ""), new TypeToken<JsonObject>() {
        });
        paramsUrl = BundleUtil.getStringFormBundle(bundle, KEY_APPUNIONPAYURL, "");

        actual_payment = BundleUtil.getDoubleFormBundle(bundle, KEY_PAY_NUMBER);
        type = BundleUtil.getStringFormBundle(bundle, KEY_PAY_TYPE, "");
        isFromOrder = BundleUtil.getBooleanFormBundle(bundle, PayResultNewActivity.KEY_ISFROMORDER, false);

        // The type string picks the enum that sets both the title and the switch below.
        PayTypeInfoEnum enumEnum = PayTypeInfoEnum.getTypeEnumByName(type);

        // 设置title
        String moneyTypeStr = enumEnum.getName();
        TextViewUtils.setText(title, moneyTypeStr);

        // 设置应付款
        SpanUtils builder = new SpanUtils().append("应付款:")
                .setForegroundColor(getResources().getColor(R.color.black))
                .setFontSize(YDAutoSizeUtils.sp2px(12))
                .append("￥" + CommonUtil.covertYuanToString(actual_payment))
                .setForegroundColor(getResources().getColor(R.color.red))
                .setFontSize(YDAutoSizeUtils.sp2px(12));

        // Two spans: a black label and the amount in red, each at 12sp scaled through
        // YDAutoSizeUtils.
        tv_pay_number.setText(builder.create());

        // Default hint. The ALIPAY_QRCODE and REMITTANCE cases replace it, so WECHAT_QRCODE and
        // any type without a case keep it.
        int tv_bottom_hint_text_id = R.string.pay_have_weixin_hint;

        switch (enumEnum) {
            case WECHAT_QRCODE:
//            	个微微信二维码


                tv_item2.setVisibility(View.GONE);
                // Only the first item line is used here, for the payee name; Glide loads the QR
                // picture into img_pay.
                tv_item3.setVisibility(View.GONE);
                li_content.setVisibility(View.VISIBLE);
                tv_bottom_hint.setVisibility(View.VISIBLE);

                tv_item1.setText("收款名称:" + cc.getPersonWxAccount());

                GlideApp.with(mCtx).load(cc.getPersonWxUrl()).into(img_pay);

                break;


            case ALIPAY_QRCODE:
//            	支付宝二维码


                tv_bottom_hint_text_id = R.string.pay_have_zfb_hint;

                // Two item lines (account and payee name) plus the QR picture.
                tv_item2.setVisibility(View.VISIBLE);
                tv_item3.setVisibility(View.GONE);
                li_content.setVisibility(View.VISIBLE);
                tv_bottom_hint.setVisibility(View.VISIBLE);

                tv_item1.setText("支付宝账号:" + cc.getPersonZfbAccount());

                tv_item2.setText("收款名称:" + cc.getPersonName());


                GlideApp.with(mCtx).load(cc.getPersonZfbUrl()).into(img_pay);
                break;


            case REMITTANCE:
//            汇款转账
                tv_bottom_hint_text_id = R.string.pay_have_remittance_hint;

                // This case has no QR image, so the QR area and bottom hint are hidden and all
                // three item lines show bank details.
                tv_item2.setVisibility(View.VISIBLE);
                tv_item3.setVisibility(View.VISIBLE);
                li_content.setVisibility(View.GONE);
                tv_bottom_hint.setVisibility(View.GONE);

                tv_item1.setText("开户名称:" + cc.getBankCompanyName());

                tv_item2.setText("开户银行:" + cc.getBankAccountName());
                // The next statement sets tv_hint's margins to 10dp top and 50dp bottom; its cast
                // needs tv_hint's parent to be a LinearLayout.
                tv_item3.setText("收款账号:" + cc.getBankAccountNumber());


                ((LinearLayout.LayoutParams) tv_hint
                        .getLayoutParams()).setMargins(0, CommonUtil.dip2px(this, 10), 0, CommonUtil
                        .dip2px(this, 50));

                break;
        }


        // Set after the switch, so whichever case ran decides the hint text.
        tv_hint.setText(tv_bottom_hint_text_id);


    }

    /**
     * Both views route here: the image saves the QR code, the button submits the payment.
     */
    @OnClick({R.id.img_pay, R.id.login_enter_btn})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_pay:
                // 保存二维码
                saveImage(img_pay);

                break;


            case R.id.login_enter_btn:
                appUnionPay();

                break;
        }
    }

    /**
     * Saves whatever img_pay currently shows by reading its drawing cache and inserting that
     * bitmap into MediaStore under a millisecond-timestamp name. A null bitmap or a null result
     * from insertImage shows the failure toast.
     */
    private void saveImage(ImageView img_pay) {

        String file2Name = System.currentTimeMillis() + ".png";

        img_pay.setDrawingCacheEnabled(true);
        Bitmap bitmap = img_pay.getDrawingCache();
        String savedUrl = bitmap == null ? null
                : MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, file2Name, "");
        // The cache is switched off only after insertImage has used the bitmap taken from it.
        img_pay.setDrawingCacheEnabled(false);
        YDToastUtil.showStringToast(mCtx, savedUrl != null ? "保存成功" : "保存失败");

    }


    /**
     * Posts paramsJs to paramsUrl with no caching; the progress subscriber receives the raw body,
     * parsed here into a YunduoApiResult.
     */
    public void appUnionPay() {

        mNetManager.postApiDataWithAllUrl(paramsUrl, paramsJs, CacheMode.NO_CACHE)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {

            @Override
            protected void onHandleSuccess(Response<String> t) {
                YunduoApiResult<String> mm = JsonUtil.json2Bean(t.body(), new TypeToken<YunduoApiResult<String>>() {
                });

                // Flags 0 and 10 are both success. For example, flag 10 leads to finish, while
                // flag 1 keeps the screen open and shows getMsg().
                if (mm.getFlag() != 0 && mm.getFlag() != 10) {
                    noticeError(mm.getMsg());

                } else {
                    if (!isFromOrder) {
                        ARouterUtils.toNavigationByPath("/yd/MyNewOrderActivity");
                    }
                    // 发送消息 返回了

                    EventBus.getDefault().post(new PayStep1FinishEvent());
                    // The event is posted before finish, so subscribers hear of the completed step
                    // before this screen closes.
                    finish();

                }

            }
        });

    }


    private void setListener() {
    }

}
