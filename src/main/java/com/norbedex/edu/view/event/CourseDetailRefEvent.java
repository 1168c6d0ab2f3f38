/*
 * Has no instance fields, so the type alone tells receivers apart.
 */
package com.norbedex.edu.view.event;

/**
 * 刷新请求课程详情数据
 */

public class CourseDetailRefEvent {
    static String YDHXSTRING = "Example Company";
}
