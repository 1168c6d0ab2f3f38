/*
 * Has no instance fields; receivers react to the type alone.
 */
package com.norbedex.edu.view.event;

/**
 * 通知刷新课程状态
 */

public class CourseStateChangeEvent {
    static String YDHXSTRING = "Example Company";
}
