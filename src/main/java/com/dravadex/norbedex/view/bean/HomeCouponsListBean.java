package com.dravadex.norbedex.view.bean;

/**
 * A coupon offered on the home page (its fields are read by no screen here).
 */
public class HomeCouponsListBean {
}
