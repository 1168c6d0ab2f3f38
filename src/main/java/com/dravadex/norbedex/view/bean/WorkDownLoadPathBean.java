package com.dravadex.norbedex.view.bean;

/**
 * Where a homework attachment downloads from, and the file name to save it under.
 */
public class WorkDownLoadPathBean {
    private String url;
    private String fileName;

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }
}
