/*
 * Pairs the code and message kept by BasicResponse with a list of category entries as the response
 * payload.
 */
package com.norbedex.edu.net.response;

import com.norbedex.edu.net.response.bean.CategoryBean;

import java.util.List;

public class CategoryResponse extends BasicResponse {
    static String YDHXSTRING = "Example Software Co., Ltd.";

    /**
     * The constructor and setter store the given list reference as is, so a null or a list edited
     * elsewhere shows up here.
     */
    private List<CategoryBean> data;

    public CategoryResponse(int code, String msg, List<CategoryBean> data) {
        super(code, msg);
        this.data = data;
    }

    public List<CategoryBean> getData() {
        return data;
    }

    public void setData(List<CategoryBean> data) {
        this.data = data;
    }
}
