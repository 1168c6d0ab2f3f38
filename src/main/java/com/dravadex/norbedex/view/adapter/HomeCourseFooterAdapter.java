/*
 * Binds a sectioned list of course packages to header rows and package cards. The card's status
 * view depends on the type set through setType. The show type displays a price or free label for
 * sell type 0. The my-packages type displays learning progress. The favorites type turns the view
 * into a throttled "cancel favorite" button that reports the row's position to the
 * FavorClickListener. The agreement link appears only when both the package and the adapter allow
 * it. setType, setVisAgreement and setViewClickListener change what later binds produce, so call
 * them before the rows are bound, or refresh the rows afterwards.
 */
package com.dravadex.norbedex.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.orhanobut.logger.Logger;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.net.response.bean.CoursePackageBean;
import com.norbedex.edu.net.response.bean.CoursePackageBeanSection;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.TextViewUtils;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.view.widget.ImageTextView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 课程包样式
 */
public class HomeCourseFooterAdapter extends BaseSectionQuickAdapter<CoursePackageBeanSection, BaseViewHolder> {
    Context context;
    //点击取消收藏点击回调
    FavorClickListener listener;

    public void setVisAgreement(boolean visAgreement) {
        this.visAgreement = visAgreement;
    }

    public int mStatus = 0;

    /**
     * Starts false, so the agreement row stays hidden until setVisAgreement(true) is called.
     */
    boolean visAgreement = false;
    int type = TYPE_SHOW_COURSEPACKAGE;
    int home_space;
    int home_bottom_space;
    static String YDHXSTRING = "示例公司";

    /**
     * These are the values setType expects, and convert branches on them. Any other value skips
     * all three branches and leaves the status view as it was.
     */
    public static final int TYPE_SHOW_COURSEPACKAGE = 1001;//展示课程包
    public static final int TYPE_MYCOURSEPACKAGE = 1002;//我的课程包
    public static final int TYPE_FAVORITE_COURSEPACKAGE = 1003;//收藏课程包

    public HomeCourseFooterAdapter(Context context,
                                   int layoutResId,
                                   int sectionHeadResId,
                                   List<CoursePackageBeanSection> data) {
        super(layoutResId, sectionHeadResId, data);
        this.context = context;
        home_space = (int) context.getResources().getDimension(R.dimen.home_space);
        home_bottom_space = (int) context.getResources().getDimension(R.dimen.home_bottom_space);
        // The constructor always starts in package-display mode, whatever the field initializer
        // holds.
        type = TYPE_SHOW_COURSEPACKAGE;
    }

    /**
     * The listener may be left null. The click handler checks it at click time, so a listener set
     * after binding still receives clicks.
     */
    public void setViewClickListener(FavorClickListener listener) {
        this.listener = listener;
    }

    public void setmStatus(int status) {
        this.mStatus = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    //收藏课程包_取消收藏按钮点击回调
    public interface FavorClickListener {
        /**
         * pos is the adapter position read when the row is clicked, so it counts section header
         * rows too.
         */
        void onClick(int pos);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, CoursePackageBeanSection item) {
        // The header title comes from the section header. Taps on "more" are routed to the
        // adapter's item-child click listener.
        helper.setText(R.id.item_home_title_name, item.header);
        helper.addOnClickListener(R.id.item_home_title_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursePackageBeanSection item) {
        CoursePackageBean beanData = item.t;
        ImageView item_course_image = helper.getView(R.id.item_course_image);
        TextView item_home_title_name = helper.getView(R.id.item_home_title_name);
        TextView item_course_people = helper.getView(R.id.item_course_people);
        ImageTextView course_free = helper.getView(R.id.item_course_free);
        TextView item_course_count = helper.getView(R.id.item_course_count);
        LinearLayout itemContract = helper.getView(R.id.item_course_agreement);
        // Both the package's showProtocol and the adapter-wide visAgreement must be true.
        // Otherwise the row is GONE and takes no space.
        itemContract.setVisibility(beanData.isShowProtocol() && visAgreement ? View.VISIBLE : View.GONE);
        // Registers the agreement view so its taps reach the adapter's item-child click listener.
        helper.addOnClickListener(R.id.item_course_agreement);


        FrameLayout checkLayout = helper.getView(R.id.item_course_check_layout);
        CheckBox checkBox = helper.getView(R.id.item_course_check);



        TextViewUtils.setText(item_home_title_name, beanData.getName());
        // Missing counts are treated as 0, so base 80 with no buy count shows "80".
        int baseNum = CheckUtil.isNotEmpty(beanData.getBaseNums()) ? beanData.getBaseNums() : 0;
        int buyNum = CheckUtil.isNotEmpty(beanData.getBuyNums()) ? beanData.getBuyNums() : 0;
        int maxNum = baseNum + buyNum;//报名人数(购买人数 + 初始化人数)
        TextViewUtils.setText(item_course_people, String.valueOf(maxNum));

        // The cover value passes through CommonUtil.getImageUrl before loading. The default image
        // covers both loading and failure.
        GlideApp.with(context).load(CommonUtil.getImageUrl(beanData.getCover()))
                .placeholder(R.mipmap.img_default).error(R.mipmap.img_default).into(item_course_image);

        // For example, 3 stages and 12 class types produce "阶段 3 | 课程 12".
        TextViewUtils.setText(item_course_count, "阶段 " + beanData.getStageCount() + " | 课程 " + beanData.getClassTypeCount());

        // A price is written only for sell type 0. For any other sell type, this view is cleared
        // here.
        if (type == TYPE_SHOW_COURSEPACKAGE) {//课程包展示页面//课程包页面
            if (beanData.getSellType() == 0) {
                //免费
                if (beanData.getRealPrice() == 0) {
                    // A real price of exactly 0 shows the free label in blue. Any other price is
                    // formatted in yuan and shown in red.
                    course_free.setText("免费");
                    course_free.setTextColor(CommonUtil.getColor(com.yunduo.video.R.color.blue));
                } else {
                    course_free.setText("￥" + CommonUtil.covertYuanToString(beanData.getRealPrice()));
                    course_free.setTextColor(CommonUtil.getColor(com.yunduo.video.R.color.red));
                }
            } else {
                course_free.setText("");
            }
        } else if (type == TYPE_MYCOURSEPACKAGE) {//我的课程包
            // For example, a progress value of 45 shows "学习进度：45%" in red.
            course_free.setText("学习进度：" + beanData.getClassPackageLearnPercent() + "%");
            course_free.setTextColor(CommonUtil.getColor(com.yunduo.video.R.color.red));
        } else if (type == TYPE_FAVORITE_COURSEPACKAGE){//我的课程包收藏
            // The click handler reads the position again at click time.
            int position = helper.getAdapterPosition();
            // Logs the position as it stands at bind time. It is only diagnostic.
            Logger.d("取消收藏:"+position);
            Drawable drawable = context.getResources().getDrawable(R.mipmap.pitchon);
            // A check icon is placed to the left of the "cancel favorite" text.
            course_free.setDrawableLeft(drawable);
            course_free.setText("取消收藏");
            course_free.setTextColor(CommonUtil.getColor(com.gensee.demo.R.color.gray_four));
            //取消收藏点击，500ms 内只响应一次
            RxView.clicks(course_free)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // If the row has left the adapter by click time, getAdapterPosition
                            // returns RecyclerView.NO_POSITION (-1), and that value is passed on.
                            if (CheckUtil.isNotEmpty(listener)) {
                                listener.onClick(helper.getAdapterPosition());
                            }
                        }
                    });
        }

    }
}
