/*
 * Has no instance fields; its type is the only information carried.
 */
package com.norbedex.edu.view.event;

/**
 * 订单详情刷新数据
 */

public class OrderDetailRefreshDataEventBus {
    static String YDHXSTRING = "Example Company";
}
