/*
 * Starts a lesson's live stream or replay from an activity. toLiveOrReplay first screens the
 * lesson by its status and replay support. liveCanPlay then asks the server's
 * course/checkLivePermission endpoint for permission. When both the response flag and its data
 * flag are 0, gotoLive hands the lesson to a CourseLiveManager built once in the constructor.
 * Every refusal is shown through the activity's noticeError.
 */
package com.norbedex.edu.data.live;

import android.view.View;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.data.DeviceInfoManager;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.YunduoApiResult;
import com.norbedex.edu.net.response.bean.CheckLivePermissionBean;
import com.norbedex.edu.net.response.bean.LiveFace;
import com.norbedex.edu.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.base.typeEnum.LiveCompanyTypeEnum;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.activity.base.BaseActivity;

public class NormalCourseLive {
    private BaseActivity mActivity;
    private DaoSession mDaoSession;
    private NetManager mNetManager;
    private CourseLiveManager mLiveManager;
    static String YDHXSTRING = "Example Learning Co.";

    public NormalCourseLive(BaseActivity activity, DaoSession session, NetManager netManager) {
        mActivity = activity;
        mDaoSession = session;
        mNetManager = netManager;

        // Built once here and reused for every launch made by this instance.
        mLiveManager = CourseLiveManager.newInstance(activity, session, 1);
    }

    public void toLiveOrReplay(LiveFace liveFace, long classTypeId) {
        // Status 3 is refused with the class_no_begin message, and no request is sent.
        if (liveFace.getStatus() == 3) {
            mActivity.noticeError(mActivity.getString(R.string.class_no_begin));
            return;
        }

        // hasBack becomes true only on the status-2 path. It is later passed as liveCanPlay's
        // isCourseCenter argument, so any other status launches with false.
        boolean hasBack = false;
        if (liveFace.getStatus() == 2) {
            // Looks up the platform enum from the lesson's company name and asks whether that
            // platform supports playback.
            hasBack = LiveCompanyTypeEnum.hasBackType(LiveCompanyTypeEnum.getTypeEnumByName(liveFace.getLiveCompanyType()));
            if (!hasBack) {
                mActivity.noticeError("暂不支持该直播平台回放");
                return;
            }
            // A status-2 lesson also needs isHasReplay equal to 1; any other value shows the
            // no_playback message.
            if (liveFace.isHasReplay()!=1){
                mActivity.noticeError(mActivity.getString(R.string.no_playback));
                return;
            }
        }
        if (liveFace == null) {
            return;
        }
        liveCanPlay(liveFace, hasBack, classTypeId);
    }

    public void liveCanPlay(final LiveFace liveFace, final boolean isCourseCenter, final long classTypeId) {
        // Sends no request if the activity is already closing, so no reply arrives for a finishing
        // screen.
        if (mActivity.isFinishing()) return;
        JsonObject jsonObject = BasicBean.newInstance(YunApplation.context);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("classTypeId", classTypeId);
        // The room value sent as url depends on the platform: zs and ht send the room number,
        // while gh and bjy send the GH room id. Any other type sends no url field.
        if(liveFace.getLiveCompanyType().equals("zs")){
            jsonObject.addProperty("url",liveFace.getLiveroomNo());
        }else if(liveFace.getLiveCompanyType().equals("gh")){
            jsonObject.addProperty("url",liveFace.getLiveroomIdGh());
        }else if(liveFace.getLiveCompanyType().equals("ht")){
            jsonObject.addProperty("url",liveFace.getLiveroomNo());
        }else if(liveFace.getLiveCompanyType().equals("bjy")){
            jsonObject.addProperty("url",liveFace.getLiveroomIdGh());
        }
        jsonObject.addProperty("lessonId", liveFace.getLessonId());
        jsonObject.addProperty("status", liveFace.getStatus());
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        // NO_CACHE forces a fresh permission check on every attempt.
        NetManager.getApiData("course/checkLivePermission", jsonObject, CacheMode.NO_CACHE)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(mActivity) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        YunduoApiResult<CheckLivePermissionBean> result = JsonUtil.json2Bean(response.body(),
                                new TypeToken<YunduoApiResult<CheckLivePermissionBean>>() {
                                });
                        // The outer flag reports whether the request succeeded, and the inner flag
                        // whether access is granted. A failure shows the server message, and a
                        // denial shows its reason.
                        if (result.getFlag() == 0) {
                            CheckLivePermissionBean checkLiveBean = result.getData();
                            if (checkLiveBean.getFlag() == 0) {
                                gotoLive(liveFace, isCourseCenter, checkLiveBean, classTypeId);
                            } else {
                                mActivity.noticeError(checkLiveBean.getReason());
                            }
                        } else {
                            mActivity.noticeError(result.getMsg());
                        }
                    }
                });
    }

    private void gotoLive(final LiveFace liveFace, final boolean isCourseCenter, final CheckLivePermissionBean cb, final long classTypeId) {
        final View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLiveManager.live(liveFace, isCourseCenter, cb, classTypeId);
            }
        };
        // Launches directly through the shared manager with the permission result.
        mLiveManager.live(liveFace, isCourseCenter, cb, classTypeId);
    }

    /**
     * Returns false with a no-network message when isWifi gives -1. It also returns false,
     * silently, when isWifi gives 1 and the unWifiPlay setting is off. Every other case returns
     * true.
     */
    private boolean checkNet(final View.OnClickListener listener) {
        if (DeviceInfoManager.getInstance(YunApplation.context).isWifi() == -1) {
            mActivity.noticeError("无网络");
            return false;
        } else if (!Setting.getInstance().isUnWifiPlay() && DeviceInfoManager.getInstance(YunApplation.context).isWifi() == 1) {
            return false;
        }
        return true;
    }
}
