/*
 * Shows question banks as collapsible rows, each listing its subjects as tags in a flow layout
 * capped at three lines, with a "more" control to show them all. Only one bank stays expanded:
 * expanding one sets every other bank's arrow to collapsed and refreshes the whole list. Selecting
 * a tag restyles it as checked and un-styles the previously checked tag, which is held in a field
 * shared by all rows. It then tells the fragment and marks matching subjects checked across every
 * bank. The arrow value and each subject's checked flag live in the data, so rebinding restores
 * them.
 */
package com.dravadex.norbedex.view.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.hungbot.mingdegk.edu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.DrawableUtils;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.view.bean.Tk2Bean;
import com.dravadex.norbedex.view.bean.Tk2Subject;
import com.dravadex.norbedex.view.fragment.tkTwo.YdTk2SubjectChangeFragment;
import com.dravadex.norbedex.view.widget.FlowLayout;

public class Tk2SubjectChangeAdapter extends BaseQuickAdapter<Tk2Bean, BaseViewHolder> {
    static String YDHXSTRING = "示例企业";

    /**
     * The one tag view currently styled as checked, shared across all rows; binding a checked
     * subject or clicking a tag replaces it.
     */
    TextView currentCheckView;
    private YdTk2SubjectChangeFragment mSubjectFragment;

    public Tk2SubjectChangeAdapter(YdTk2SubjectChangeFragment fragment) {
        super(R.layout.yd_tk2_subject_change_item, null);
        this.mSubjectFragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Tk2Bean item) {
        TextView name = helper.getView(R.id.yd_tk2_id_change_name);
        name.setText(item.getKbName());
        final View more = helper.getView(R.id.yd_tiku2_id_more);
        final View item_view2 = helper.getView(R.id.yd_tiku2_id_item_view);
        final FlowLayout flowLayout = (FlowLayout) helper.getView(R.id.yd_tiku2_id_item_flt);
        // The cap is reset on every bind, so a recycled row that was expanded with "more" starts
        // capped again.
        flowLayout.setMaxLine(3);
        flowLayout.setLineNum(new FlowLayout.FlowLayoutLineNum() {
            @Override
            public void getLineNum(int lineNum) {
                // A max line of -1 means uncapped, so once "more" has been tapped the control
                // stays hidden even when there are more than three lines.
                if (lineNum > 3 && flowLayout.getMaxLine() != -1) {
                    more.setVisibility(View.VISIBLE);
                } else {
                    more.setVisibility(View.GONE);
                }
            }
        });
        // Tags from the previous bind are cleared before this bank's subjects are added; otherwise
        // a recycled row would keep stale tags.
        flowLayout.removeAllViews();
        // The subject list is iterated directly, so it must not be null when a row is bound.
        for (final Tk2Subject subject : item.getSubjects()) {
            View view = LayoutInflater.from(YunApplation.context).inflate(R.layout.yd_tk2_item_subject_search_result, null);
            final TextView tvSubjectName = ((TextView) view.findViewById(R.id.item_name));
            tvSubjectName.setText(subject.getSubjectName());
            // Checked state comes from the model flags set by resetCheckStatus, so the highlight
            // survives rebinding.
            if (subject.isChecked()) {
                GradientDrawable drawable = DrawableUtils.getStrokeDrawable(com.yunduo.video.R.color.blue, 16);
                tvSubjectName.setBackground(drawable);
                tvSubjectName.setTextColor(CommonUtil.getColor(com.yunduo.video.R.color.blue));
                currentCheckView = tvSubjectName;
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GradientDrawable drawable = DrawableUtils.getStrokeDrawable(com.yunduo.video.R.color.blue, 16);
                    tvSubjectName.setBackground(drawable);
                    tvSubjectName.setTextColor(CommonUtil.getColor(com.yunduo.video.R.color.blue));
                    // The previous tag gets the default black outline and gray text back; skipping
                    // this when it is the same view keeps a re-tapped tag highlighted.
                    if (currentCheckView != null && currentCheckView != tvSubjectName) {
                        currentCheckView.setBackground(ContextCompat.getDrawable(YunApplation.context, R.drawable.yd_tk2_shape_stroke_black_16));
                        currentCheckView.setTextColor(ContextCompat.getColor(YunApplation.context, com.gensee.demo.R.color.gray_two));
                    }
                    currentCheckView = tvSubjectName;

                    // The fragment is told first, then the model flags are updated; the views were
                    // already restyled above, so no refresh is requested.
                    mSubjectFragment.onClickItem(item, subject);
                    resetCheckStatus(subject);
                }
            });
            flowLayout.addView(view);
        }
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flowLayout.setMaxLine(-1);
                flowLayout.requestLayout();
            }
        });
        final ImageView subject_arrow = helper.getView(R.id.yd_tk2_id_change_arrow);
        // An arrow value of 0 means collapsed; any other value shows the subject area with an up
        // arrow.
        if (item.getArrow() == 0) {
            item_view2.setVisibility(View.GONE);
            subject_arrow.setImageResource(R.mipmap.yd_tk2_icon_down_arrow);
        } else {
            item_view2.setVisibility(View.VISIBLE);
            subject_arrow.setImageResource(R.mipmap.yd_tk2_icon_up_arrow);
        }
        View arrow = helper.getView(R.id.yd_tk2_id_rl_arrow);
        arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getArrow() == 0) {
                    // Expanding a bank with no subjects only shows a no-result notice and leaves
                    // the bank collapsed.
                    if (CheckUtil.isEmpty(item.getSubjects())) {
                        mSubjectFragment.notice(mSubjectFragment.getContext().getString(R.string.no_result_data));
                    } else {
                        item_view2.setVisibility(View.VISIBLE);
                        item.setArrow(1);
                        subject_arrow.setImageResource(R.mipmap.yd_tk2_icon_up_arrow);
                        resetArrowStatus(item);
                    }
                } else {
                    item_view2.setVisibility(View.GONE);
                    item.setArrow(0);
                    subject_arrow.setImageResource(R.mipmap.yd_tk2_icon_down_arrow);
                }
            }
        });
    }

    /**
     * 重置科目展开箭头状态
     */
    private void resetArrowStatus(Tk2Bean item) {
        // Banks are compared by id, so every bank except the one just expanded is set to
        // collapsed, and the refresh rebinds rows to hide their subject areas.
        for (Tk2Bean bean:getData()){
            if(bean.getId()!=item.getId()){
                bean.setArrow(0);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 重置选中状态
     */
    private void resetCheckStatus(Tk2Subject subject) {
        // Matching is by subject id across all banks, so a subject id that appears under two banks
        // is checked in both; only the model flags change here.
        for (Tk2Bean bean : getData()) {
            if (CheckUtil.isNotEmpty(bean.getSubjects())) {
                for (Tk2Subject checkedItem : bean.getSubjects()) {
                    if (checkedItem.getId() == subject.getId()) {
                        checkedItem.setChecked(true);
                    } else {
                        checkedItem.setChecked(false);
                    }
                }
            }
        }
    }
}
