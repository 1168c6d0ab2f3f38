/*
 * Pairs the code and message kept by BasicResponse with the main page content as a single payload
 * object.
 */
package com.norbedex.edu.net.response;

import com.google.gson.annotations.Expose;
import com.norbedex.edu.net.response.bean.MainPageBean;

public class MainPageResponse extends BasicResponse {
    static String YDHXSTRING = "Example Software Co., Ltd.";
    @Expose
    private MainPageBean data;

    public MainPageResponse(int code, String msg, MainPageBean data) {
        super(code, msg);
        this.data = data;
    }

    public MainPageBean getData() {
        return data;
    }

    public void setData(MainPageBean data) {
        this.data = data;
    }


}
