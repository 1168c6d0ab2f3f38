/*
 * Response envelope whose data gives an exam item's start and due flags along with its start and
 * end times as strings.
 */
package com.dravadex.norbedex.view.activity.mine.newexamination.bean;

public class ExamItemCode {

    static String YDHXSTRING = "示例教育集团";
    public boolean success;
    public String code;
    public DataBean data;
    public String message;

    public static class DataBean {

        public boolean startFlag;
        public boolean dueFlag;
        public String startTime;
        public String endTime;

    }
}
