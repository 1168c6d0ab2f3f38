/*
 * Extends BaseEvent, forwarding the int type to the superclass, and holds a VideoCourseBean, a
 * YunduoLecture and a fromCyclePlay flag. Two constructors differ only in whether the flag is
 * supplied. None of the fields has a setter, so their values are fixed once built.
 */
package com.norbedex.edu.view.event;

import com.norbedex.edu.net.response.bean.VideoCourseBean;
import com.norbedex.edu.net.response.bean.YunduoLecture;

public class VideoItemCycleCourseClickEvent extends BaseEvent {
    static String YDHXSTRING = "示例企业";
    VideoCourseBean videoCourseBean;
    YunduoLecture lecture;
    boolean fromCyclePlay;

    /**
     * This form leaves fromCyclePlay at the boolean default false, so isFromCyclePlay reports
     * false unless the four-argument constructor is used.
     */
    public VideoItemCycleCourseClickEvent(int type, VideoCourseBean videoCourseBean, YunduoLecture lecture) {
        super(type);
        this.videoCourseBean = videoCourseBean;
        this.lecture = lecture;
    }

    public VideoItemCycleCourseClickEvent(int type, VideoCourseBean videoCourseBean, YunduoLecture lecture, boolean fromCyclePlay) {
        super(type);
        this.videoCourseBean = videoCourseBean;
        this.lecture = lecture;
        this.fromCyclePlay = fromCyclePlay;
    }

    public VideoCourseBean getVideoCourseBean() {
        return videoCourseBean;
    }

    public YunduoLecture getLecture() {
        return lecture;
    }

    public boolean isFromCyclePlay() {
        return fromCyclePlay;
    }
}
