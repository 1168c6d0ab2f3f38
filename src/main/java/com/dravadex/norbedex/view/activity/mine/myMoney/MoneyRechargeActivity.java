/*
 * Lets the user top up their balance in two ways: typing a whole amount that is handed to
 * PayNewActivity, or redeeming a card code through the exchange dialog. The input's text watchers
 * keep a leading zero out of the field and enable the submit button only while text is present. A
 * redeemed code is posted to the recharge/chargeCard endpoint under a blocking progress dialog. On
 * success a confirmation shows the credited amount, and closing it posts a CourseStateChangeEvent
 * and finishes the activity.
 */
package com.dravadex.norbedex.view.activity.mine.myMoney;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.YunduoApiResult;
import com.norbedex.edu.net.subsciber.BaseSubscriber;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.DrawableUtils;
import com.norbedex.edu.view.dialog.CardExchangeDialog;
import com.norbedex.edu.view.dialog.ConfirmDialog;
import com.norbedex.edu.view.dialog.QaProgressDialog;
import com.norbedex.edu.view.event.CourseStateChangeEvent;
import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.util.AntiShakeUtils;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.activity.pay.PayNewActivity;

import java.text.DecimalFormat;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/***
 * 余额充值
 */

public class MoneyRechargeActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.btn_submit)
    Button submit;
    @BindView(R.id.toolbar_left)
    Button mBack;
    /**
     * Built once in onCreate and reused for every card redemption; the request's onComplete
     * dismisses it.
     */
    private CardExchangeDialog mDialog;
    @Inject
    public NetManager mNetManager;
    @Inject
    DaoSession mDaoSession;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_recharge);
        butterKnifeUnBinder = ButterKnife.bind(this);
        // Starts in the empty-input state, with a disabled button in the unenabled color, which is
        // what onTextChanged sets for an empty field.
        CommonUtil.setGradientDrawable(submit, R.color.unenable_blue);
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        // setCompoundDrawables uses the drawable's current bounds, so they are set to its minimum
        // size first; without them the icon would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBack.setCompoundDrawables(drawable, null, null, null);
        submit.setEnabled(false);
        title.setText(R.string.money_recharge);
        // The listener passes the entered code to rechargeChargeCard and leaves the dialog open
        // while the request runs.
        mDialog = CardExchangeDialog.newInstance(CardExchangeDialog.ExchangeType.EXCHANGE_TYPE_MONEY);
        mDialog.setOnExchangeListener(new CardExchangeDialog.OnExchangeListener() {
            @Override
            public void exchange(String code) {
                rechargeChargeCard(code);

            }
        });
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();
                // A leading zero empties the whole field, so "0" or "05" can never be submitted.
                // Typing "0" first enables the button through onTextChanged. This setText("") then
                // fires a second change with empty text, which disables it again.
                if (string.startsWith("0")) {

                    input.setText("");
                }
            }
        });
    }

    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }

    @OnClick(R.id.card)
    void toCard() {
        // Returns without opening the dialog when isDoubleClick reports true for this tap.
        if (AntiShakeUtils.isDoubleClick()) {
            return;
        }
        mDialog.show(getSupportFragmentManager());

    }

    /**
     * Any non-empty text enables and recolors the submit button, even text that is not a number.
     * Empty text restores the disabled look.
     */
    @OnTextChanged(value = R.id.input, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s) {
        boolean existNumber = !StringUtils.isEmpty(s);
        submit.setSelected(existNumber);
        submit.setEnabled(existNumber);
        submit.setBackgroundResource(existNumber ? R.drawable.blue_button_style : R.drawable.blue_unenable_button_style);
        CommonUtil.setGradientDrawable(submit, existNumber ? R.color.blue : R.color.unenable_blue);
    }

    /**
     * Fills mNetManager and mDaoSession through the application's component.
     */
    @Override
    protected void createComponent() {
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    static String YDHXSTRING = "示例软件集团";

    @OnClick(R.id.btn_submit)
    void toCharge() {
        String s = input.getText().toString();
        try {
            // Only whole numbers reach the payment screen. Input like "12.5" or a value above
            // Integer.MAX_VALUE throws here, and the field shows an error instead.
            int i = Integer.parseInt(s);
            Intent intent = new Intent(this, PayNewActivity.class);
            // The amount travels as an int extra under key_cost; for example, input "50" opens the
            // payment screen with 50.
            intent.putExtra("key_cost", i);
            startActivity(intent);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            input.setError("请输入有效的整数金额");
        }
    }


    /**
     * The progress dialog cannot be cancelled, so the screen stays blocked until the request
     * completes or fails.
     */
    private void rechargeChargeCard(String code) {
        QaProgressDialog dialog = new QaProgressDialog(this, "提交中");
        dialog.setCancelable(false);
        dialog.show();
        final JsonObject object = BasicBean.newInstance(YunApplation.context);
        // The request body is the base fields from BasicBean plus the saved token, the user id and
        // the code.
        object.addProperty("token", Setting.getInstance().getToken());
        object.addProperty("userId", Setting.getInstance().getUserId());
        object.addProperty("code", code);
        // NO_CACHE makes every redemption a live request rather than a cached answer.
        NetManager
                .getApiData("recharge/chargeCard", object, CacheMode.NO_CACHE)
                .subscribe(new BaseSubscriber<com.lzy.okgo.model.Response<String>>() {
                    @Override
                    protected void onHandleSuccess(com.lzy.okgo.model.Response<String> stringResponse) {
                        YunduoApiResult apiResponseData = JsonUtil.json2Bean(stringResponse.body(),
                                new TypeToken<YunduoApiResult>() {
                                });

                        // A parsed result with a non-zero flag shows its message through
                        // noticeError; a body that cannot be parsed shows nothing.
                        if (apiResponseData == null || apiResponseData.getFlag() != 0) {
                            if (apiResponseData != null) {
                                noticeError(apiResponseData.getMsg());
                            }
                        } else {
                            // The credited amount comes from the data field, and the cast expects
                            // it to arrive as a Double.
                            Double data = (Double) apiResponseData.getData();
                            finishExchange(data);

                        }
                    }

                    // Runs after a handled response, whatever its flag, and closes both the
                    // progress dialog and the card dialog.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dialog.dismiss();
                        mDialog.dismiss();
                    }

                    // After a stream error only the progress dialog closes, because onComplete
                    // does not follow onError; the card dialog stays open.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Shows the credited amount with two decimals, so 12.5 becomes "12.50" and 3.0 becomes "3.00".
     * Back cannot close the dialog, so its one button is the only way out. That button posts
     * CourseStateChangeEvent on the default EventBus and then finishes this activity.
     */
    private void finishExchange(Double amout) {
        DecimalFormat df = new DecimalFormat("0.00");
        String string = getString(R.string.tips_exchange, df.format(amout));
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setText("兑换成功", string);
        confirmDialog.setRightBtnText(getString(R.string.i_know));
        confirmDialog.setCanBackCancel(false);
        confirmDialog.setOnlyOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                EventBus.getDefault().post(new CourseStateChangeEvent());
                finish();
            }
        });
        confirmDialog.show();
    }
}
