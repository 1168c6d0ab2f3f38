/*
 * Binds a sectioned list of course packages. Header rows show only a bold title. Item rows show a
 * cover, name, stage, lesson and learner counts, a price label that depends on the mode, an
 * optional agreement row and a selection checkbox. The caller sets the mode with setType, the
 * checkbox visibility with setmStatus and the agreement row with setVisAgreement. These fields are
 * read on every bind, so a change shows only on rows bound afterwards. Checkbox changes are
 * written straight into each bean's chose flag.
 */
package com.dravadex.norbedex.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.net.response.bean.CoursePackageBean;
import com.norbedex.edu.net.response.bean.CoursePackageBeanSection;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.TextViewUtils;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.YDAutoSizeUtils;

import java.util.List;

/**
 * 课程包模块
 */

public class HomeCoursePkgMode5Adapter extends BaseSectionQuickAdapter<CoursePackageBeanSection, BaseViewHolder> {
    /**
     * The three mode constants only need to differ from one another, because convert compares type
     * against them one by one.
     */
    public static final int TYPE_SHOW_COURSEPACKAGE = 0x3E9;//课程包列表
    public static final int TYPE_MYCOURSEPACKAGE = 0x3EA;//课程包列表
    public static final int TYPE_FAVORITE_COURSEPACKAGE = 0x3EB;//收藏课程包列表
    static String YDHXSTRING = "Example Corp";

    /**
     * Any non-zero value shows the checkbox frame on every item row, and only 0 hides it.
     */
    public int mStatus = 0; // 0 代表编辑不显示multi  1 显示multi
    Context context;
    int type = TYPE_SHOW_COURSEPACKAGE;
    /**
     * The agreement row is visible only when this flag and the bean's isShowProtocol are both
     * true.
     */
    boolean visAgreement = false;
    /**
     * Used only in favorite mode. A tap on the price label is passed on only when
     * CheckUtil.isNotEmpty accepts this listener.
     */
    ViewClickListener viewClickListener;

    public void setVisAgreement(boolean visAgreement) {
        this.visAgreement = visAgreement;
    }

