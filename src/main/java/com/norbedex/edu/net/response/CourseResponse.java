/*
 * Pairs the code and message kept by BasicResponse with a list of course entries as the payload.
 */
package com.norbedex.edu.net.response;

import com.google.gson.annotations.Expose;
import com.norbedex.edu.net.response.bean.CourseBean;

import java.util.ArrayList;

public class CourseResponse extends BasicResponse {
    static String YDHXSTRING = "Example Software Co., Ltd.";
    @Expose
    private ArrayList<CourseBean> data;

    public CourseResponse(int code, String msg, ArrayList<CourseBean> data) {
        super(code, msg);
        this.data = data;
    }

    public ArrayList<CourseBean> getData() {
        return data;
    }

    public void setData(ArrayList<CourseBean> data) {
        this.data = data;
    }
}
