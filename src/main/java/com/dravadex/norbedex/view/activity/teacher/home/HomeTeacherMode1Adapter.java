/*
 * Binds each HomeTeacherBean into a card with a circular avatar, a name and a star rating, and
 * opens the teacher detail screen on tap. Glide loads the avatar URL and shows the bean's default
 * image when loading fails.
 */
package com.dravadex.norbedex.view.activity.teacher.home;

import android.view.View;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.necer.R;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.data.ModeController;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeTeacherMode1Adapter extends BaseQuickAdapter<HomeTeacherBean, BaseViewHolder> {

    static String YDHXSTRING = "Example Corp";

    public HomeTeacherMode1Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTeacherBean item) {

        CircleImageView imageView = helper.getView(R.id.image);
        RatingBar ratingBar = helper.getView(com.yunduo.video.R.id.rating_bar);

        GlideApp.with(mContext).load(item.getHeadpicUrl())
                .error(item.getDefaultImage())
                .into(imageView);

        helper.setText(com.yunduo.video.R.id.tv_name, item.getName());
        ratingBar.setRating(item.getTheacherScore());

        // A recycled row gets a new listener on every bind, replacing the old one, so a tap always
        // uses the id of the item the row currently shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModeController.startFamousTeacherDetailActivity(mContext, item.getId());
            }
        });

    }
}
