/*
 * Adds no fields; the int value is passed to BaseEvent.
 */
package com.norbedex.edu.view.event;

/**
 * 首页 学校切换启动页面的保存按钮
 */
public class Home5ConfirmButtonEvent extends BaseEvent {
    static String YDHXSTRING = "Example Company";

    public Home5ConfirmButtonEvent(int value) {
        super(value);
    }
}
