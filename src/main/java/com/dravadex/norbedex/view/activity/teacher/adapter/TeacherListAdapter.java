/*
 * Binds the famous-teacher list. For each TeacherBean, convert loads the head picture with the
 * bean's own fallback image and sets the rating stars. It then resizes the RatingBar to the height
 * of the star bitmap and fills in the name and resume. Last, it builds a grey-label, dark-number
 * summary of course and student counts and wires a throttled row click that opens the teacher
 * detail screen by id. The static setRatingBarHeight works on any RatingBar and drawable resource,
 * not only on rows of this adapter.
 */
package com.dravadex.norbedex.view.activity.teacher.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.necer.R;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.data.ModeController;
import com.norbedex.edu.util.CommonUtil;
import com.dravadex.norbedex.basemodule.util.YDAutoSizeUtils;
import com.dravadex.norbedex.view.activity.teacher.bean.TeacherBean;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class TeacherListAdapter extends BaseQuickAdapter<TeacherBean, BaseViewHolder> {
    static String YDHXSTRING= "Example Company";
    public TeacherListAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, TeacherBean item) {
        ImageView imageView = helper.getView(R.id.image);
        // The error fallback comes from the bean rather than a fixed resource, so each item
        // supplies its own placeholder.
        GlideApp.with(mContext).load(CommonUtil.getImageUrl(item.getHeadpicUrl()))
                .error(item.getDefaultImage())
                .into(imageView);
        RatingBar ratingBar =  helper.getView(cn.hungbot.mingdegk.edu.R.id.ratingbar);
        ratingBar.setRating(item.getTheacherScore());
        // The bar's layout height is reset to the pixel height of the selected-star bitmap, so the
        // row is as tall as one star image.
        setRatingBarHeight(mContext,ratingBar,cn.hungbot.mingdegk.edu.R.mipmap.stars_selected_icon);

        helper.setText(com.yunduo.video.R.id.tv_name, item.getName())
                .setText(cn.hungbot.mingdegk.edu.R.id.tv_introduce, item.getResume());

        SpanUtils sp = new SpanUtils();
        // Each append is followed by its own colour and size because SpanUtils styles only the
        // last piece. For example, 12 courses and 340 students render as a grey label, a dark
        // "12", a separator dot, a grey label and a dark "340".
        sp.append("开课").setForegroundColor(CommonUtil.getColor(cn.hungbot.mingdegk.edu.R.color.gray_93999f))
                .setFontSize(YDAutoSizeUtils.sp2px(12))
                .append("  ").append(item.getCourseNum()+"   ⋅  ").setForegroundColor(CommonUtil.getColor(cn.hungbot.mingdegk.edu.R.color.black_2a))
                .setFontSize(YDAutoSizeUtils.sp2px(12))
                .append("学员").setForegroundColor(CommonUtil.getColor(cn.hungbot.mingdegk.edu.R.color.gray_93999f))
                .setFontSize(YDAutoSizeUtils.sp2px(12))
                .append("   "+item.getStuNum()).setForegroundColor(CommonUtil.getColor(cn.hungbot.mingdegk.edu.R.color.black_2a))
                .setFontSize(YDAutoSizeUtils.sp2px(12));
        helper.setText(com.yunduo.video.R.id.tv_tips,sp.create());

        // throttleFirst lets through only the first click in each 500 ms window, so a quick double
        // tap opens the detail screen once.
        RxView.clicks(helper.getView(cn.hungbot.mingdegk.edu.R.id.root_layout))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The item captured here is the one from this bind, so the id opened
                        // belongs to the row as it was bound at that time.
                        ModeController.startFamousTeacherDetailActivity(mContext,item.getId());
                    }
                });
    }
    /**
     * 动态设置ratingbar的高度
     * @param ratingBar 需要设置的ratingbar
     */
    public static void setRatingBarHeight(Context ctx, RatingBar ratingBar, int resourceId) {
        //计算RatingBar精确高度
        Bitmap bmp = BitmapFactory.decodeResource(ctx.getResources(),
                resourceId);
        // BitmapFactory scales the decoded bitmap to the screen density, so this height is the
        // icon's on-screen pixel size; a resource that cannot be decoded as a bitmap yields null
        // here.
        int height = bmp.getHeight();
        //取得ratingbar的布局参数
        ViewGroup.LayoutParams params = ratingBar.getLayoutParams();
        // Changing the existing params keeps the width and the parent-specific fields such as
        // margins, and setLayoutParams then asks for a new layout pass.
        params.height = height;
        //重新设置ratingbar的布局参数
        ratingBar.setLayoutParams(params);
    }
}
