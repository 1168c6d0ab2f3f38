// Stands in for the vendor's live-class SDK: the classroom client (com.bokecc.sskt.base); no room server is reached.
package com.bokecc.sskt.base;

import android.util.Log;
import android.view.View;

import com.bokecc.room.drag.view.video.uitls.RoundRectOutlineProvider;
import com.bokecc.sskt.base.bean.CCInteractBean;

public class CCAtlasClient {

    private static final String TAG = "CCAtlasClient";
    private static final CCAtlasClient INSTANCE = new CCAtlasClient();

    private CCInteractBean interactBean;
    private int role;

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
}
