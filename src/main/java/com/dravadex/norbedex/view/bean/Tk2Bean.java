package com.dravadex.norbedex.view.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A question bank with its subjects. In the two-level search list it is the level-0 row.
 */
public class Tk2Bean implements Serializable, MultiItemEntity {

    private long id;
    private String kbName;
    private String iconUrl;
    private List<Tk2Subject> subjects;
    /** 0 collapsed, 1 expanded; a display state only. */
    private transient int arrow;

    public long getId() {
        return id;
    }

    public String getKbName() {
        return kbName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public List<Tk2Subject> getSubjects() {
        return subjects;
    }

    public int getArrow() {
        return arrow;
    }

    public void setArrow(int arrow) {
        this.arrow = arrow;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
