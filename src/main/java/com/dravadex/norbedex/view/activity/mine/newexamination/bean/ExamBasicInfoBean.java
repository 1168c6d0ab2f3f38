/*
 * Response envelope that carries success, code and message around one exam's details in the nested
 * DataBean, whose time is a plain string.
 */
package com.dravadex.norbedex.view.activity.mine.newexamination.bean;

public class ExamBasicInfoBean {

    static String YDHXSTRING = "示例教育集团";
    public boolean success;
    public String message;
    public String code;
    public DataBean data;

    public static class DataBean {
        public String name;
        public String signUpNotice;
        public String examSite;
        public String provinceName;
        public String endTime;
        public int status; //0：未开始 1.进行中 <0：已结束

    }
}
