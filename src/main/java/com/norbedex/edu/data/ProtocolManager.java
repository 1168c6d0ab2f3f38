package com.norbedex.edu.data;

import android.content.Intent;

import com.norbedex.edu.net.response.bean.CourseBean;
import com.norbedex.edu.view.event.ProtocolStateChangeEvent;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.activity.home.ProtocolActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Before a course is studied: a course that asks for its agreement to be signed, and whose
 * agreement this user has not signed, opens the agreement first; study goes on once it is
 * signed. Otherwise study goes on at once. An exam's agreement is signed the same way (sign).
 */
public class ProtocolManager {
    static String YDHXSTRING = "示例公司";
    /** The agreement screen opened to be signed before study. */
    public static final int SHOW_TYPE_SIGN = 1001;
    private static ProtocolManage2Callback callback2;
    private static final ProtocolManager WAITER = new ProtocolManager();
    /** The course waiting for its agreement to be signed. */
    private static CourseBean pendingCourse;

    public interface ProtocolManage2Callback {
        void toNextStep();
    }

    public static void setCallback2(ProtocolManage2Callback callback) {
        callback2 = callback;
    }

    /**
     * @param sceneName what is about to happen (ScenePlayType: study)
     * @param sceneType the scene's code
     * @param source    where it happens from
     */
    public static void detectionPlayPerfect(BaseActivity activity, String sceneName, String sceneType, String source, CourseBean course) {
        if (course != null && course.isShowProtocol() && course.getProtocolId() > 0 && !course.isProtocolSigned()) {
            sign(activity, course.getProtocolId(), course.getClassTypeId().intValue(), "course");
            pendingCourse = course;
            return;
        }
        next();
    }

    /** Opens a product's agreement to be signed; the callback set before runs once it is signed. */
    public static void sign(BaseActivity activity, long protocolId, int productId, String productType) {
        pendingCourse = null;
        if (!EventBus.getDefault().isRegistered(WAITER)) {
            EventBus.getDefault().register(WAITER);
        }
        Intent intent = new Intent(activity, ProtocolActivity.class);
        intent.putExtra(ProtocolActivity.KEY_PROTOCOL_ID, protocolId);
        intent.putExtra(ProtocolActivity.KEY_PRODUCT_ID, productId);
        intent.putExtra(ProtocolActivity.KEY_PRODUCT_TYPE, productType);
        intent.putExtra(ProtocolActivity.KEY_SHOW_TYPE, SHOW_TYPE_SIGN);
        activity.startActivity(intent);
    }

    private static void next() {
        ProtocolManage2Callback callback = callback2;
        callback2 = null;
        if (callback != null) {
            callback.toNextStep();
        }
    }

    /** The agreement has been signed: a waiting course now counts as signed, and what waited goes on. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProtocolSigned(ProtocolStateChangeEvent event) {
        EventBus.getDefault().unregister(this);
        if (pendingCourse != null) {
            pendingCourse.setProtocolSigned(true);
            pendingCourse = null;
        }
        next();
    }
}
