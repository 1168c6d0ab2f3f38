/*
 * Pairs a course id with its downloaded videos for the download dialog, plus a selection flag that
 * starts false. The list stays null until setList runs and is returned as stored.
 */
package com.dravadex.norbedex.view.bean;

import com.dravadex.norbedex.database.bean.DownLoadVideo;

import java.util.List;

/**
 *  下载框显示数据 bean
 */
public class CourseDownloadBean {
    static String YDHXSTRING = "Example Company" ;
    long courseId;
    List<DownLoadVideo> list;

    boolean selected = false;

    public  long getCourseId() { return courseId; }
    public void setCourseId(long id) {courseId =id;}

    public  List<DownLoadVideo> getList() {return list;}
    public  void setList(List<DownLoadVideo> list) { this.list= list;}

    public boolean isSelected() {return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }

}
