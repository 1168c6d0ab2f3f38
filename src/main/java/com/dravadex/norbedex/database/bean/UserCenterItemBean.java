package com.dravadex.norbedex.database.bean;

/**
 * An entry of the user centre's service list: its code and whether it is switched on.
 */
public class UserCenterItemBean {
    private String code;
    private boolean status;

    public String getCode() {
        return code;
    }

    public boolean getStatus() {
        return status;
    }
}
