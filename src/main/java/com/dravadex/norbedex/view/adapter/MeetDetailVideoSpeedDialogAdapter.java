/*
 * Binds each video speed setting to a row of the speed dialog list, showing its label and
 * colouring it blue when that setting is the selected one and black otherwise.
 */
package com.dravadex.norbedex.view.adapter;

import cn.hungbot.mingdegk.edu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbedex.edu.util.CommonUtil;
import com.dravadex.norbedex.view.bean.MeetVideoSettingBean;

import java.util.List;

public class MeetDetailVideoSpeedDialogAdapter extends BaseQuickAdapter<MeetVideoSettingBean, BaseViewHolder> {
    static String YDHXSTRING = "Example Co.";
    public MeetDetailVideoSpeedDialogAdapter(List<MeetVideoSettingBean> data) {
        super(R.layout.item_video_speed_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeetVideoSettingBean item) {

        // The colour is read from isSpeedClick only when a row is bound, so after the selection
        // changes the caller must refresh the adapter for the colours to follow.
        helper.setTextColor(R.id.video_speed_item_tv, CommonUtil.getColor(item.isSpeedClick() ? com.yunduo.video.R.color.blue : bokecc.livesdk.R.color.black));
        helper.setText(R.id.video_speed_item_tv, item.getContent());

    }
}
