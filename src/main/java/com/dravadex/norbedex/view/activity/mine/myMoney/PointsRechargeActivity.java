/*
 * Shows a screen where the user types an amount and sees its yuan price, then passes the amount to
 * PayNewActivity. onCreate binds the views and has ARouter fill mRatio, then initView labels the
 * screen with the integral name and draws the rate line. Each edit runs onTextChanged, which
 * enables submit only while the field has text and recomputes the price through calculate. submit
 * parses the amount as an integer and starts the payment screen.
 */
package com.dravadex.norbedex.view.activity.mine.myMoney;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.hungbot.mingdegk.edu.R;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.DrawableUtils;
import com.dravadex.norbedex.basemodule.util.YDAutoSizeUtils;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.activity.pay.PayNewActivity;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * 积分充值
 */
public class PointsRechargeActivity extends BaseActivity {
    static String YDHXSTRING = "示例教育集团";

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ration)
    TextView ration;
    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.RMB)
    TextView RMB;
    @BindView(R.id.btn_submit)
    Button submit;
    @BindView(R.id.tv_points_buy)
    TextView buy;
    /**
     * Yuan per unit, set by ARouter injection; setRation and calculate read it, so injection has
     * to run before initView.
     */
    public double mRatio;
    private String mIntegralName;
    @BindView(R.id.mBack)
    Button mBack;
    /**
     * Two-decimal formatter used by calculate; for example 3 units at ratio 0.5 gives 1.5, shown
     * as 1.50.
     */
    DecimalFormat df = new DecimalFormat("0.00");


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_points_recharge);
        butterKnifeUnBinder = ButterKnife.bind(this);
        // Runs after ButterKnife.bind and before initView, so the rate and price use the injected
        // mRatio.
        ARouter.getInstance().inject(this);
        initView();
    }

    private void initView() {
        submit.setEnabled(false);
        CommonUtil.setGradientDrawable(submit, R.color.unenable_blue);
        Drawable paddingAlert = CommonUtil.getDrawable(R.mipmap.fanhui);
        paddingAlert = DrawableUtils.tintDrawable(paddingAlert, ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        paddingAlert.setBounds(0, 0, paddingAlert.getMinimumWidth(), paddingAlert.getMinimumHeight());
        mBack.setCompoundDrawables(paddingAlert, null, null, null);
        mIntegralName = CommonUtil.getIntegralName();
        title.setText(String.format("%s充值", mIntegralName));
        input.setHint(String.format(" 输入%s数量", mIntegralName));
        buy.setText(String.format("购买%s", mIntegralName));
        // mIntegralName is assigned just above because setRation puts it into the rate text.
        setRation();

        // Sets the price line once for the starting text; empty text fails to parse and counts as
        // 0, so it shows 0.00.
        calculate(input.getText());

    }

    private void setRation() {
        final DecimalFormat df = new DecimalFormat("0.00");
        // For example, a ratio of 0.1 appears as 0.10 in the blue part of the rate line.
        String price = df.format(mRatio);
        SpanUtils spanUtils = new SpanUtils()
                .append(String.format("当前%s兑换人民币的比率为", mIntegralName))
                .setFontSize(YDAutoSizeUtils.sp2px(12))
                .setForegroundColor(CommonUtil.getColor(R.color.gray_FF93999f))
                .append(String.format(Locale.CHINA, "1%1$s=%2$s元", mIntegralName, price))
                .setForegroundColor(CommonUtil.getColor(R.color.blue))
                .setFontSize(YDAutoSizeUtils.sp2px(12));
        ration.setText(spanUtils.create());
    }

    @OnClick(R.id.mBack)
    void back(){
        finish();
    }


    @OnClick(R.id.btn_submit)
    void submit() {
        int amount;
        try {
            // Integer parsing rejects empty text and decimals such as 2.5, which calculate still
            // prices, so the field shows an error and nothing starts.
            amount = Integer.parseInt(input.getText().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            input.setError("请输入有效的整数数量");
            return;
        }
        Intent intent = new Intent(PointsRechargeActivity.this, PayNewActivity.class);
        intent.putExtra("key_integralnum", amount);
        PointsRechargeActivity.this.startActivity(intent);
    }

    @OnTextChanged(R.id.input)
    public void onTextChanged(CharSequence text) {
        // True when the field has text; this one value drives the selected, enabled and both
        // background settings below.
        boolean isEmpty = !StringUtils.isEmpty(text);
        //处理回退到为空时，未重新设定为未选中状态
        submit.setSelected(isEmpty);
        submit.setEnabled(isEmpty);
        submit.setBackgroundResource(isEmpty ? R.drawable.blue_button_style : R.drawable.blue_unenable_button_style);
        CommonUtil.setGradientDrawable(submit, isEmpty ? R.color.blue : R.color.unenable_blue);
        calculate(text);
    }

    private void calculate(CharSequence text) {
        double inputNum;
        try {
            // Empty or non-numeric text counts as zero, so the price label always shows a number.
            inputNum = Double.parseDouble(text.toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            inputNum = 0;
        }
        double moneyNum = inputNum * mRatio;
        String money = df.format(moneyNum);
        RMB.setText(String.format(Locale.CHINA,"人民币%1$s", money));
    }
}
