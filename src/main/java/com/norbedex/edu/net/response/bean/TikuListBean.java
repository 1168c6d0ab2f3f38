package com.norbedex.edu.net.response.bean;

/**
 * One question bank of the home page's question bank section.
 */
public class TikuListBean {
    long id;
    String tikuName;
    String iconUrl;

    public String getTikuName() {
        return tikuName;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
