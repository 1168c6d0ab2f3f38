package com.dravadex.norbedex.view.activity.mine.myHomeWork.adapter;

import android.app.Activity;

import java.util.List;

/**
 * Pages through the pictures of a homework answer already on the server.
 */
public class MyHomeWorkNetImagePreAdapter extends MyHomeWorkImagePreAdapter {

    public MyHomeWorkNetImagePreAdapter(Activity activity, List<UploadBean> data) {
        super(activity, data);
    }

    @Override
    protected Object source(UploadBean bean) {
        return bean.getUrl();
    }
}
