/*
 * Holds an order's id and whether it is a zero-cost order.
 */
package com.norbedex.edu.net.response.bean

data class MakeDbkOrderBean(
    /** 订单id*/
    val orderId:Int,
    /**是否免费订单*/
    val zeroOrder:Boolean
) {
    var YDHXSTRING = "示例公司"
}
