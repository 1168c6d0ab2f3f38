package com.dravadex.norbedex.view.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Date;

/**
 * A row of the timetable: a day's header (type {@link #TYPE_HEADER}: its date and how many classes
 * it has) or one entry of that day (type {@link #TYPE_DATA}).
 */
public class TimeTablePinnedHeaderEntity<T> implements MultiItemEntity {
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_DATA = 2;

    private final int itemType;
    private Date headDate;
    private int classNum;
    private T data;

    public TimeTablePinnedHeaderEntity(Date headDate, int classNum) {
        this.itemType = TYPE_HEADER;
        this.headDate = headDate;
        this.classNum = classNum;
    }

    public TimeTablePinnedHeaderEntity(T data) {
        this.itemType = TYPE_DATA;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public Date getHeadDate() {
        return headDate;
    }

    public int getClassNum() {
        return classNum;
    }

    public T getData() {
        return data;
    }
}
