/*
 * A filter panel of two rows of tappable chips laid out in FlexboxLayouts: top categories with a
 * leading 全部, and, when the open top category has sub-categories, those with their own 全部. Three
 * fields hold the state (the open parent, its sub-categories and the chosen id), and every tap
 * goes through open or choose, which set them and redraw both rows through setChecked. setData
 * loads the categories and opens the one matching a code. Confirm hands genAddParams to the base
 * class's listener, reset returns to all plans, and the shade asks that listener to hide the
 * panel.
 */
package com.dravadex.norbedex.view.fragment.trainingplan;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.JsonObject;
import com.norbedex.edu.net.response.bean.TrainingPlanCategoryBean;
import com.norbedex.edu.util.CommonUtil;
import com.dravadex.norbedex.view.fragment.base.BaseCourseTypeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter panel of the plan list: a top category, then one of its sub-categories. Confirm
 * hands the choice to the list as request parameters; reset goes back to all plans; a tap beside
 * the panel closes it.
 */
public class TrainingPlanListTypeFragment extends BaseCourseTypeFragment {
    /**
     * Replaced whole by setData; setChecked walks it to draw the top row.
     */
    private List<TrainingPlanCategoryBean> mCategories = new ArrayList<>();
    /** The open top category, null for all plans. */
    private TrainingPlanCategoryBean mParent;
    /** The sub-categories of the open top category. */
    public List<TrainingPlanCategoryBean> mChildBean = new ArrayList<>();
    /** The chosen category (a top or a sub-category), 0 for all plans. */
    private long mSelectedId;

    /**
     * Both rows are emptied and refilled on each redraw.
     */
    private FlexboxLayout mParents;
    private FlexboxLayout mChildren;

    public static TrainingPlanListTypeFragment newInstance() {
        return new TrainingPlanListTypeFragment();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_training_plan_list_type);
        mParents = mContentView.findViewById(R.id.tp_type_parents);
        mChildren = mContentView.findViewById(R.id.tp_type_children);
        // setData can run before the view exists, when setChecked returns early, so the chips are
        // drawn here from the stored state.
        setChecked();
    }

    @Override
    protected void setListener() {
        // Reset only changes the chips; the listener hears nothing until confirm.
        mContentView.findViewById(R.id.tp_type_reset).setOnClickListener(v -> open(null));
        mContentView.findViewById(R.id.tp_type_confirm).setOnClickListener(v -> mOnParamsListener.onConfirm(genAddParams()));
        mContentView.findViewById(R.id.tp_type_shade).setOnClickListener(v -> mOnParamsListener.onHide());
    }

    /**
     * The categories to choose from, with the one of that code chosen (a top category or a
     * sub-category); with no category of that code, all plans.
     */
    public void setData(List<TrainingPlanCategoryBean> list, long categoryCode) {
        mCategories = list;
        // Starts from all plans, so a code that matches nothing leaves the chosen id at 0.
        open(null);
        // Codes are strings, so the number is compared in decimal form; e.g. 305 matches "305" but
        // not "0305".
        String code = String.valueOf(categoryCode);
        for (TrainingPlanCategoryBean parent : list) {
            if (code.equals(parent.getCode())) {
                open(parent);
            }
            // Every parent's sub-categories are searched; a match opens that parent and then
            // replaces its id with the child's. The scan does not stop, so a later match overrides
            // an earlier one.
            for (TrainingPlanCategoryBean child : children(parent)) {
                if (code.equals(child.getCode())) {
                    open(parent);
                    mSelectedId = child.getId();
                }
            }
        }
    }

    /**
     * Nothing is redrawn here; setChecked has to follow for the chips to show it.
     */
    public void setMSelectedId(long id) {
        mSelectedId = id;
    }

    /** Draws the choices with the chosen ones marked. */
    public void setChecked() {
        // Null before initView; drawing then waits for initView.
        if (mParents == null) {
            return;
        }
        mParents.removeAllViews();
        mParents.addView(chip("全部", mParent == null, v -> open(null)));
        for (TrainingPlanCategoryBean parent : mCategories) {
            // Compared by identity, which works because open stores one of the objects from
            // mCategories.
            mParents.addView(chip(parent.getName(), parent == mParent, v -> open(parent)));
        }
        mChildren.removeAllViews();
        // The lower row is hidden when the open parent has no sub-categories, and also for 全部.
        mChildren.setVisibility(mChildBean.isEmpty() ? View.GONE : View.VISIBLE);
        if (mParent != null) {
            long parentId = mParent.getId();
            // The lower 全部 selects the parent's own id, so confirm then filters by the top
            // category.
            mChildren.addView(chip("全部", mSelectedId == parentId, v -> choose(parentId)));
            for (TrainingPlanCategoryBean child : mChildBean) {
                mChildren.addView(chip(child.getName(), mSelectedId == child.getId(), v -> choose(child.getId())));
            }
        }
    }

    /** The request parameters of the choice. */
    public JsonObject genAddParams() {
        JsonObject params = new JsonObject();
        // With nothing chosen the id is 0 and the object goes out empty.
        if (mSelectedId > 0) {
            params.addProperty("categoryId", mSelectedId);
        }
        return params;
    }

    private void open(TrainingPlanCategoryBean parent) {
        mParent = parent;
        mChildBean = children(parent);
        // Opening a parent selects it as a whole until one of its sub-categories is chosen.
        mSelectedId = parent == null ? 0 : parent.getId();
        setChecked();
    }

    private void choose(long id) {
        mSelectedId = id;
        setChecked();
    }

    private static List<TrainingPlanCategoryBean> children(TrainingPlanCategoryBean parent) {
        // Always gives a list, so callers loop over it without null checks.
        return parent == null || parent.getChildList() == null ? new ArrayList<>() : parent.getChildList();
    }

    private TextView chip(String name, boolean checked, View.OnClickListener listener) {
        TextView chip = new TextView(requireContext());
        chip.setText(name);
        chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // 12dp and 5dp in pixels, used both as padding and as the chip's right, top and bottom
        // margins.
        int padH = CommonUtil.dip2px(requireContext(), 12);
        int padV = CommonUtil.dip2px(requireContext(), 5);
        chip.setPadding(padH, padV, padH, padV);
        chip.setSelected(checked);
        chip.setTextColor(CommonUtil.getColor(checked ? R.color.white : R.color.black_2a));
        chip.setBackgroundColor(CommonUtil.getColor(checked ? R.color.blue : R.color.gray_course_bg));
        FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, padV, padH, padV);
        chip.setLayoutParams(lp);
        chip.setOnClickListener(listener);
        return chip;
    }

    @Override
    public void onFirstUserVisible(boolean isFirstUserVisible) {
    }

    @Override
    public void onUserVisible() {
    }

    @Override
    public void onUserInvisible() {
    }
}
