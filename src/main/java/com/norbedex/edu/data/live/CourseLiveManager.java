package com.norbedex.edu.data.live;

import android.content.Intent;

import com.bokecc.room.drag.view.activity.SaasStudentRoomActivity;
import com.dravadex.norbedex.basemodule.base.typeEnum.LiveCompanyTypeEnum;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.easefun.polyvsdk.live.PolyvLiveRoom;
import com.gensee.room.GenseeRoom;
import com.norbedex.edu.net.response.bean.CheckLivePermissionBean;
import com.norbedex.edu.net.response.bean.LiveFace;

/**
 * Opens a lesson's room on its live platform once the server has let the user in: Gensee (zs),
 * Polyv (blvs) or the vendor's live-class room (cc). A replay is opened when the lesson has
 * ended.
 */
public class CourseLiveManager {
    static String YDHXSTRING = "示例公司";
    private final BaseActivity mActivity;

    private CourseLiveManager(BaseActivity activity) {
        mActivity = activity;
    }

    /**
     * @param source where the room is opened from (1 a course)
     */
    public static CourseLiveManager newInstance(BaseActivity activity, DaoSession session, int source) {
        return new CourseLiveManager(activity);
    }

    /**
     * @param replay the lesson has ended and its replay is wanted
     */
    public void live(LiveFace liveFace, boolean replay, CheckLivePermissionBean cb, long classTypeId) {
        LiveCompanyTypeEnum type = LiveCompanyTypeEnum.getTypeEnumByName(liveFace.getLiveCompanyType());
        String nickName = cb.getNickName();
        if (type == LiveCompanyTypeEnum.ZS) {
            GenseeRoom.join(mActivity, room(liveFace, cb), nickName, cb.getPassword(), replay);
        } else if (type == LiveCompanyTypeEnum.BLVS) {
            PolyvLiveRoom.enter(mActivity, room(liveFace, cb), cb.getUserId(), nickName, replay);
        } else if (type == LiveCompanyTypeEnum.CC) {
            Intent intent = new Intent(mActivity, SaasStudentRoomActivity.class);
            intent.putExtra("roomId", room(liveFace, cb));
            intent.putExtra("userId", cb.getUserId());
            intent.putExtra("nickName", nickName);
            intent.putExtra("token", cb.getToken());
            intent.putExtra("classTypeId", classTypeId);
            intent.putExtra("lessonId", liveFace.getLessonId());
            intent.putExtra("replay", replay);
            mActivity.startActivity(intent);
        } else {
            mActivity.noticeError("暂不支持该直播平台");
        }
    }

    /** The room the server named, else the lesson's own room number. */
    private static String room(LiveFace liveFace, CheckLivePermissionBean cb) {
        return cb.getRoomId() != null && !cb.getRoomId().isEmpty() ? cb.getRoomId() : liveFace.getLiveroomNo();
    }
}
