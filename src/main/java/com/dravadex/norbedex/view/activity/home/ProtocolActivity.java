/*
 * Loads one agreement and, in signing mode, lets the user sign it. onCreate copies the protocol,
 * product and type extras into fields, shows the agree button only for show type 1001, and starts
 * load. load and sign both build their request body from params, so both send the same token, user
 * and product fields; load also adds the order id. A successful sign posts
 * ProtocolStateChangeEvent on the default EventBus before the screen closes, so the screen waiting
 * for it learns of the signature.
 */
package com.dravadex.norbedex.view.activity.home;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.YunduoApiResult;
import com.norbedex.edu.net.response.bean.ProtocolEntity;
import com.norbedex.edu.net.subsciber.BaseSubscriber;
import com.norbedex.edu.net.subsciber.YunduoProgressSubscriber;
import com.norbedex.edu.view.event.ProtocolStateChangeEvent;
import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.activity.module.ProtocolModule;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

/**
 * A course's purchase agreement: its title and text. Opened to be signed before study
 * (KEY_SHOW_TYPE 1001) it has an agree button; signing tells the waiting screen
 * (ProtocolStateChangeEvent) and closes.
 */
public class ProtocolActivity extends BaseActivity {
    static String YDHXSTRING = "示例公司";
    public static final String KEY_PROTOCOL_ID = "key_protocolId";
    public static final String KEY_PRODUCT_ID = "key_productid";
    public static final String KEY_PRODUCT_TYPE = "key_producttype";
    public static final String KEY_SHOW_TYPE = "key_showtype";
    public static final String KEY_ORDER_ID = "orderId";
    /**
     * The only show type that makes the agree button visible; any other value, or no extra at all
     * (read as 0), hides it.
     */
    static final int SHOW_TYPE_SIGN = 1001;

    @Inject
    NetManager mNetManager;

    private long protocolId;
    private int productId;
    private String productType;

    /**
     * Injects through a subcomponent built with a ProtocolModule for this activity, which fills
     * mNetManager.
     */
    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().plus(new ProtocolModule(this)).inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        // Missing extras fall back to 0 for the ids and null for the product type, and are still
        // sent as they are; a null string goes into the JSON as null.
        protocolId = getIntent().getLongExtra(KEY_PROTOCOL_ID, 0);
        productId = getIntent().getIntExtra(KEY_PRODUCT_ID, 0);
        productType = getIntent().getStringExtra(KEY_PRODUCT_TYPE);
        View agree = findViewById(R.id.protocol_agree);
        agree.setVisibility(getIntent().getIntExtra(KEY_SHOW_TYPE, 0) == SHOW_TYPE_SIGN ? View.VISIBLE : View.GONE);
        // sign is reached only through this button, which is visible only in signing mode.
        agree.setOnClickListener(v -> sign());
        findViewById(R.id.protocol_back).setOnClickListener(v -> finish());
        load();
    }

    /**
     * Builds a new request body on every call from BasicBean's base fields, the session token and
     * user id from Setting, and the three ids read in onCreate. Because the object is new, callers
     * may add properties without affecting each other.
     */
    private JsonObject params() {
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("token", Setting.getInstance().getToken());
        params.addProperty("userId", Setting.getInstance().getUserId());
        params.addProperty("protocolId", protocolId);
        params.addProperty("productId", productId);
        params.addProperty("productType", productType);
        return params;
    }

    private void load() {
        JsonObject params = params();
        // Only the load request carries the order id; when the extra is missing it is sent as 0.
        params.addProperty("orderId", getIntent().getLongExtra(KEY_ORDER_ID, 0));
        // NO_CACHE makes the agreement come from the server every time the screen opens.
        NetManager.getApiData("course/protocol", params, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiResult<ProtocolEntity> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<ProtocolEntity>>() {
                });
                // A failed result, or one without data, shows the server's message and leaves the
                // title and content as the layout had them.
                if (!result.isSuccess() || result.getData() == null) {
                    noticeError(result.getMsg());
                    return;
                }
                ProtocolEntity protocol = result.getData();
                ((TextView) findViewById(R.id.protocol_title)).setText(protocol.getProtocolTitle());
                // A null body becomes an empty string so Html.fromHtml always gets text; the
                // content is rendered as HTML, so markup such as <b> shows as bold.
                String content = protocol.getProtocolContent() == null ? "" : protocol.getProtocolContent();
                ((TextView) findViewById(R.id.protocol_content)).setText(Html.fromHtml(content));
            }
        });
    }

    private void sign() {
        NetManager.getApiData("course/signProtocol", params(), CacheMode.NO_CACHE)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        YunduoApiResult<Object> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<Object>>() {
                        });
                        if (result.isSuccess()) {
                            // The event is posted before finish so the waiting screen can update
                            // its state; on failure the screen stays open for another try.
                            EventBus.getDefault().post(new ProtocolStateChangeEvent());
                            finish();
                        } else {
                            noticeError(result.getMsg());
                        }
                    }
                });
    }
}
