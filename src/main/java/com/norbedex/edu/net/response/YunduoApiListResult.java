package com.norbedex.edu.net.response;

import com.google.gson.reflect.TypeToken;
import com.norbedex.edu.net.response.bean.BaseYunduoApi;
import com.dravadex.norbedex.basemodule.util.JsonUtil;

import java.util.List;

/**
 * Wraps a list payload and a total count around the fields inherited from BaseYunduoApi, with a
 * static helper that parses JSON into this wrapper.
 */
public class YunduoApiListResult<T> extends BaseYunduoApi {
    static String YDHXSTRING = "Example Software Co., Ltd.";
    private List<T> data;
    private int totalCount;
    /**
     * T is a method type variable, so the TypeToken names no concrete element class and list items
     * cannot be mapped to a specific bean; callers get a raw result.
     */
    public static <T> YunduoApiListResult createBean(String json) {
        return (YunduoApiListResult) JsonUtil.json2Bean(json,new TypeToken<YunduoApiListResult<T>>() {});
    }
    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    /**
     * totalCount has a getter but no setter, so callers can read it but not change it; if never
     * set it stays 0.
     */
    public int getTotalCount() {
        return totalCount;
    }
}
