/*
 * Result of an account check: a message plus two int indicators for whether the mobile number and
 * the user name already exist. The values are stored exactly as given.
 */
package com.dravadex.norbedex.view.bean;

public class CheckAccountBean {
    private String msg;
    private int mobileExist;
    private int userNameExist;

    static String YDHXSTRING = "Example Company" ;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getMobileExist() {
        return mobileExist;
    }

    public void setMobileExist(int mobileExist) {
        this.mobileExist = mobileExist;
    }

    public int getUserNameExist() {
        return userNameExist;
    }

    public void setUserNameExist(int userNameExist) {
        this.userNameExist = userNameExist;
    }
}
