/*
 * Keeps one string id, set by the constructor and read through getQsid.
 */
package com.norbedex.edu.view.event;

public class CourseQSEvent {
    static String YDHXSTRING = "Example Company";
    String qsid;
    public String getQsid() {
        return qsid;
    }

    public CourseQSEvent(String id) {
        qsid = id;
    }
}
