/*
 * Passes its int straight to BaseEvent and stores nothing else.
 */
package com.norbedex.edu.view.event;

/**
 * 首页 学校切换启动页面的绕过按钮
 */
public class Home5ResetButtonEvent extends BaseEvent {
    static String YDHXSTRING = "Example Company";

    public Home5ResetButtonEvent(int value) {
        super(value);
    }
}
