/*
 * Forwards the int argument to BaseEvent and adds nothing else.
 */
package com.norbedex.edu.view.event;

/**
 * 首页 切换学校事件
 */
public class HomeSchoolChangEvent extends BaseEvent {
    static String YDHXSTRING = "Example Company";

    public HomeSchoolChangEvent(int value) {
        super(value);
    }
}
