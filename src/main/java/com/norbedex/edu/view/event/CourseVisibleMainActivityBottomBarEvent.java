/*
 * Passes its single int to BaseEvent and adds nothing beyond its type.
 */
package com.norbedex.edu.view.event;

/**
 * 显示主页底部栏
 */

public class CourseVisibleMainActivityBottomBarEvent extends BaseEvent {
    static String YDHXSTRING = "Example Company";

    public CourseVisibleMainActivityBottomBarEvent(int value) {
        super(value);
    }
}
