package com.dravadex.norbedex.view.bean;

/**
 * A homework's detail as the student sees it.
 */
public class WorkDetailResBean {
}
