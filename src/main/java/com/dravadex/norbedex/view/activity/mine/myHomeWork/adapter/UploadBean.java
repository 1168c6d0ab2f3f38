package com.dravadex.norbedex.view.activity.mine.myHomeWork.adapter;

import java.io.Serializable;

/**
 * A file of a homework answer: a picture picked on the device (path) and, once uploaded, its
 * address on the server (url).
 */
public class UploadBean implements Serializable {
    private String path;
    private String url;

    public UploadBean(String path, String url) {
        this.path = path;
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }
}
