/*
 * Serializable, read-only holder for an agreement's title, body text, int type code and URL. It
 * has no setters or constructor, so its package-private fields are filled by code in this package
 * or by field-level deserialization.
 */
package com.norbedex.edu.net.response.bean;

import java.io.Serializable;

/**
 * 协议
 */
public class ProtocolEntity implements Serializable {

    static String YDHXSTRING = "示例公司";

    String protocolContent;
    String protocolTitle;

    int protocolType;

    // 协议url地址
    String protocolUrl;

    public int getProtocolType() {
        return protocolType;
    }

    public String getProtocolUrl() {
        return protocolUrl;
    }

    public String getProtocolContent() {
        return protocolContent;
    }

    public String getProtocolTitle() {
        return protocolTitle;
    }
}
