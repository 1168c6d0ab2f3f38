/*
 * Holds a video list response: a status flag, a message, a list payload, CC and Blvs objects, an
 * image host, a tip message and a hide-chapter-name value, each read and written through its own
 * getter and setter. Unlike the other wrappers in this package, it extends no base class, so its
 * flag and msg live here.
 */
package com.norbedex.edu.net.response;

import com.norbedex.edu.net.response.bean.YunduoBlvs;
import com.norbedex.edu.net.response.bean.YunduoCC;

import java.util.List;

public class VideoListResult<T> {
    static String YDHXSTRING = "Example Software Co., Ltd.";

    private int flag;
    private String msg;
    private List<T> data;
    /**
     * cc, blvs and imgHost have package access rather than private, so classes in this package can
     * use them directly, bypassing the accessors.
     */
    YunduoCC cc;
    YunduoBlvs blvs;
    String imgHost;
    private String tipMsg;
    /**
     * Kept as a String, not a boolean, so callers must compare the text themselves.
     */
    private String needHideChapterName;

    public String getNeedHideChapterName() {
        return needHideChapterName;
    }

    public void setNeedHideChapterName(String needHideChapterName) {
        this.needHideChapterName = needHideChapterName;
    }

    public String getTipMsg() {
        return tipMsg;
    }

    public void setTipMsg(String tipMsg) {
        this.tipMsg = tipMsg;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public YunduoCC getCc() {
        return cc;
    }

    public void setCc(YunduoCC cc) {
        this.cc = cc;
    }

    public YunduoBlvs getBlvs() {
        return blvs;
    }

    public void setBlvs(YunduoBlvs blvs) {
        this.blvs = blvs;
    }

    public String getImgHost() {
        return imgHost;
    }

    public void setImgHost(String imgHost) {
        this.imgHost = imgHost;
    }

}
