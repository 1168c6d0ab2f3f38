/*
 * Common contract for a live lesson. Callers read the class and provider type, room number, lesson
 * id, name, address, password, mode, user cap and playback permission without knowing the concrete
 * class.
 */
package com.dravadex.norbedex.view.bean;

import com.norbedex.edu.net.response.bean.YunduoBjy;
import com.norbedex.edu.net.response.bean.YunduoBlvsParam;
import com.norbedex.edu.net.response.bean.YunduoCCCloudClassParams;
import com.norbedex.edu.net.response.bean.YunduoSdkBean;

public interface BasicLive {
    /**
     * 获得直播的班级类型
     */
    String getClassType();
    /**
     * 直播类型
     */
    String getLiveCompanyType();

    /**
     *直播间号
     */
    String getLiveroomNo();


    /**
     * 直播id
     */
    String getClassLessonId();



    String getCustomer();
    /**
     * 获取服务商
     */
    String getServiceType();



    /**
     * 点播回放是否可播放
     */
    boolean allowWatchPlayback();
    boolean isMeet();

    /**
     * 获取到直播间的名字
     */
    String getLessonName();

    String getAddress();
    String getWatchPassword();
    int getModetype();
    int getMaxUsers();
    /**
     * Provider parameter beans, one getter for each kind.
     */
    YunduoBlvsParam getBlvsParam();
    YunduoBjy getBjy();

    YunduoSdkBean getYunduoSdkBean();

    YunduoCCCloudClassParams getCCCloudClassParams();

}
