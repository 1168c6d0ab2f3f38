/*
 * Binds each message to a row showing its title, tag-stripped content, a formatted creation time
 * and an unread dot, with a blue message icon on a tinted label background. Taps on the delete
 * button and the content area are registered as child clicks, so they are handled by the adapter's
 * item-child click listener.
 */
package com.dravadex.norbedex.view.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbedex.edu.data.MineSettingHelper;
import com.norbedex.edu.net.response.bean.MsgBean;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.DrawableUtils;
import com.dravadex.norbedex.basemodule.util.DateUtil;

/**
 * <p>
 * <b>文件描述：</b><br>
 * 我的消息
 */
public class MyMsgAdapter extends BaseQuickAdapter<MsgBean.DataBean, BaseViewHolder> {
     static String YDHXSTRING = "Example Corp";
    public MyMsgAdapter() {
        super(R.layout.item_mymsg_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgBean.DataBean item) {
        TextView title = helper.getView(R.id.item_msg_title);
        TextView content = helper.getView(R.id.item_msg_content);
        View labelBg = helper.getView(R.id.vg_label);
        ImageView labelIcon = helper.getView(R.id.iv_label);
        ImageView status = helper.getView(R.id.item_msg_status);
        TextView time = helper.getView(R.id.item_msg_time);
        title.setText(item.getTitle());
        // Strips tags first (non-greedy, so "<b>a</b>" leaves "a"), then fromHtml decodes entities
        // such as "&amp;".
        content.setText(Html.fromHtml(item.getContent().replaceAll("<.*?>", "")));
        // The creation time string is parsed to a Date by DateUtil and then formatted for display
        // by MineSettingHelper.
        time.setText(MineSettingHelper.getMsgShowTime(DateUtil.getDate(item.getCreateTime())));
        // A read flag of "0" marks the message unread and shows the dot. Any other value hides it
        // with INVISIBLE, so the row layout does not shift.
        if (item.getReadFlag().equals("0"))
            status.setVisibility(View.VISIBLE);
        else
            status.setVisibility(View.INVISIBLE);
        // The message icon is tinted with the blue color.
        labelIcon.setImageDrawable(DrawableUtils.getDrawable(R.mipmap.setting_message, com.yunduo.video.R.color.blue));
        CommonUtil.setGradientDrawable(labelBg, R.color.blue_t6);
        // These ids are reported through the adapter's child-click callback rather than the row's
        // item click.
        helper.addOnClickListener(R.id.tv_delete).addOnClickListener(com.necer.R.id.content);
    }
}
