/*
 * Wraps a single long class type ID, set by the constructor and changeable with setClassTypeID;
 * nothing else is stored.
 */
package com.norbedex.edu.view.event;

public class ReplayRefreshDataEvent {
    static String YDHXSTRING = "示例企业";
    private long classTypeID;

    public ReplayRefreshDataEvent(long classTypeID) {
        this.classTypeID = classTypeID;
    }

    public long getClassTypeID() {
        return classTypeID;
    }

    public void setClassTypeID(long classTypeID) {
        this.classTypeID = classTypeID;
    }
}
