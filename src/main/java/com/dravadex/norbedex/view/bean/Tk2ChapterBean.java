/*
 * Holds one node of a subject's chapter tree as the server sends it, plus display state that the
 * chapter list keeps on it. The server fields give the node's place (parentId 0 marks a chapter),
 * its question count, and the user's last exercise and ordered-practice progress. Of those, only
 * the last-record fields have setters, so they are the ones that can change after loading. The
 * transient fields hold the guest's local record, the expand state and the paging of sections
 * loaded under a chapter; Gson by default skips transient fields, so they keep their defaults when
 * a bean is parsed.
 */
package com.dravadex.norbedex.view.bean;

import com.dravadex.norbedex.database.bean.Tk2UnLoginSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * A chapter (parentId 0) or a section of a subject, with the user's last exercise on it and,
 * for a chapter, the sections loaded so far.
 */
public class Tk2ChapterBean {

    private long id;
    private long parentId;
    private long categoryId;
    private long subjectId;
    private String name;
    /**
     * The node's question count as received; nothing here sums it from the sections.
     */
    private int totalQsNum;
    /** The last chapter exercise: its status, record id and exercise type code. */
    private int lastRecordStatus;
    private long lastRecordId;
    private String lastRecordModeType;
    /** Ordered practice: questions done of all, and the last ordered record. */
    private int orderDoneQsNum;
    private int orderTotalQsNum;
    private int lastOrderRecordStatus;
    private long lastOrderRecordId;

    /** The local record of a guest's exercise on it. */
    private transient Tk2UnLoginSubject unLoginSubject;
    private transient int arrow;
    private transient boolean loadFinish;
    private transient int currentPage;
    /**
     * Created empty at construction and never replaced, since there is no setter, so callers add
     * sections to the list that getChildBeans returns.
     */
    private transient List<Tk2ChapterBean> childBeans = new ArrayList<>();

    public long getId() {
        return id;
    }

    public long getParentId() {
        return parentId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public long getSubjectId() {
        return subjectId;
    }

    public String getName() {
        return name;
    }

    public int getTotalQsNum() {
        return totalQsNum;
    }

    public int getLastRecordStatus() {
        return lastRecordStatus;
    }

    public void setLastRecordStatus(int lastRecordStatus) {
        this.lastRecordStatus = lastRecordStatus;
    }

    public long getLastRecordId() {
        return lastRecordId;
    }

    public void setLastRecordId(long lastRecordId) {
        this.lastRecordId = lastRecordId;
    }

    public String getLastRecordModeType() {
        return lastRecordModeType;
    }

    public void setLastRecordModeType(String lastRecordModeType) {
        this.lastRecordModeType = lastRecordModeType;
    }

    public int getOrderDoneQsNum() {
        return orderDoneQsNum;
    }

    public int getOrderTotalQsNum() {
        return orderTotalQsNum;
    }

    public int getLastOrderRecordStatus() {
        return lastOrderRecordStatus;
    }

    public long getLastOrderRecordId() {
        return lastOrderRecordId;
    }

    public Tk2UnLoginSubject getUnLoginSubject() {
        return unLoginSubject;
    }

    public void setUnLoginSubject(Tk2UnLoginSubject unLoginSubject) {
        this.unLoginSubject = unLoginSubject;
    }

    public int getArrow() {
        return arrow;
    }

    public void setArrow(int arrow) {
        this.arrow = arrow;
    }

    public boolean isLoadFinish() {
        return loadFinish;
    }

    public void setLoadFinish(boolean loadFinish) {
        this.loadFinish = loadFinish;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * Returns the live list, not a copy, so whatever a caller adds or removes changes this bean.
     */
    public List<Tk2ChapterBean> getChildBeans() {
        return childBeans;
    }
}
