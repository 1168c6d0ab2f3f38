/*
 * Binds cards for saved training plans, each showing a cover with rounded corners, the package
 * name and a learner count. The type and validity labels are always hidden. Taps on the favorite
 * area go to a FavorClickListener registered through setViewClickListener, along with the row's
 * adapter position.
 */
package com.dravadex.norbedex.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.net.response.bean.TrainingPlanCollectBean;
import com.norbedex.edu.util.CommonUtil;
import com.dravadex.norbedex.basemodule.ktx.Jtx;
import com.dravadex.norbedex.basemodule.util.CheckUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 收藏的培训计划
 */

public class FavoriteTrainingPlanFooterAdapter
        extends BaseQuickAdapter<TrainingPlanCollectBean, BaseViewHolder> {
    Context context;
    int home_space, home_bottom_space;
    static String YDHXSTRING = "示例机构";

    public FavoriteTrainingPlanFooterAdapter(Context context, List<TrainingPlanCollectBean> data) {
        super(R.layout.item_favorite_training_plan, data);
        this.context = context;
        home_space = (int) context.getResources().getDimension(R.dimen.home_space);
        home_bottom_space = (int) context.getResources().getDimension(R.dimen.home_bottom_space);
    }

    public int mStatus = 0;


    boolean visAgreement = false;

    public void setVisAgreement(boolean isVis) {
        visAgreement = isVis;
    }


    /**
     * The callback gets the adapter position captured when the row was bound.
     */
    public interface FavorClickListener {// 声明了我们所要定义的接口

        void onClick(int position);// 点击事件

    }

    FavorClickListener listener;

    public void setViewClickListener(FavorClickListener videoString) {
        listener = videoString;
    }

    public void setmStatus(int status) {
        this.mStatus = status;
    }

    @Override
    protected void convert(BaseViewHolder holder, final TrainingPlanCollectBean
            bean) {
        // Captured once per bind and used by the favorite-area click handler below.
        final int adapterPosition = holder.getAdapterPosition();



        // The handler is attached through Jtx on each bind. It forwards only when listener passes
        // CheckUtil.isNotEmpty, so taps before setViewClickListener do nothing.
        Jtx.singleClickListener(this, holder.getView(R.id.li_shoucang), view -> {
            if (CheckUtil.isNotEmpty(listener)) {
                listener.onClick(adapterPosition);
            }
        });

        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_type = holder.getView(R.id.item_course_type);
        SuperButton tv_num = holder.getView(R.id.item_course_num);
        ImageView ivCover = holder.getView(R.id.item_course_image);
        TextView tv_valide_time = holder.getView(R.id.tv_valide_time);

        tv_type.setVisibility(View.GONE);
        tv_valide_time.setVisibility(View.GONE);

        // The cover URL is resolved through CommonUtil.getImageUrl and drawn with 5dp corners,
        // converted to pixels with a 0 margin; the default image shows if loading fails.
        GlideApp.with(mContext).load(CommonUtil.getImageUrl(bean.getCoverUrl())).error(R.mipmap.img_default).transform(
                        new RoundedCornersTransformation(CommonUtil.dip2px(context, 5), 0))
                .into(ivCover);
        tv_name.setText(bean.getPackageName());
        // The learner text is built from baseNum and buyNum followed by the "人学习" suffix.
        tv_num.setText(bean.getBaseNum() + bean.getBuyNum() + "人学习");


    }
}
