/*
 * Builds an answer card grouped by question type. Each outer row shows the type name and a nested
 * five-column grid, and each cell in the grid is a numbered circle styled by its correctness flag.
 * The nested list comes from questionsChild when it is non-empty, and otherwise from questions
 * copied into a list of the base card type. The stored context is used only to build each grid's
 * layout manager.
 */
package com.dravadex.norbedex.view.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hungbot.mingdegk.edu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbedex.edu.view.typeEnum.YdTk2CardEnum;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.view.bean.Tk2BaseCardBean;
import com.dravadex.norbedex.view.bean.Tk2CardBean;
import com.dravadex.norbedex.view.bean.Tk2CardTypeBean;
import com.dravadex.norbedex.view.widget.CircleNumView;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题卡题型列表
 */
public class YdTk2CardTypeAdapter extends BaseQuickAdapter<Tk2CardTypeBean, BaseViewHolder> {
    Context context;

    static String YDHXSTRING = "示例机构";

    public YdTk2CardTypeAdapter(Context context) {
        super(R.layout.yd_tk2_card_type_item, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Tk2CardTypeBean entity) {

        helper.setText(R.id.yd_tk2_type_name, entity.getCustomTypeName());

        RecyclerView rvCard = helper.getView(R.id.yd_tk2_answer_card_view);
        // A new layout manager and a new nested adapter are set on every bind, so a recycled row's
        // grid is rebuilt from the current entity.
        rvCard.setLayoutManager(new GridLayoutManager(context, 5));


        // questionsChild takes priority; in the fallback branch, questions must be non-null
        // because it is iterated.
        if (CheckUtil.isNotEmpty(entity.getQuestionsChild())) {
            YdTk2CardAdapter questionsChildAdapter = new YdTk2CardAdapter(entity.getQuestionsChild());
            rvCard.setAdapter(questionsChildAdapter);
        } else {
            // The elements are copied one by one because a List of Tk2CardBean cannot be passed
            // where a List of Tk2BaseCardBean is expected, even though each element can be added.
            List<Tk2BaseCardBean> objects = new ArrayList<>();
            for (Tk2CardBean questions : entity.getQuestions()) {
                objects.add(questions);
            }
            YdTk2CardAdapter childAdapter = new YdTk2CardAdapter(objects);
            rvCard.setAdapter(childAdapter);
        }

    }
    /**
     * A non-static inner adapter that fills the cells of one type's grid.
     */
    private class YdTk2CardAdapter extends BaseQuickAdapter<Tk2BaseCardBean, BaseViewHolder> {
        public YdTk2CardAdapter(List<Tk2BaseCardBean> questions) {
            super(R.layout.yd_tk2_card_item, questions);
        }

        @Override
        protected void convert(BaseViewHolder helper, Tk2BaseCardBean entity) {
            CircleNumView item_cnv = helper.getView(R.id.yd_tk2_cnv);
            // Each flag maps to a style number: correct 2, wrong 1, half wrong 3, done 4, to-do 5.
            // Any other flag leaves the circle as it was, which on a recycled cell is the previous
            // item's state.
            if (YdTk2CardEnum.MODE_CORRECT.getCode() == entity.getCorrectFlag()) {
                item_cnv.setText(2, entity.getNo());
            } else if (YdTk2CardEnum.MODE_WRONG.getCode() == entity.getCorrectFlag()) {
                item_cnv.setText(1, entity.getNo());
            } else if (YdTk2CardEnum.MODE_HALF_WRONG.getCode() == entity.getCorrectFlag()) {
                item_cnv.setText(3, entity.getNo());
            } else if (YdTk2CardEnum.MODE_DONE.getCode() == entity.getCorrectFlag()) {
                item_cnv.setText(4, entity.getNo());
            } else if (YdTk2CardEnum.MODE_TODO.getCode() == entity.getCorrectFlag()) {
                item_cnv.setText(5, entity.getNo());
            }
        }
    }
}
