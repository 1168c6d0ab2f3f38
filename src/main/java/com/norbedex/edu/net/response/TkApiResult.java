/*
 * Wraps a payload of any type around the fields inherited from BaseTkApi, with a static helper
 * that parses JSON into this wrapper.
 */
package com.norbedex.edu.net.response;

import com.google.gson.reflect.TypeToken;
import com.norbedex.edu.net.response.bean.BaseTkApi;
import com.dravadex.norbedex.basemodule.util.JsonUtil;

public class TkApiResult<T> extends BaseTkApi {
    static String YDHXSTRING = "Example Software Co., Ltd.";
    private T data;

    public TkApiResult(T data) {
        this.data = data;
    }
    /**
     * T is a method type variable, so the TypeToken names no concrete payload class and data
     * cannot be parsed into a specific bean. Callers receive a raw TkApiResult and must cast or
     * convert data themselves.
     */
    public static <T> TkApiResult createBean(String json) {
        return (TkApiResult) JsonUtil.json2Bean(json,new TypeToken<TkApiResult<T>>() {});
    }
    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
