package com.norbedex.edu.net.response.bean;

/**
 * One question bank subject of the home page's question bank section (id), in its bank (kbId).
 */
public class TikuListBean {
    long id;
    long kbId;
    String tikuName;
    String iconUrl;

    public long getId() {
        return id;
    }

    public long getKbId() {
        return kbId;
    }

    public String getTikuName() {
        return tikuName;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
