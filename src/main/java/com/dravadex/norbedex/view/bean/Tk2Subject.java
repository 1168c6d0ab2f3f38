package com.dravadex.norbedex.view.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * A subject of a question bank, with the user's progress in it. In the two-level search list it
 * is the level-1 row, and parentPosition is the row of its bank.
 */
public class Tk2Subject implements Serializable, MultiItemEntity {

    private long id;
    private String subjectName;
    private long kbId;
    private String kbName;
    private long categoryId;
    private int totalQsNum;
    private int doneQsNum;
    private transient boolean checked;
    private transient int parentPosition;

    public long getId() {
        return id;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getKbName() {
        return kbName;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public int getTotalQsNum() {
        return totalQsNum;
    }

    public int getDoneQsNum() {
        return doneQsNum;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
