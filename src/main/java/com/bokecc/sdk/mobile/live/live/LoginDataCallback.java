/*
 * Middle step of the login chain. After the stream-side login succeeds, it starts the digest
 * request and passes itself to DigestCallback, so that callback can reach the login info, the
 * manager and the listener. An error here ends login with a failure report and a LOGIN_FAILED
 * exception.
 */
package com.bokecc.sdk.mobile.live.live;

import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;
import com.bokecc.sdk.mobile.live.BaseCallback;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.Exception.ErrorCode;
import com.bokecc.sdk.mobile.live.core.request.room.digest.DigestRequest;
import com.bokecc.sdk.mobile.live.common.log.ELog;
import com.bokecc.sdk.mobile.live.common.network.model.CCLoginInfo;
import com.bokecc.sdk.mobile.live.common.util.report.ReportUtil;

public class LoginDataCallback implements BaseCallback<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Login response kept from LoginCallback; its viewer key is sent with the digest request, and
     * DigestCallback copies its fields into the manager.
     */
    final CCLoginInfo loginInfo;

    final LoginCallback loginCallback;

    LoginDataCallback(LoginCallback loginCallback, CCLoginInfo loginInfo) {
        this.loginCallback = loginCallback;
        this.loginInfo = loginInfo;
    }

    @Override
    public void onError(String error) {
    	if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 1012, new Class[]{String.class}, Void.TYPE).isSupported) {
    		return;
    	}
        ELog.d("CCLiveManager", "login fail:" + error);
        ReportUtil.reportLoginFailure(0, loginCallback.manager.roomId, loginCallback.manager.userId, 400, error);
        loginCallback.listener.onException(new DWLiveException(ErrorCode.LOGIN_FAILED, error));
    }

    /**
     * The res argument is not read: success alone starts the digest request, and the request
     * object is not kept here.
     */
    @Override
    public void onSuccess(Object res) {
    	if (PatchProxy.proxy(new Object[]{res}, this, changeQuickRedirect, false, 1013, new Class[]{Object.class}, Void.TYPE).isSupported) {
    		return;
    	}
        // 调用摘要
         new DigestRequest(loginInfo.getViewer().getKey(),
                loginCallback.manager.userId, loginCallback.manager.roomId,
                new DigestCallback(this));
    }

}
