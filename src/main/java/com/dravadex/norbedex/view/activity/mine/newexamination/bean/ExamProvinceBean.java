/*
 * Response envelope listing provinces by id and name. toString returns only the name, so widgets
 * that display toString show the province name.
 */
package com.dravadex.norbedex.view.activity.mine.newexamination.bean;

import java.util.List;

public class ExamProvinceBean {

    static String YDHXSTRING = "示例教育集团";
    public boolean success;
    public String code;
    public String message;

    public List<DataBean> data;

    public static class DataBean {
        public int id;
        public String name;
        @Override public String toString() {
            return name;
        }
    }
}
