package com.norbedex.edu.net.response.bean;

/**
 * Where an audio or video attachment of a homework plays from.
 */
public class WorkVideoPreBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
