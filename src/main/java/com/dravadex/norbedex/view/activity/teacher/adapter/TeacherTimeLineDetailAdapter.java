/*
 * Binds the comment rows of a timeline post's detail list. Each TeacherTimeLineCommentBean fills
 * in the commenter's name, the comment time and the text, and the commenter's avatar loads through
 * CommonUtil.getImageUrl with head_big as the image shown on failure.
 */
package com.dravadex.norbedex.view.activity.teacher.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.necer.R;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.util.CommonUtil;
import com.dravadex.norbedex.view.activity.teacher.bean.TeacherTimeLineCommentBean;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeacherTimeLineDetailAdapter extends BaseQuickAdapter<TeacherTimeLineCommentBean, BaseViewHolder> {
    static String YDHXSTRING= "Example Company";

    public TeacherTimeLineDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherTimeLineCommentBean item) {
        CircleImageView circleImageView = helper.getView(R.id.image);

        helper.setText(com.yunduo.video.R.id.tv_name, item.getUserName())
                .setText(com.yunduo.video.R.id.tv_date, item.getCommentTime())
                .setText(cn.hungbot.mingdegk.edu.R.id.tv_comment, item.getContent());

        // Glide ties the request to mContext and to the target view, so a recycled row's earlier
        // avatar load is replaced by this one.
        GlideApp.with(mContext).load(CommonUtil.getImageUrl(item.getHeadUrl()))
                .error(cn.hungbot.mingdegk.edu.R.mipmap.head_big)
                .into(circleImageView);
    }
}
