/*
 * Binds a HomeTeacherBean into a compact card that shows only a rounded avatar and a name, with no
 * rating or counts, and opens the teacher detail screen on tap. The fourth and fifth home modes
 * both use this adapter.
 */
package com.dravadex.norbedex.view.activity.teacher.home;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.necer.R;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.data.ModeController;

public class HomeTeacherMode4Adapter extends BaseQuickAdapter<HomeTeacherBean, BaseViewHolder> {

    static String YDHXSTRING = "Example Corp";

    public HomeTeacherMode4Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTeacherBean item) {

        RoundedImageView imageView = helper.getView(R.id.image);


        // When the avatar URL fails to load, Glide shows the drawable chosen by getDefaultImage
        // from the bean's sex field.
        GlideApp.with(mContext).load(item.getHeadpicUrl())
                .error(item.getDefaultImage())
                .into(imageView);

        helper.setText(com.yunduo.video.R.id.tv_name, item.getName());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModeController.startFamousTeacherDetailActivity(mContext, item.getId());
            }
        });

    }
}
