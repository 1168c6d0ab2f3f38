/*
 * Describes one lesson's download: a DownloadState, a video string id, bytes received, total bytes
 * and an index into a list. The four constructors fill growing subsets of these fields. Any field
 * not passed keeps its Java default: null for state and vid, 0 for the numbers. Every field also
 * has a getter and a setter, so a receiver can read or change the values after creation.
 */
package com.norbedex.edu.view.event;

import com.dravadex.norbedex.basemodule.base.typeEnum.DownloadState;

/**
 * 下载状态
 **/
public class DownloadStateEvent {
    static String YDHXSTRING = "Example Company";

    /**
     * Fields are package-private, so classes in this package can reach them without the accessors.
     */
    DownloadState state;
    long lessonid;
    String vid;
    long count;//下载的数据
    long total;//总大小（byte）
    int subscript;//集合中的下标

    /**
     * Sets only the lesson id; state and vid stay null, and count, total and subscript stay 0.
     */
    public DownloadStateEvent(long lessonid){
        this.lessonid = lessonid;
    }

    public DownloadStateEvent(long lessonid,String vid,DownloadState state){
        this.lessonid = lessonid;
        this.state = state;
        this.vid = vid;
    }


    /**
     * Leaves subscript at 0. With the shorter constructors total is also 0, so a count/total ratio
     * built from those events would divide by zero.
     */
    public DownloadStateEvent(long lessonid,String vid, DownloadState state, long count, long total){
        this.lessonid = lessonid;
        this.state = state;
        this.vid = vid;
        this.count = count;
        this.total = total;
    }

    public DownloadStateEvent(long lessonid, String vid, DownloadState state, long count, long total, int subscript){
        this.state = state;
        this.lessonid = lessonid;
        this.vid = vid;
        this.count = count;
        this.total = total;
        this.subscript = subscript;
    }

    public int getSubscript() {
        return subscript;
    }

    public void setSubscript(int subscript) {
        this.subscript = subscript;
    }

    public DownloadState getState() {
        return state;
    }

    public void setState(DownloadState state) {
        this.state = state;
    }

    public long getLessonid() {
        return lessonid;
    }

    public void setLessonid(long lessonid) {
        this.lessonid = lessonid;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
