/*
 * Has no instance fields; only the type is significant.
 */
package com.norbedex.edu.view.event;

/**
 * 退出当前学校，通知主页面请求学校列表
 */

public class ExitSchoolEvent {
    static String YDHXSTRING = "Example Company";
}
