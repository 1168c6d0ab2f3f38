/*
 * Binds the teacher timeline posts and handles the like toggle. convert fills in the name, time,
 * content, like and comment counts, the avatar and an image grid, sets the like icon from
 * hasSupport, and attaches a click listener that passes the row's item and views to support.
 * support sends the toggle to the server only for a logged-in user whose context implements
 * IProgressDialog. On success it updates the bean's count and flag, refreshes the count text and
 * icon, and plays one of two scale animations. A user id of zero or less goes to the login route
 * instead.
 */
package com.dravadex.norbedex.view.activity.teacher.adapter;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.net.NetManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.necer.R;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.subsciber.ApiSubscriber;
import com.norbedex.edu.net.subsciber.IProgressDialog;
import com.norbedex.edu.util.CommonUtil;
import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.router.ARouterUtils;
import com.dravadex.norbedex.view.activity.teacher.bean.TeacherTimelineBean;
import com.dravadex.norbedex.view.activity.teacher.view.GridImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeacherTimeLineAdapter extends BaseQuickAdapter<TeacherTimelineBean, BaseViewHolder> {
    static String YDHXSTRING= "Example Company";

    public TeacherTimeLineAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherTimelineBean item) {
        CircleImageView head = helper.getView(R.id.image);
        TextView likes = helper.getView(cn.hungbot.mingdegk.edu.R.id.tv_likes);
        ImageView likeImage = helper.getView(cn.hungbot.mingdegk.edu.R.id.img_like);

        helper.setText(com.yunduo.video.R.id.tv_name, item.getTeaherName())
                .setText(com.yunduo.video.R.id.tv_date, item.getPublishTime())
                .setText(cn.hungbot.mingdegk.edu.R.id.tv_comment, item.getContent())
                .setText(cn.hungbot.mingdegk.edu.R.id.tv_likes, item.getSupportNum())
                .setText(cn.hungbot.mingdegk.edu.R.id.tv_msgs, item.getCommentsNum());

        GlideApp.with(mContext).load(CommonUtil.getImageUrl(item.getHeadpicUrl()))
                .error(item.getDefaultImage())
                .into(head);

        GridImageView gridImageView = helper.getView(cn.hungbot.mingdegk.edu.R.id.image_grid);
        gridImageView.setImages(item.getImages(), false);
        likes.setText(item.getSupportNum());
        likeImage.setImageResource(item.hasSupport() ?
                cn.hungbot.mingdegk.edu.R.mipmap.icon_likes_selected : cn.hungbot.mingdegk.edu.R.mipmap.icon_likes_unselected);
        // The listener is set again on each bind and replaces the one left by the item that last
        // used this recycled view, so a tap always acts on the item shown.
        likeImage.setOnClickListener(v -> support(item,likes,likeImage));
    }

    private void support(TeacherTimelineBean item,TextView likes,ImageView likeImage) {
        long userId = Setting.getInstance().getUserId();
        // type is captured before the request; 1 means the post was already liked at tap time, so
        // this tap is an unlike.
        int type = item.hasSupport() ? 1 : 0;
        if(userId > 0) {
            JsonObject params = BasicBean.newInstanceIncludeMore(YunApplation.context);
            params.addProperty("token", Setting.getInstance().getToken());
            params.addProperty("statusId",item.getId());
            params.addProperty("replayType",0);
            // flag is the inverse of type: 1 asks to add a like and 0 to remove one. For example,
            // an unliked post gives type 0 and sends flag 1.
            params.addProperty("flag",type == 1 ? 0 : 1);
            params.addProperty("userId",userId);

            // ApiSubscriber takes the context as its IProgressDialog, so the request is sent only
            // when the host context implements it; otherwise a logged-in user's tap sends nothing.
            if(mContext instanceof IProgressDialog) {
                NetManager.getApiDataFirstNet("teacher/addsupportOrcomment",params)
                        .subscribe(new ApiSubscriber<String>((IProgressDialog)mContext) {
                            @Override
                            protected void onHandleSuccess(String s) {
                                // The result is decided from the type captured at tap time, not
                                // from the bean's state when the response arrives.
                                boolean isDismiss = type == 1;
                                int res = isDismiss ? cn.hungbot.mingdegk.edu.R.mipmap.icon_likes_unselected : cn.hungbot.mingdegk.edu.R.mipmap.icon_likes_selected;
                                // The count moves by one in the matching direction, for example
                                // from 5 to 4 on an unlike, and the text is then refreshed from
                                // the bean.
                                item.addSupportNum(isDismiss ? -1 : 1);
                                likes.setText(item.getSupportNum());
                                likeImage.setImageResource(res);
                                if(!isDismiss) {
                                    animationAdd(likeImage);
                                } else {
                                    animationCancel(likeImage);
                                }
                                // The stored flag flips: 1 becomes 0 and any other value becomes
                                // 1, alongside the count change above.
                                item.setFlagNum(item.getFlagNum() == 1 ? 0 : 1);

                            }
                        });
            }
        } else {
            // A user id of zero or less counts as not logged in, so the tap routes to the login
            // screen and no request is built.
            ARouterUtils.toNavigationByPath("/yd/LoginActivity");
        }
    }

    private void animationAdd(View target) {
        // Grows the icon to 1.8 times its size about its centre over 500 ms; fillAfter is not set,
        // so the view returns to normal size when the animation ends.
        ScaleAnimation animation = new ScaleAnimation(1f, 1.8f, 1f, 1.8f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        animation.setDuration(500);
        target.startAnimation(animation);
    }

    private void animationCancel(View target) {
        // A smaller 1.3 times pulse over 400 ms marks an unlike, so it looks different from the
        // larger like animation.
        ScaleAnimation animation = new ScaleAnimation(1f, 1.3f, 1f, 1.3f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        animation.setDuration(400);
        target.startAnimation(animation);
    }
}
