/*
 * Carries no per-instance data; only the class identity matters here.
 */
package com.norbedex.edu.view.event;

/**
 * 通知刷新课程数据
 */

public class CourseListChangedEvent {
    static String YDHXSTRING = "Example Company";
}
