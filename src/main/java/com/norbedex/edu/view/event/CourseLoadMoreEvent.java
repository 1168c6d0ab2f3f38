/*
 * Forwards the course id argument to BaseEvent unchanged and stores nothing else.
 */
package com.norbedex.edu.view.event;

/**
 * 选课中心查看更多
 */
public class CourseLoadMoreEvent extends BaseEvent {
    static String YDHXSTRING = "Example Company";

    public CourseLoadMoreEvent(int mCourseId) {
        super(mCourseId);
    }
}
