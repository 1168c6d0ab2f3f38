// Stands in for the vendor's live-class SDK: the classroom client (com.bokecc.sskt.base); no room server is reached.
package com.bokecc.sskt.base;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.bokecc.room.drag.view.video.uitls.RoundRectOutlineProvider;
import com.bokecc.sskt.base.bean.CCInteractBean;
import com.bokecc.stream.agora.AgoraLiveManager;
import com.bokecc.stream.bean.CCStream;
import com.bokecc.stream.bean.CCStreamQuality;
import com.bokecc.stream.bean.CCStreamSoundLevelInfo;

import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

public class CCAtlasClient {

    private static final String TAG = "CCAtlasClient";
    private static final CCAtlasClient INSTANCE = new CCAtlasClient();

    private CCInteractBean interactBean;
    private int role;
    private AgoraLiveManager liveManager;

    private CCAtlasClient() {
    }

    public static CCAtlasClient getInstance() {
        return INSTANCE;
    }

    /** What the room join of the vendor's server would hand over: the room's settings and the user's role. */
    public void joinRoom(CCInteractBean interactBean, int role) {
        this.interactBean = interactBean;
        this.role = role;
    }

    /**
     * A talker (role 1) joins the room: with no room server its settings are just its id, and the
     * room's channel is joined through the Agora manager, whose join event reaches the listener.
     */
    public void join(Context context, String roomId, final JoinListener listener) {
        joinRoom(new CCInteractBean(new JSONObject(Collections.singletonMap("liveId", roomId))), 1);
        liveManager = new AgoraLiveManager(context, null, 1, new AgoraLiveManager.LiveManagerListener() {
            public void onJoinChannelSuccess() {
                listener.onJoined();
            }

            public void onJoinFailure(int code) {
            }

            public void onDisconnect() {
            }

            public void onUserJoined(CCStream stream) {
            }

            public void onUserOffline(CCStream stream, boolean isOwnUid) {
            }

            public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            }

            public void onCaptureSoundLevelUpdate(CCStreamSoundLevelInfo info) {
            }

            public void onSoundLevelUpdate(List<CCStreamSoundLevelInfo> infos) {
            }

            public void onPlayQuality(String uid, CCStreamQuality quality) {
            }

            public void onPublishQuality(CCStreamQuality quality) {
            }
        });
        liveManager.joinChannel(roomId, 0);
    }

    /** Leaves the room's channel, if one was joined. */
    public void leave() {
        if (liveManager != null) {
            liveManager.leaveChannel();
            liveManager = null;
        }
    }

    public CCInteractBean getInteractBean() {
        return interactBean;
    }

    public int getRole() {
        return role;
    }

    public boolean isBigRoom() {
        return interactBean != null && interactBean.isBig_room();
    }

    public boolean isRoomLive() {
        return interactBean != null && interactBean.getLive_start_time() > 0;
    }

    /** The class start as epoch milliseconds, "0" outside a class. */
    public String getLiveTime() {
        return String.valueOf(interactBean == null ? 0 : interactBean.getLive_start_time());
    }

    /** There's no room socket here: the message goes to the device log under this class's tag. */
    public void sendDocOperator(String message) {
        Log.i(TAG, message);
    }

    public void setViewCorner(View view, int radiusPx) {
        view.setOutlineProvider(new RoundRectOutlineProvider(radiusPx));
        view.setClipToOutline(true);
    }

    public interface JoinListener {
        void onJoined();
    }
}
