package cn.hungbot.mingdegk.edu.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.norbedex.edu.YunApplation;
import com.norbedex.edu.view.event.WeiXinGetInfoEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity that WeChat opens with its answer to a sign-in request: the SDK reads the answer,
 * and a granted one is posted as WeiXinGetInfoEvent with its code, bound to WeChat when the
 * request was the login page's bind request.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, YunApplation.appId, true).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            SendAuth.Resp auth = (SendAuth.Resp) resp;
            EventBus.getDefault().post(WeiXinGetInfoEvent.getInstance(auth.code,
                    "yun_duo_ke_tang_bind_wx".equals(auth.state)));
        }
    }
}
