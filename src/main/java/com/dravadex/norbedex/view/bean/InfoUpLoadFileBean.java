package com.dravadex.norbedex.view.bean;

/**
 * Where an uploaded file of the info form is kept (user/uploadInfoFile).
 */
public class InfoUpLoadFileBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
