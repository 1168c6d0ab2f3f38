package com.norbedex.edu.net.response.bean;

import java.util.List;

/**
 * One page of the user's messages, as msg/queryMsgList answers it.
 */
public class MsgBean extends BaseYunduoApi {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One message. createTime is "yyyy-MM-dd HH:mm:ss"; readFlag is "0" while unread.
     */
    public static class DataBean {
        private long id;
        private String title;
        private String content;
        private String createTime;
        private String readFlag;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getReadFlag() {
            return readFlag;
        }

        public void setReadFlag(String readFlag) {
            this.readFlag = readFlag;
        }
    }
}
