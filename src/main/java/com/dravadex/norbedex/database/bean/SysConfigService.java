package com.dravadex.norbedex.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * The school's service configuration, as the server sends it.
 */
@Entity
public class SysConfigService {
    @Id(autoincrement = true)
    private Long id;
    private int appVerifyCodeLoginFlag;
    private String serviceClassPackageName;
    /** 1: the player offers auto-play of the next lesson. */
    private int videoAutoPlay;

    @Generated(hash = -634087831)
    public SysConfigService(Long id, int appVerifyCodeLoginFlag, String serviceClassPackageName, int videoAutoPlay) {
        this.id = id;
        this.appVerifyCodeLoginFlag = appVerifyCodeLoginFlag;
        this.serviceClassPackageName = serviceClassPackageName;
        this.videoAutoPlay = videoAutoPlay;
    }

    @Generated(hash = -1360852572)
    public SysConfigService() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getAppVerifyCodeLoginFlag() {
        return this.appVerifyCodeLoginFlag;
    }

    public void setAppVerifyCodeLoginFlag(int appVerifyCodeLoginFlag) {
        this.appVerifyCodeLoginFlag = appVerifyCodeLoginFlag;
    }

    public String getServiceClassPackageName() {
        return this.serviceClassPackageName;
    }

    public void setServiceClassPackageName(String serviceClassPackageName) {
        this.serviceClassPackageName = serviceClassPackageName;
    }

    public int getVideoAutoPlay() {
        return this.videoAutoPlay;
    }

    public void setVideoAutoPlay(int videoAutoPlay) {
        this.videoAutoPlay = videoAutoPlay;
    }
}
