package com.dravadex.norbedex.view.bean;

/**
 * Where a homework attachment downloads from.
 */
public class WorkDownLoadPathBean {
}
