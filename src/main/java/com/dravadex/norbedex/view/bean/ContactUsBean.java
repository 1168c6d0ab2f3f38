/*
 * Holds four contact strings, phone, QQ, WX and WeiBo, each null until set.
 */
package com.dravadex.norbedex.view.bean;

public class ContactUsBean {
    static String YDHXSTRING = "Example Company" ;
    String phone;
    String QQ;
    String WX;
    String WeiBo;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getQQ() {
        return QQ;
    }

    public void setQQ(String QQ) {
        this.QQ = QQ;
    }

    public String getWX() {
        return WX;
    }

    public void setWX(String WX) {
        this.WX = WX;
    }

    public String getWeiBo() {
        return WeiBo;
    }

    /**
     * The parameter differs from the field only in letter case, so the plain assignment still
     * writes the field.
     */
    public void setWeiBo(String weiBo) {
        WeiBo = weiBo;
    }
}
