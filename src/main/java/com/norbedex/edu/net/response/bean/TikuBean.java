/*
 * Describes a question bank with name, description, icon URL, usage flag, sets string, ids and a
 * list of Subject entries. Every field is exposed through plain accessors. It extends
 * AbstractExpandableItem of Subject and implements MultiItemEntity, so an expandable, multi-type
 * list adapter can show the bank as a row. setSubject writes only this class's own field, and
 * nothing here passes the subjects to the base class.
 */
package com.norbedex.edu.net.response.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.norbedex.database.bean.Subject;

import java.io.Serializable;
import java.util.ArrayList;

public class TikuBean extends AbstractExpandableItem<Subject> implements Serializable, MultiItemEntity {

    static String YDHXSTRING = "示例公司";

    private String tikuName;// 题库名称
    private String tikuDesc;// 题库介绍
    private String iconUrl;// 题库ICON
    private int allowUse;
    private String sets;
    /**
     * tikuId is a long while itemOneId and itemSecondId are ints, so keep the types apart when
     * copying ids between them.
     */
    private long tikuId;// 题库ID
    private int itemOneId;
    private int itemSecondId;
    private ArrayList<Subject> subject;// 科目信息
    /**
     * Package-private with plain accessors and no defaults beyond 0; nothing in this class reads
     * these two values.
     */
    int nologinTopicFlag;
    int nologinTopicNum;

    public int getNologinTopicFlag() {
        return nologinTopicFlag;
    }

    public void setNologinTopicFlag(int nologinTopicFlag) {
        this.nologinTopicFlag = nologinTopicFlag;
    }

    public int getNologinTopicNum() {
        return nologinTopicNum;
    }

    public void setNologinTopicNum(int nologinTopicNum) {
        this.nologinTopicNum = nologinTopicNum;
    }

    public long getTikuId() {
        return tikuId;
    }

    public void setTikuId(long tikuId) {
        this.tikuId = tikuId;
    }

    public int getItemOneId() {
        return itemOneId;
    }

    public void setItemOneId(int itemOneId) {
        this.itemOneId = itemOneId;
    }

    public int getItemSecondId() {
        return itemSecondId;
    }

    public void setItemSecondId(int itemSecondId) {
        this.itemSecondId = itemSecondId;
    }

    public String getTikuName() {
        return tikuName;
    }

    public void setTikuName(String tikuName) {
        this.tikuName = tikuName;
    }

    public String getTikuDesc() {
        return tikuDesc;
    }

    public void setTikuDesc(String tikuDesc) {
        this.tikuDesc = tikuDesc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getAllowUse() {
        return allowUse;
    }

    public void setAllowUse(int allowUse) {
        this.allowUse = allowUse;
    }

    public String getSets() {
        return sets;
    }

    public void setSets(String sets) {
        this.sets = sets;
    }

    public ArrayList<Subject> getSubject() {
        return subject;
    }

    public void setSubject(ArrayList<Subject> subject) {
        this.subject = subject;
    }

    /**
     * Returns 0 for every instance, so all banks report the same expandable level no matter how
     * many subjects they hold.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    /**
     * Every bank reports item type 0, so a multi-type adapter maps all of them to the same view
     * type.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
