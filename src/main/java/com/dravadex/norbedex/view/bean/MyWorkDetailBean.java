package com.dravadex.norbedex.view.bean;

/**
 * A homework's detail.
 */
public class MyWorkDetailBean {
}
