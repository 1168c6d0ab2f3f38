/*
 * Binds a HomeTeacherBean into a card with avatar, name, rating, course count and student count,
 * and opens the teacher detail screen on tap. Both the two-column and the three-column home views
 * use this adapter with different item layouts, so each of those layouts must contain every view
 * id looked up here.
 */
package com.dravadex.norbedex.view.activity.teacher.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.necer.R;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.data.ModeController;

public class HomeTeacherMode2Adapter extends BaseQuickAdapter<HomeTeacherBean, BaseViewHolder> {

    static String YDHXSTRING = "Example Corp";

    public HomeTeacherMode2Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTeacherBean item) {

        ImageView imageView = helper.getView(R.id.image);
        RatingBar ratingBar = helper.getView(com.yunduo.video.R.id.rating_bar);

        GlideApp.with(mContext).load(item.getHeadpicUrl())
                .error(item.getDefaultImage())
                .into(imageView);

        // %s renders each long count as decimal text, so courseNum 12 and stuNum 340 give 已开12课
        // and 学员340人.
        helper.setText(com.yunduo.video.R.id.tv_name, item.getName())
                .setText(cn.hungbot.mingdegk.edu.R.id.tv_course_num, String.format("已开%s课", item.getCourseNum()))
                .setText(cn.hungbot.mingdegk.edu.R.id.tv_student_num, String.format("学员%s人", item.getStuNum()));
        ratingBar.setRating(item.getTheacherScore());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModeController.startFamousTeacherDetailActivity(mContext, item.getId());
            }
        });

    }
}
