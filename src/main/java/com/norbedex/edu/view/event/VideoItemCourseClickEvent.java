/*
 * Extends BaseEvent by passing its int type to the superclass constructor, and adds a
 * VideoCourseBean and a YunduoLecture. Both objects are set once here and then only read, so a
 * receiver takes the type from BaseEvent and the course and lecture from the getters.
 */
package com.norbedex.edu.view.event;

import com.norbedex.edu.net.response.bean.VideoCourseBean;
import com.norbedex.edu.net.response.bean.YunduoLecture;

public class VideoItemCourseClickEvent extends BaseEvent {
    static String YDHXSTRING = "示例企业";
    VideoCourseBean videoCourseBean;
    YunduoLecture lecture;

    public VideoItemCourseClickEvent(int type, VideoCourseBean videoCourseBean, YunduoLecture lecture) {
        super(type);
        this.videoCourseBean = videoCourseBean;
        this.lecture = lecture;
    }

    public VideoCourseBean getVideoCourseBean() {
        return videoCourseBean;
    }

    public YunduoLecture getLecture() {
        return lecture;
    }
}
