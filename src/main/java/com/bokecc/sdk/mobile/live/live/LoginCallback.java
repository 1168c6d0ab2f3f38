/*
 * Handles the login response. It checks the response, rebuilds the stream helper for the room,
 * resets the session and reporting state, and then starts the stream-side login. The
 * LoginDataCallback it passes to that login carries the chain on toward the digest request.
 * Failures at this stage go straight to the listener's onException with LOGIN_FAILED.
 */
package com.bokecc.sdk.mobile.live.live;

import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.Exception.ErrorCode;
import com.bokecc.sdk.mobile.live.core.request.callback.RequestCallback;
import com.bokecc.sdk.mobile.live.common.log.ELog;
import com.bokecc.sdk.mobile.live.common.network.model.CCLoginInfo;
import com.bokecc.sdk.mobile.live.common.other.SessionHolder;
import com.bokecc.sdk.mobile.live.common.util.report.ReportUtil;
import com.bokecc.sdk.mobile.live.stream.StreamHelper;

public class LoginCallback implements RequestCallback<CCLoginInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CCLiveManager manager; // 归属管理器
    final DWLiveLoginListener listener;

    LoginCallback(CCLiveManager manager, DWLiveLoginListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onSuccess(CCLoginInfo loginInfo) {
    	if (PatchProxy.proxy(new Object[]{loginInfo}, this, changeQuickRedirect, false, 1010, new Class[]{CCLoginInfo.class}, Void.TYPE).isSupported) {
    		return;
    	}
        // Incomplete login info ends the chain: onException is called with a login failure.
        if (loginInfo == null || loginInfo.getRoomInfo() == null || loginInfo.getViewer() == null) {
            listener.onException(new DWLiveException(ErrorCode.LOGIN_FAILED, "incomplete login info"));
            return;
        }
        
        // Any helper from a previous login is released before a new one is created, so the manager
        // holds only one.
        if(manager.streamHelper != null){
        	manager.streamHelper.release();
        	manager.streamHelper = null;

        }
        
        manager.multipleVoiceBean = loginInfo.getMultiplevoiceBean();
        String voiceSessionId = "";
        // Voice mode is on only when the multiple-voice bean exists and its auth equals 1. Without
        // the bean, the voice session id stays "" and isVoice stays false.
        boolean isVoice = false;
        if(manager.multipleVoiceBean != null){
        	voiceSessionId = manager.multipleVoiceBean.getScSessionId();
        	isVoice = manager.multipleVoiceBean.getAuth() == 1;
        }
    	manager.streamHelper = StreamHelper.create(isVoice);
        manager.streamHelper.setListener(manager.streamListener);
        
        // Reset runs before update so that values from an earlier session do not carry over.
        SessionHolder.getInstance().reset();
        SessionHolder.getInstance().update(loginInfo.getViewer().getKey(), manager.userId, manager.roomId, loginInfo.getViewer().getId());
        // Failures while setting up reporting are caught and printed, so they cannot stop the
        // stream login that follows.
        try {
        	ReportUtil.resetReport();
        	ReportUtil.initReport(manager.roomId, "", "", "0",
                    manager.sessionId, manager.userId, loginInfo.getViewer().getId());
		} catch (Exception e) {
			e.printStackTrace();
		}
        // Hands this callback and the login info to LoginDataCallback, which later reads the
        // manager, the listener and the viewer from them.
        manager.streamHelper.login(voiceSessionId,loginInfo.getViewer(), manager.userId, manager.roomId,loginInfo.getRoomInfo().getDelayTime(), new LoginDataCallback(this, loginInfo));
    }

    @Override
    public void onFailure(int code, String error) {
    	if (PatchProxy.proxy(new Object[]{code, error}, this, changeQuickRedirect, false, 1011, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
    		return;
    	}
        ELog.e("CCLiveManager", "login fail:" + error + "("+code+")");
      
        // A code of -1 skips the failure report, but the listener is still told. For example,
        // error "timeout" with code 500 becomes the message "timeout(500)".
        if (code != -1) {
        	ReportUtil.reportLoginFailure(0, manager.roomId, manager.userId, 400, error + "(" + code + ")");
        } 
        listener.onException(new DWLiveException(ErrorCode.LOGIN_FAILED, error + "("+code+")"));
    }

}
