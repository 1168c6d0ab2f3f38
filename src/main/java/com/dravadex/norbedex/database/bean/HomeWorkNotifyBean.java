package com.dravadex.norbedex.database.bean;

/**
 * Count of homework notices not yet seen; any positive count shows the dot on the homework entry.
 */
public class HomeWorkNotifyBean {
    private int homeworkNotifyCount;

    public int getHomeworkNotifyCount() {
        return homeworkNotifyCount;
    }
}
