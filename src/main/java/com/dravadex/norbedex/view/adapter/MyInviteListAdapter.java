/*
 * Renders invite reward records as rows showing the invite type label, the inviter and invitee
 * names formatted through a string resource, the creation time, and a reward line such as "代金券
 * +20".
 */
package com.dravadex.norbedex.view.adapter;

import android.app.Activity;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbedex.edu.net.response.bean.InviteMyRecordBean;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.TextViewUtils;
import com.dravadex.norbedex.basemodule.util.StringUtils;

/**
 * <p>描述：我的-邀请好友（使用） </p>
 */
public class MyInviteListAdapter extends BaseQuickAdapter<InviteMyRecordBean, BaseViewHolder> {
    /**
     * Used as the context for resolving the myinvite_name format string.
     */
    Activity activity;
     static String YDHXSTRING = "Example Corp";
    public MyInviteListAdapter(Activity mActivity) {
        super(R.layout.item_my_invite_list);
        activity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteMyRecordBean item) {
        TextView mTvInvitetype = helper.getView(R.id.tv_invitetype);
        TextView mTvInvitename = helper.getView(R.id.tv_invitename);
        TextView tvTime = helper.getView(com.yunduo.video.R.id.tv_time);
        TextView mTvIntegral = helper.getView(R.id.tv_type);

        //邀请类型
        int invitetype = item.getInviteType();
        String InviteTypes = "";
        // Types 1, 2 and 3 map to register, first purchase and course distribution, and any other
        // value leaves the label empty.
        switch (invitetype) {
            case 1:
                InviteTypes = "邀请注册";
                break;
            case 2:
                InviteTypes = "首次消费";
                break;
            case 3:
                InviteTypes = "课程分销";
                break;

            default:
                break;
        }
        TextViewUtils.setText(mTvInvitetype, InviteTypes);
        // Both names fill the placeholders of R.string.myinvite_name, inviter first and invitee
        // second.
        TextViewUtils.setText(mTvInvitename, StringUtils.getStringByKey(activity, R.string.myinvite_name, item
                .getInviteName(), item.getInviteesName()));
        TextViewUtils.setText(tvTime, item.getCreateTime());
        //积分和代金券
        StringBuffer buff = new StringBuffer();
        int type = item.getRewardType();
        // Reward type 0 is prefixed with the configured points name and type 1 with "代金券". Any
        // other type gets no prefix, so type 1 with value 20 shows "代金券 +20", and an unknown type
        // shows just "+20".
        switch (type) {
            case 0:
                buff.append(CommonUtil.getIntegralName() + " ");
                break;
            case 1:
                buff.append("代金券" + " ");

                break;
            default:

                break;
        }
        TextViewUtils.setText(mTvIntegral, buff.append("+"+item.getRewardValue()).toString());
    }
}
