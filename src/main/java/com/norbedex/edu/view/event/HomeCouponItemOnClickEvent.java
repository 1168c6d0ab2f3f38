/*
 * Hands its single int to BaseEvent and declares no fields.
 */
package com.norbedex.edu.view.event;

/**
 * 首页 优惠卷点击事件
 */
public class HomeCouponItemOnClickEvent extends BaseEvent {
    static String YDHXSTRING = "Example Company";

    public HomeCouponItemOnClickEvent(int value) {
        super(value);
    }
}
