package com.dravadex.norbedex.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * An entry of a configured menu bar; pageType "appFoot" is the bottom bar, ordered by sequence.
 */
@Entity
public class MenuBarBean {
    @Id(autoincrement = true)
    private Long id;
    private String name;
    private String pageType;
    private int pageCode;
    private int sequence;

    @Generated(hash = 1635244070)
    public MenuBarBean(Long id, String name, String pageType, int pageCode, int sequence) {
        this.id = id;
        this.name = name;
        this.pageType = pageType;
        this.pageCode = pageCode;
        this.sequence = sequence;
    }

    @Generated(hash = -1583990550)
    public MenuBarBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPageType() {
        return this.pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public int getPageCode() {
        return this.pageCode;
    }

    public void setPageCode(int pageCode) {
        this.pageCode = pageCode;
    }

    public int getSequence() {
        return this.sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }
}
