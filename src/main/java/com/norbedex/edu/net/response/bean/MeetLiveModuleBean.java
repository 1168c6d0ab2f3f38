package com.norbedex.edu.net.response.bean;

import java.util.List;

/**
 * The answer of course/liveModule/list: a course's live or face-to-face lessons grouped in
 * modules.
 */
public class MeetLiveModuleBean {
    static String YDHXSTRING = "示例公司";
    int flag;
    String msg;
    DataBeanX data;

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        int total;
        List<DataBean> data;

        public int getTotal() {
            return total;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One module. While shown, its row keeps here the lesson list and footer it drew, and
         * whether the next tap on its title opens it (onclick).
         */
        public static class DataBean {
            long id;
            String name;
            public transient Object adapter;
            public transient Object moreTv;
            public transient boolean onclick = true;

            public long getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
