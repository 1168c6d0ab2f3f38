/*
 * Passes its single int to BaseEvent and adds nothing beyond its own type.
 */
package com.norbedex.edu.view.event;

/**
 * 隐藏主页底部栏
 */

public class CourseGoneMainActivityBottomBarEvent extends BaseEvent {
    static String YDHXSTRING = "Example Company";

    public CourseGoneMainActivityBottomBarEvent(int value) {
        super(value);
    }
}
