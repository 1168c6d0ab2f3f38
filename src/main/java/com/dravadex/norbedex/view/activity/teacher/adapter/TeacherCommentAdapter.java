/*
 * Binds one teacher review row per TeacherCommentBean. BaseQuickAdapter calls convert for each
 * visible item with a recycled holder, and convert fills in the star rating, the reviewer name,
 * the date, a class-type line and the comment text, then loads the reviewer's avatar.
 */
package com.dravadex.norbedex.view.activity.teacher.adapter;

import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.necer.R;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.util.CommonUtil;
import com.dravadex.norbedex.view.activity.teacher.bean.TeacherCommentBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Locale;

public class TeacherCommentAdapter extends BaseQuickAdapter<TeacherCommentBean, BaseViewHolder> {
    static String YDHXSTRING= "Example Company";

    public TeacherCommentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherCommentBean item) {

        CircleImageView circleImageView = helper.getView(R.id.image);
        RatingBar ratingBar =helper.getView(com.yunduo.video.R.id.rating_bar);
        ratingBar.setRating(item.getAvgscore());


        helper.setText(com.yunduo.video.R.id.tv_name, item.getNickname())
                .setText(com.yunduo.video.R.id.tv_date, item.getPublicTime())
                .setText(cn.hungbot.mingdegk.edu.R.id.tv_from, String.format(Locale.CHINA,"来自: %s",item.getClassTypeName()))
                .setText(cn.hungbot.mingdegk.edu.R.id.tv_comment, item.getComment());

        // The head URL goes through CommonUtil.getImageUrl before loading, and a failed load shows
        // the bundled head_big image, so a missing avatar still fills the circle.
        GlideApp.with(mContext).load(CommonUtil.getImageUrl(item.getHeadUrl()))
                .error(cn.hungbot.mingdegk.edu.R.mipmap.head_big)
                .into(circleImageView);
    }
}
