package com.dravadex.norbedex.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * Version of a downloaded question-bank database.
 */
@Entity
public class TikuDBVersion {
    @Id(autoincrement = true)
    private Long id;
    private long tikuId;
    private int version;

    @Generated(hash = 1938449511)
    public TikuDBVersion(Long id, long tikuId, int version) {
        this.id = id;
        this.tikuId = tikuId;
        this.version = version;
    }

    @Generated(hash = 1447534332)
    public TikuDBVersion() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getTikuId() {
        return this.tikuId;
    }

    public void setTikuId(long tikuId) {
        this.tikuId = tikuId;
    }

    public int getVersion() {
        return this.version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
