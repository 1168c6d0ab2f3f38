package com.dravadex.norbedex.view.bean;

/**
 * The preview address of a homework attachment.
 */
public class WorkPreViewBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
