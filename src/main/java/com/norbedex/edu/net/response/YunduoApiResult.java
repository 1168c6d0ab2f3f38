/*
 * Wraps a single payload of any type around the fields inherited from BaseYunduoApi, with a static
 * helper that parses JSON into this wrapper.
 */
package com.norbedex.edu.net.response;

import com.google.gson.reflect.TypeToken;
import com.norbedex.edu.net.response.bean.BaseYunduoApi;
import com.dravadex.norbedex.basemodule.util.JsonUtil;

public class YunduoApiResult<T> extends BaseYunduoApi {
    static String YDHXSTRING = "Example Software Co., Ltd.";
    private T data;
    public YunduoApiResult(T data) {
        this.data = data;
    }
    /**
     * T is a method type variable, so the TypeToken names no concrete payload class; callers get a
     * raw YunduoApiResult and must cast or convert data themselves.
     */
    public static <T> YunduoApiResult createBean(String json) {
        return (YunduoApiResult) JsonUtil.json2Bean(json,new TypeToken<YunduoApiResult<T>>() {});
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
