/*
 * Shows the outcome of a payment and decides where the user goes next. onCreate reads a result
 * code and an isFromOrder flag from the intent extras. appPayResult then picks the icon and text
 * for that code. The title-bar button and the system back key both go through toNextPage, which
 * posts EventBus events, may open the order list, and finishes the page.
 */
package com.dravadex.norbedex.view.activity.pay;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hungbot.mingdegk.edu.R;

import com.norbedex.edu.util.BundleUtil;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.DrawableUtils;
import com.norbedex.edu.util.TextViewUtils;
import com.norbedex.edu.view.event.CourseStateChangeEvent;
import com.norbedex.edu.view.event.PayStep1FinishEvent;
import com.dravadex.norbedex.basemodule.router.ARouterUtils;
import com.dravadex.norbedex.view.activity.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付结果页
 */
public class PayResultNewActivity extends BaseActivity {
    /**
     * Result codes expected in the KEY_RESULT extra; any other value shows no result and leaves
     * back inert.
     */
    public static final int PAY_RESULT_SUCESS = 1000;
    public static final int PAY_RESULT_FAIL = 1001;
    public static final int PAY_RESULT_OUTTIME = 1002;
    public static String KEY_RESULT = "KEY_RESULT";
    public static String KEY_ISFROMORDER = "KEY_isFromOrder";
    public static String FLAG = "FLAG";
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_left)
    Button mBack;

    @BindView(R.id.tv_pay_reuslt_desc)
    TextView tv_pay_reuslt_desc;
    @BindView(R.id.tv_pay_reuslt)
    TextView tv_pay_reuslt;
    @BindView(R.id.img_pay_result)
    ImageView img_pay_result;


    @OnClick(R.id.iv_left)
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                toNextPage();
                break;
        }
    }

    private void toNextPage() {
        // Only the three known codes close the page; for any other value, such as 999, back
        // presses do nothing and the page stays open.
        switch (payResult) {
            case PAY_RESULT_SUCESS:
                EventBus.getDefault().post(new CourseStateChangeEvent());
                finish();
                break;
            case PAY_RESULT_FAIL:
            case PAY_RESULT_OUTTIME:
                // When the page was not reached from an order, the order list is opened before
                // this page closes; when it was, only the event is posted.
                if (!isFromOrder) {
                    ARouterUtils.toNavigationByPath("/yd/MyNewOrderActivity");
                }
                EventBus.getDefault().post(new PayStep1FinishEvent());
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // super is not called, so the system back never closes the page directly and always
        // follows toNextPage's rules.
        toNextPage();
    }

    static String YDHXSTRING = "\u793a\u4f8b\u673a\u6784";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result_new);
        ButterKnife.bind(this);
        Drawable backImg =
                DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui),
                        ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        // setCompoundDrawables uses the drawable's own bounds rather than its intrinsic size, so
        // the bounds are set here first.
        backImg.setBounds(0, 0, backImg.getMinimumWidth(),
                backImg.getMinimumHeight());
        mBack.setCompoundDrawables(backImg, null, null, null);
        TextViewUtils.setText(title, R.string.pay_title);
        bundle = getIntent().getExtras();
        // PAY_RESULT_FAIL is passed as the fallback value, matching the field's initial value.
        payResult = BundleUtil.getIntFormBundle(bundle, KEY_RESULT, PAY_RESULT_FAIL);
        isFromOrder = BundleUtil.getBooleanFormBundle(bundle, KEY_ISFROMORDER, false);
        appPayResult();
    }

    int payResult = PAY_RESULT_FAIL;
    boolean isFromOrder = false;
    private Bundle bundle;

    private void appPayResult() {
        switch (payResult) {
            case PAY_RESULT_SUCESS:
                img_pay_result.setImageResource(R.mipmap.pay_result_sucess_icon);
                tv_pay_reuslt.setText("支付成功");
                break;
            case PAY_RESULT_FAIL:
                img_pay_result.setImageResource(R.mipmap.pay_result_fail_icon);
                tv_pay_reuslt.setText("支付失败");
                break;
            case PAY_RESULT_OUTTIME:
                img_pay_result.setImageResource(R.mipmap.pay_result_fail_icon);
                // Only the expired case fills the description line; success and failure leave it
                // as the layout sets it.
                tv_pay_reuslt.setText("订单已失效");
                tv_pay_reuslt_desc.setText("考虑的时间有点久哦，赶快重新下单吧!");
                break;
            default:
                break;
        }

    }

}
