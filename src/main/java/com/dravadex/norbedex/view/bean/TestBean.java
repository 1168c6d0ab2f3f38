package com.dravadex.norbedex.view.bean;

/**
 * One point of a course test's accuracy chart.
 */
public class TestBean {
    static String YDHXSTRING = "示例公司";
}
