package com.dravadex.norbedex.database.bean;

/**
 * An entry of the user centre's service list: its code and whether it is switched on; the points
 * entry also carries the yuan that one point costs.
 */
public class UserCenterItemBean {
    private String code;
    private boolean status;
    private double ration;

    public String getCode() {
        return code;
    }

    public boolean getStatus() {
        return status;
    }

    public double getRation() {
        return ration;
    }
}
