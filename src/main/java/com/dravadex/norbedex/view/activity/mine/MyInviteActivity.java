/*
 * Shows the signed-in user's invite code, a reward summary and a list of invite records. onCreate
 * wires the back button and the record list, then makes two independent requests through the
 * generic load helper: one fills the code and reward text, the other feeds the list adapter. Both
 * requests send the base parameters from BasicBean plus the stored token. Neither reply depends on
 * the other, so they may arrive in either order.
 */
package com.dravadex.norbedex.view.activity.mine;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.adapter.MyInviteListAdapter;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.YunduoApiResult;
import com.norbedex.edu.net.response.bean.InviteMyRecordBean;
import com.norbedex.edu.net.response.bean.MyInviteCode;
import com.norbedex.edu.net.subsciber.BaseSubscriber;
import com.norbedex.edu.util.CommonUtil;

import java.util.List;
import java.util.function.Consumer;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;

/**
 * 我的邀请码: the user's invite code with what it has brought (friends invited, points and
 * vouchers earned), and the invite records.
 */
public class MyInviteActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_invite);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.rv_invite);
        list.setLayoutManager(new LinearLayoutManager(this));
        MyInviteListAdapter adapter = new MyInviteListAdapter(this);
        list.setAdapter(adapter);
        // The anonymous TypeToken subclass keeps the full generic type, so the body parses into a
        // MyInviteCode inside the result wrapper. The reward string then gets four arguments in
        // this order: invite count, integral amount, the configured integral name and voucher
        // count.
        load("userInvite/getMyInviteCode", new TypeToken<YunduoApiResult<MyInviteCode>>() {
        }, code -> {
            ((TextView) findViewById(R.id.tv_invite_code)).setText(code.getInvitCode());
            ((TextView) findViewById(R.id.tv_invite_reward)).setText(getString(R.string.myinvite_reward,
                    code.getInviteCount(), code.getIntegral(), CommonUtil.getIntegralName(), code.getVoucher()));
        });
        // The method reference hands the parsed record list straight to the adapter; setNewData
        // replaces whatever rows it held before.
        load("userInvite/getMyInviteRecord", new TypeToken<YunduoApiResult<List<InviteMyRecordBean>>>() {
        }, adapter::setNewData);
    }

    /** Asks for the user's own data at path and hands it on; a refusal shows the server's message. */
    private <T> void load(String path, TypeToken<YunduoApiResult<T>> type, Consumer<T> show) {
        JsonObject params = BasicBean.newInstance(this);
        // The token goes on top of the BasicBean fields, so it is sent with each of the two
        // requests.
        params.addProperty("token", Setting.getInstance().getToken());
        NetManager.getApiData(path, params).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiResult<T> result = JsonUtil.json2Bean(response.body(), type);
                // Data reaches the consumer only when the body parsed, the server reported success
                // and the data is non-null. Every other case falls to noticeError, including a
                // successful reply that has null data.
                if (result != null && result.isSuccess() && result.getData() != null) {
                    show.accept(result.getData());
                } else {
                    // A body that fails to parse passes null as the message.
                    noticeError(result == null ? null : result.getMsg());
                }
            }
        });
    }
}