    public void setViewClickListener(ViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    public void setmStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 构造方法
     */
    public HomeCoursePkgMode5Adapter(Context context, List<CoursePackageBeanSection> data) {
        // The first layout is used for item rows and the second for section header rows, in the
        // order BaseSectionQuickAdapter's constructor takes them.
        super(R.layout.item_home_mode5_footer_course, R.layout.item_home_mode5_title, data);
        this.context = context;
        this.type = TYPE_SHOW_COURSEPACKAGE;
    }


    /**
     * Header rows reuse the item title view id and show only the section's header string, in bold.
     */
    @Override
    protected void convertHead(BaseViewHolder helper, CoursePackageBeanSection item) {
        TextView tvName = helper.getView(R.id.item_home_title_name);
        TextViewUtils.setTextStyle(tvName, Typeface.BOLD);
        tvName.setText(item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursePackageBeanSection item) {
        // Item rows carry their bean in the section's t field, and this cast assumes every
        // non-header section wraps a CoursePackageBean.
        CoursePackageBean courseBean = (CoursePackageBean) item.t;
        ImageView imgIcon = helper.getView(R.id.item_course_image);
        TextView tvName = helper.getView(R.id.item_home_title_name);
        TextView tvPeople = helper.getView(R.id.item_course_people);
        TextView tvPrice = helper.getView(R.id.item_course_free);
        LinearLayout llAgree = helper.getView(R.id.item_course_agreement);
        llAgree.setVisibility(courseBean.isShowProtocol() && visAgreement ? View.VISIBLE : View.GONE);
        // Registering the agreement row as a child click lets the adapter's item-child click
        // listener handle taps on it.
        helper.addOnClickListener(R.id.item_course_agreement);

        FrameLayout frameLayout = helper.getView(R.id.item_course_check_layout);
        CheckBox checkbox = helper.getView(R.id.item_course_check);
        TextViewUtils.setTextStyle(tvName, Typeface.BOLD);
        TextViewUtils.setText(tvName, courseBean.getName());
        GlideApp.with(context).load(CommonUtil.getImageUrl(courseBean.getCover())).placeholder(R.mipmap.img_default).error(R.mipmap.img_default).into(imgIcon);
        // With 3 stages, 12 lessons and 200 learners this reads " 阶段  3  |  课程 12  |  200人已学习".
        TextViewUtils.setText(tvPeople, " 阶段  " + courseBean.getStageCount() + "  |  课程 " + courseBean.getCountLesson() + "  |  " + courseBean.getTotalCount() + "人已学习");
        // The price view is written only for these three modes. With any other type it keeps
        // whatever it already shows; a sell type other than 0 clears it.
        if (type == TYPE_SHOW_COURSEPACKAGE) {
            if (courseBean.getSellType() == 0) {//收费
                // In paid mode a real price of exactly 0 shows 免费 in the free color instead of a ¥
                // amount.
                if (courseBean.getRealPrice() == 0) {
                    tvPrice.setText("免费");
                    tvPrice.setTextColor(CommonUtil.getColor(com.gensee.demo.R.color.free_color));
                } else {
                    SpanUtils price = new SpanUtils();
                    price.append("￥" + CommonUtil.covertYuanToString(courseBean.getRealPrice()))
                            .setForegroundColor(CommonUtil.getColor(R.color.price_color))
                            .setFontSize(YDAutoSizeUtils.sp2px(14))
                            .setBold();
                    // When isHideOriginalPrice is 0, the original price is appended after two
                    // spaces in smaller grey struck-through text. Any other value shows only the
                    // real price.
                    if (courseBean.getIsHideOriginalPrice() == 0) {
                        price.append("  ").append("￥" + CommonUtil.covertYuanToString(courseBean.getOriginalPrice()))
                                .setForegroundColor(CommonUtil.getColor(com.gensee.demo.R.color.gray_four))
                                .setFontSize(YDAutoSizeUtils.sp2px(12))
                                .setStrikethrough();

                    }
                    tvPrice.setText(price.create());
                }
            } else {
                tvPrice.setText("");
            }
        } else if (type == TYPE_MYCOURSEPACKAGE) {
            // In my-packages mode the label shows learning progress, so a value of 45 becomes
            // 学习进度：45%.
            tvPrice.setText("学习进度：" + courseBean.getClassPackageLearnPercent() + "%");
            tvPrice.setTextColor(CommonUtil.getColor(com.yunduo.video.R.color.blue));
        } else if (type == TYPE_FAVORITE_COURSEPACKAGE) {
            // The bounds are set by hand because setCompoundDrawables draws nothing for a drawable
            // without bounds.
            Drawable drawable = context.getResources().getDrawable(R.mipmap.pitchon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//设置边界
            tvPrice.setCompoundDrawables(drawable, null, null, null);
            tvPrice.setText("取消收藏");
            tvPrice.setTextColor(CommonUtil.getColor(com.gensee.demo.R.color.gray_four));
            // A new listener is attached on each bind and captures this row's bean, so a recycled
            // view reports the item it shows now.
            tvPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (CheckUtil.isNotEmpty(viewClickListener)) {
                        viewClickListener.onClick(courseBean);
                    }
                }
            });
        }

        if (mStatus == 0) {
            frameLayout.setVisibility(View.GONE);
        } else {
            frameLayout.setVisibility(View.VISIBLE);
        }

        // The old listener is removed first so that setChecked cannot fire a listener captured for
        // an earlier bean and overwrite that bean's chose flag.
        checkbox.setOnCheckedChangeListener(null);
        if (courseBean.isChose()) {
            checkbox.setChecked(true);
        } else {
            checkbox.setChecked(false);
        }
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                courseBean.setChose(b);
            }
        });
    }

    /**
     * Receives the bean whose cancel-favorite label was tapped in favorite mode.
     */
    public interface ViewClickListener {
        void onClick(CoursePackageBean coursePackageBean);
    }


}
