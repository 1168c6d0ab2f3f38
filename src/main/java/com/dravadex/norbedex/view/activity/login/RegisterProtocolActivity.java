/*
 * Fetches one agreement text from the server and shows it. startActivity is the entry point that
 * puts the type extra. initViewsAndEvents reads the type, sets a provisional title and requests
 * user/protocol with that type; on success, the server's title replaces the provisional one and
 * its content fills the text view.
 */
package com.dravadex.norbedex.view.activity.login;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.basemodule.util.YDToastUtil;
import com.dravadex.norbedex.view.activity.base.BaseTitleActivity;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.YunduoApiResult;
import com.norbedex.edu.net.subsciber.YunduoProgressSubscriber;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;

/**
 * The school's user agreement (type 1) or privacy policy (type 2), as the server holds them.
 */
public class RegisterProtocolActivity extends BaseTitleActivity {
    static final String TYPE = "type";

    private TextView tvContent;

    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, RegisterProtocolActivity.class);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_protocol;
    }

    @Override
    public void initViewsAndEvents() {
        tvContent = findViewById(R.id.protocol_content);
        // A missing type reads as 1. Any value other than 2 gets the user-agreement title but is
        // still sent as it is; e.g. 3 shows 用户协议 while requesting type 3.
        int type = getIntent().getIntExtra(TYPE, 1);
        getAppTitle().setText(type == 2 ? "隐私政策" : "用户协议");
        JsonObject params = BasicBean.newInstance();
        params.addProperty("type", type);
        NetManager.getApiData("user/protocol", params)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        YunduoApiResult<JsonObject> result = JsonUtil.json2Bean(response.body(),
                                new TypeToken<YunduoApiResult<JsonObject>>() {
                                });
                        if (result == null || !result.isSuccess() || result.getData() == null) {
                            // A failed or unparsable answer keeps the provisional title and an
                            // empty body and toasts the message, which is null when nothing
                            // parsed.
                            YDToastUtil.show(result == null ? null : result.getMsg());
                            return;
                        }
                        // The data must hold title and content strings; the content is shown as
                        // plain text, not rendered as HTML the way ProtocolActivity does.
                        getAppTitle().setText(result.getData().get("title").getAsString());
                        tvContent.setText(result.getData().get("content").getAsString());
                    }
                });
    }
}
