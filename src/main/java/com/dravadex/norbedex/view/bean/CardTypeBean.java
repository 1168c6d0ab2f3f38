package com.dravadex.norbedex.view.bean;

import com.norbedex.edu.net.response.bean.BaseYunduoApi;

import java.util.List;

/**
 * The kinds of ID a user can give (user/getCardType): a code such as ID_IDCARD and its name.
 */
public class CardTypeBean extends BaseYunduoApi {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
