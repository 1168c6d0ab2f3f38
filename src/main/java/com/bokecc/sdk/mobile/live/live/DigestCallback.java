/*
 * Final step of the login chain. Once the digest request answers, it copies the login info
 * gathered earlier and the digest into the shared CCLiveManager, settles the interaction settings,
 * persists and reports the session, and then calls the listener's onLogin. It reaches the login
 * info, the manager and the listener through the LoginDataCallback that created it, so that
 * earlier step must have run. A failed digest ends login with a LOGIN_FAILED exception instead of
 * onLogin.
 */
package com.bokecc.sdk.mobile.live.live;

import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.Exception.ErrorCode;
import com.bokecc.sdk.mobile.live.core.request.callback.RequestCallback;
import com.bokecc.sdk.mobile.live.common.log.ELog;
import com.bokecc.sdk.mobile.live.common.network.model.CCLoginInfo;
import com.bokecc.sdk.mobile.live.common.network.model.LiveDigestInfo;
import com.bokecc.sdk.mobile.live.common.util.SPUtil;
import com.bokecc.sdk.mobile.live.common.util.report.ReportUtil;
import com.bokecc.sdk.mobile.live.pojo.InteractionConfigure;

import org.json.JSONObject;

public class DigestCallback implements RequestCallback<LiveDigestInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Supplies the login info from the login response and, through its loginCallback, the manager
     * and the listener.
     */
    final LoginDataCallback dataCallback;

    DigestCallback(LoginDataCallback loginDataCallback) {
        this.dataCallback = loginDataCallback;
    }

    @Override
    public void onSuccess(LiveDigestInfo liveDigestInfo) {
    	// When the PatchProxy dispatch reports isSupported, the method returns at once and none of
    	// the body below runs.
    	if (PatchProxy.proxy(new Object[]{liveDigestInfo}, this, changeQuickRedirect, false, 1014, new Class[]{LiveDigestInfo.class}, Void.TYPE).isSupported) {
    		return;
    	}
        // 数据加工
        CCLoginInfo loginInfo = dataCallback.loginInfo;
        CCLiveManager manager = dataCallback.loginCallback.manager;
        manager.digestInfo = liveDigestInfo;
        manager.roomInfo = loginInfo.getRoomInfo();
        manager.templateInfo = loginInfo.getTemplateInfo();
        manager.liveInfo = loginInfo.getLiveInfo();
        manager.viewer = loginInfo.getViewer();

        manager.pusherUrl = loginInfo.getPusherUrl();
        manager.backupPusherUrl = loginInfo.getBackupPusherUrl();
        // Streaming starts from the primary pusher URL, while backupPusherUrl is kept in its own
        // field.
        manager.currentPusherUrl = manager.pusherUrl;
        manager.fileProcess = loginInfo.getFileProcess();
        manager.waterMark = loginInfo.getWaterMark();
        manager.publishInfo = loginInfo.getPublishInfo();
        manager.announcement = loginInfo.getAnnouncement();
        manager.videoLogo = loginInfo.getVideoLogo();
        manager.digestRequest = null;
        // The viewer key also serves as the reporting session id; getViewer() is non-null here
        // because LoginCallback stops on login info without a viewer.
        manager.sessionId = loginInfo.getViewer().getKey(); // 数据埋点sessionId
        // 互动信息设定
        if (manager.digestInfo != null && manager.digestInfo.getRoom() != null
                && manager.digestInfo.getRoom().getSettings() != null
                && manager.digestInfo.getRoom().getSettings().getInteraction() != null) {
            manager.interaction = manager.digestInfo.getRoom().getSettings().getInteraction();
        }
        // If the digest held no interaction block and none was set before, an empty JSON object
        // gives the defaults: likeSwitch 0, a GiftConfigure holding zeros, and shareSwitch 1.
        // Later reads of manager.interaction therefore need no null check.
        if (manager.interaction == null) {
            // 无摘要信息的互动设定
            manager.interaction = new InteractionConfigure(new JSONObject());
        }
        SPUtil.getInstance().put("sessionId", manager.sessionId);
        SPUtil.getInstance().put("userId", manager.userId);
        SPUtil.getInstance().put("roomId", manager.roomId);
        ELog.i("CCLiveManager", "login success, data parse finished");
        // Login duration in milliseconds; for example, loginStartTime 1000 and a current time of
        // 3500 give 2500.
        long interval = System.currentTimeMillis() - manager.loginStartTime;
        // 上报登录成功
        ReportUtil.reportLogin(0, manager.roomId, manager.userId, manager.viewer.getId(), 200, interval, "success", manager.sessionId);
        // A missing roomInfo is reported with an empty room id rather than failing.
        ReportUtil.reportRoom(0, manager.roomInfo == null ? "" : manager.roomInfo.getId(), manager.userId, manager.viewer.getId());
        // 回调
        dataCallback.loginCallback.listener.onLogin(manager.templateInfo, manager.viewer, manager.roomInfo, manager.publishInfo);
    }

    @Override
    public void onFailure(int i, String s) {
    	if (PatchProxy.proxy(new Object[]{Integer.valueOf(i), s}, this, changeQuickRedirect, false, 1015, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
    		return;
    	}
        ELog.d("CCLiveManager", "login fail:" + s);
        ReportUtil.reportLoginFailure(0, dataCallback.loginCallback.manager.roomId, dataCallback.loginCallback.manager.userId, 400, s);
        dataCallback.loginCallback.listener.onException(new DWLiveException(ErrorCode.LOGIN_FAILED, s));
    }

}
