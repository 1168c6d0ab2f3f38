/*
 * Passes the course id to BaseEvent and declares no extra fields.
 */
package com.norbedex.edu.view.event;

/**
 * 选课中心刷新
 */
public class CourseRreshListenerEvent extends BaseEvent {
    static String YDHXSTRING = "Example Company";

    public CourseRreshListenerEvent(int mCourseId) {
        super(mCourseId);
    }
}
