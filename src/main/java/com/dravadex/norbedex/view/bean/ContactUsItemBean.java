/*
 * One contact entry: its type string, an on/off switch and the value to show. openSwitch is false
 * and both strings are null until their setters run.
 */
package com.dravadex.norbedex.view.bean;

public class ContactUsItemBean {
    String contactType;
    boolean openSwitch;
    String value;
    static String YDHXSTRING = "Example Company" ;

    public String getContactType() {
        return contactType;
    }

    public void setContactType(String contactType) {
        this.contactType = contactType;
    }

    public boolean isOpenSwitch() {
        return openSwitch;
    }

    public void setOpenSwitch(boolean openSwitch) {
        this.openSwitch = openSwitch;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
