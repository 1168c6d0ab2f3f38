/*
 * Binds a two-level expandable list into a RecyclerView: level-0 rows are StageAndClassTypesBean
 * stages and level-1 rows are CourseBean courses. A stage row shows its title with the number of
 * class types, then either a learning-progress bar (if bought) or a price or sale status. When a
 * stage has sub-items, tapping the row expands or collapses it through the base adapter. Course
 * rows are padded into two columns and show a cover, a price or learned percentage, and a type
 * name. The pixel sizes and arrow drawables are resolved once in the constructor and reused on
 * every bind. Buy taps go back to the owning fragment, and course taps open the course detail with
 * the package id given at construction.
 */
package com.dravadex.norbedex.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.data.ModeController;
import com.norbedex.edu.net.response.bean.CourseBean;
import com.norbedex.edu.net.response.bean.StageAndClassTypesBean;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.TextViewUtils;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.view.fragment.coursePackage.CoursePackageStageFragment;

import java.util.List;

/**
 * 课程套餐
 */
public class ExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    static String YDHXSTRING = "示例机构";

    /**
     * Every item's type must be TYPE_LEVEL_0 or TYPE_LEVEL_1, because convert casts each item to
     * the bean that matches its type; both layouts are registered here before any bind happens.
     */
    public ExpandableItemAdapter(Context context, List<MultiItemEntity> data, CoursePackageStageFragment fragment, int pkgId) {
        super(data);
        addItemType(ExpandableItemAdapter.TYPE_LEVEL_0, R.layout.item_lv0);
        addItemType(ExpandableItemAdapter.TYPE_LEVEL_1, R.layout.item_lv1);
        this.context = context;
        this.fragment = fragment;
        this.pkgId = pkgId;

        // getDimension returns pixels for the current density as a float, and the cast truncates
        // it, so 16.5px becomes 16.
        home_space = (int) context.getResources().getDimension(R.dimen.home_space);
        home_bottom_space = (int) context.getResources().getDimension(R.dimen.home_bottom_space);

        show = context.getResources().getDrawable(R.mipmap.xigrig_up);
        hide = context.getResources().getDrawable(R.mipmap.xigrig_down);

        // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set
        // here; without them the arrow would have zero size and not show.
        show.setBounds(0, 0, show.getMinimumWidth(), show.getMinimumHeight());
        hide.setBounds(0, 0, hide.getMinimumWidth(), hide.getMinimumHeight());
    }

    Context context;
    int pkgId;
    int home_space;
    int home_bottom_space;
    private Drawable show, hide;
    CoursePackageStageFragment fragment;

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        // The view type decides which bean the item is cast to, so an item whose type doesn't
        // match its class would throw ClassCastException here.
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                final int adapterPosition = holder.getAdapterPosition();
                StageAndClassTypesBean sb = (StageAndClassTypesBean) item;
                TextView tvType = holder.getView(R.id.item_course_type_name);
                TextView tv_state = holder.getView(R.id.tv_pay_state);
                TextView tv_free = holder.getView(R.id.item_course_free);

                // The top spacer is hidden only on the first row. The bottom spacer shows only
                // while the stage is collapsed, so an expanded stage runs straight into its course
                // rows.
                holder.setVisible(R.id.view_header_space, adapterPosition != 0);
                holder.setVisible(R.id.view_footer_space, !sb.isExpanded());
                // isBuy == 1 swaps the buy area for the progress area; any other value shows the
                // buy area and removes the progress area from layout.
                if (sb.getIsBuy() == 1) {
                    holder.setVisible(R.id.li_buy, false);
                    holder.setVisible(R.id.li_percent, true);
                    final RoundCornerProgressBar progressbar = holder.getView(R.id.roundcornerprogressbar);
                    progressbar.setMax(100);


                    // A null or non-numeric percent is caught and leaves 0. For example, "45.5"
                    // sets the bar to 45 but shows "45.5%", a missing value shows "0.0%", and "60"
                    // shows "60.0%".
                    double ctLearnCount = 0;
                    try {
                        ctLearnCount = Double.parseDouble(sb.getStageLearnPercent());
                    } catch (Exception e) {

                    }
                    ;

                    progressbar.setProgress((int) ctLearnCount);
                    //百分比
                    holder.setText(R.id.tv_percent, ctLearnCount + "%");
                } else {
                    holder.setVisible(R.id.li_buy, true);
                    holder.setGone(R.id.li_percent, false);
                }

                Drawable drawable = null;

                // The arrow and the toggle listener are only set up when there are children.
                // Expanded shows the up arrow and collapsed shows the down arrow.
                if (sb.hasSubItem()) {
                    drawable = sb.isExpanded() ? show : hide;
                    holder.getView(R.id.li_all).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read at click time, not from the bound
                            // adapterPosition, because expanding or collapsing an earlier stage
                            // inserts or removes rows and shifts this row's position.
                            int pos = holder.getAdapterPosition();
                            if (sb.isExpanded()) {
                                ExpandableItemAdapter.this.collapse(pos);
                            } else {
                                ExpandableItemAdapter.this.expand(pos);
                            }
                        }
                    });

                } else {
                    // The listener is cleared so that a recycled view, last bound to a stage with
                    // children, cannot toggle a stage that has none.
                    holder.getView(R.id.li_all).setOnClickListener(null);
                }

                TextViewUtils.setText(tvType, sb.getTitle());
                // A null or empty class-type list counts as 0. A title "Stage A" with 3 class
                // types renders "Stage A (共3课程)", with the count smaller and grey.
                int classTypeLength = 0;
                if (CheckUtil.isNotEmpty(sb.getClassTypes()))
                    classTypeLength = sb.getClassTypes().size();

                SpanUtils spanUtils = new SpanUtils();
                spanUtils.append(sb.getTitle() + " ").setForegroundColor(context.getResources().getColor(R.color.black_2a))
                        .append("(共" + classTypeLength + "课程)").setFontSize(11, true).setForegroundColor(context.getResources().getColor(R.color.gray_four));

                tvType.setText(spanUtils.create());

                // The arrow goes on the right; drawable stays null when there are no sub-items,
                // which removes any arrow left from a previous bind.
                tvType.setCompoundDrawables(null, null, drawable, null);
                // 发布状态
                if (sb.getPublishStatus().equalsIgnoreCase("ALLOW_SALE")) {
                    // 允许单卖
                    holder.setVisible(R.id.tv_pay_state, sb.getIsBuy() == 0);
                    // 免费
                    if (sb.getRealPrice() == 0) {
                        // realPrice 0 shows the free label; any other value is shown as yuan using
                        // CommonUtil.covertYuanToString.
                        tv_free.setText("免费");
                        tv_free.setTextColor(CommonUtil.getColor(R.color.free_color));
                    }
                    else {
                        tv_free.setText("￥" + CommonUtil.covertYuanToString(sb.getRealPrice()));
                        tv_free.setTextColor(CommonUtil.getColor(R.color.price_color));
                    }
                } else if (sb.getPublishStatus().equalsIgnoreCase("NOT_ALLOW_SALE")) {// 不允许单卖
                    // Stages that may not be sold alone, or whose sale has stopped, hide the buy
                    // button and show a grey status text in the price slot.
                    tv_state.setVisibility(View.GONE);
                    tv_free.setText("不单独售卖");
                    tv_free.setTextColor(CommonUtil.getColor(R.color.gray_four));
                } else if (sb.getPublishStatus().equalsIgnoreCase("STOP_SALE")) {// 停止
                    tv_state.setVisibility(View.GONE);
                    tv_free.setText("停止售卖");
                    tv_free.setTextColor(CommonUtil.getColor(R.color.gray_four));
                }

                // The listener is attached on every bind; it can only fire while the button is
                // visible, and it hands the whole stage bean to the fragment's purchase flow.
                tv_state.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fragment.buyStageAndClassTypes(sb);

                    }
                });

                break;
            case TYPE_LEVEL_1:
                final CourseBean cb = (CourseBean) item;

                LinearLayout root = holder.getView(R.id.item_course_root);

                TextView tvPrice = holder.getView(R.id.item_course_free);
                ImageView ivCover = holder.getView(R.id.item_course_image);
                TextView tvPayState = holder.getView(R.id.tv_pay_state);

                // getPostion picks the column. An even value gets half padding on the left and
                // full padding on the right, and an odd value the reverse. With home_space 15,
                // that is 7 and 15.
                if (cb.getPostion() % 2 == 0) {
                    root.setPadding((int) (home_space / 2.0), 0, home_space, home_bottom_space);
                } else {
                    root.setPadding(home_space, 0, (int) (home_space / 2.0), home_bottom_space);
                }

                holder.setText(R.id.item_course_name, cb.getName());

                // Same parsing as the stage row: an unparsable count stays 0 and is displayed as
                // "0.0".
                double ctLearnCount = 0;
                try {
                    ctLearnCount = Double.parseDouble(cb.getCtLearnCount());
                } catch (Exception e) {

                }
                ;

                // A valid purchase shows the learned percentage. Otherwise, sellType 0 shows the
                // price or "free", and any other sellType clears the text.
                if (cb.isValidBuy()) {
                    tvPrice.setText("已学：" + ctLearnCount + "%");
                    tvPrice.setTextColor(CommonUtil.getColor(R.color.blue));

                } else {
                    // 允许单卖
                    if (cb.getSellType() == 0) {
                        // 免费
                        if (cb.getRealPrice() == 0) {
                            tvPrice.setText("免费");
                            tvPrice.setTextColor(CommonUtil.getColor(R.color.free_color));
                        }
                        else {
                            tvPrice.setText("￥" + CommonUtil.covertYuanToString(cb.getRealPrice()));
                            tvPrice.setTextColor(CommonUtil.getColor(R.color.price_color));
                        }
                    } else {
                        tvPrice.setText("");
                    }
                }
                holder.setText(R.id.tv_pay_state, cb.getTypeName());

                // The default image shows while loading and also when loading fails.
                GlideApp.with(context).load(cb.getCover()).placeholder(R.mipmap.img_default).error(R.mipmap.img_default).into(ivCover);

                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the detail for the package this adapter was built with plus the
                        // course's class type id.
                        ModeController.startCourseDetailActivity(pkgId, cb.getClassTypeId());
                    }
                });
                break;
        }
    }

    /**
     * These match the values the items' getItemType must return, and they are the keys used by
     * addItemType in the constructor.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

}
