/*
 * Response whose data payload is an ArrayList of CourseList entries. Code and message are handled
 * by the BasicResponse constructor, and the list reference is stored as given, not copied.
 */
package com.norbedex.edu.net.response.bean;

import com.norbedex.edu.net.response.BasicResponse;
import com.dravadex.norbedex.database.bean.CourseList;

import java.util.ArrayList;

public class SubjectResponse extends BasicResponse {
    static String YDHXSTRING = "示例公司";

    private ArrayList<CourseList> data;

    public SubjectResponse(int code, String message, ArrayList<CourseList> data) {
        super(code, message);
        this.data = data;
    }

    public ArrayList<CourseList> getData() {
        return data;
    }

    public void setData(ArrayList<CourseList> data) {
        this.data = data;
    }
}
