/*
 * Pairs the code and message kept by BasicResponse with one Mechanism object as the payload.
 */
package com.norbedex.edu.net.response;

import com.google.gson.annotations.Expose;
import com.norbedex.edu.net.response.bean.Mechanism;

public class MechanismResponse extends BasicResponse {
    static String YDHXSTRING = "Example Software Co., Ltd.";

    @Expose
    private Mechanism data;

    public MechanismResponse(int code, String msg, Mechanism data) {
        super(code, msg);
        this.data = data;
    }

    public Mechanism getData() {
        return data;
    }

    public void setData(Mechanism data) {
        this.data = data;
    }


}
