package com.dravadex.norbedex.view.activity.mine.myHomeWork;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbedex.edu.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import cn.hungbot.mingdegk.edu.R;

/**
 * The course filter of the homework lists: drops down under the title bar with "all" and the
 * student's courses, the chosen one marked. Picking one tells the listener and closes it.
 */
public class WorkFilterWindow extends PopupWindow {
    private final FilterAdapter adapter = new FilterAdapter();
    private BaseQuickAdapter.OnItemClickListener onItemClickListener;

    public WorkFilterWindow(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.window_work_filter, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(CommonUtil.getColor(R.color.white)));
        setOutsideTouchable(true);
        RecyclerView list = getContentView().findViewById(R.id.rv_work_filter);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            adapter.selected = position;
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(a, view, position);
            }
            dismiss();
        });
    }

    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** Shows the names under the anchor, the one at selected marked. */
    public void show(View anchor, List<String> names, int selected) {
        adapter.selected = selected;
        adapter.setNewData(new ArrayList<>(names));
        showAsDropDown(anchor);
    }

    private static class FilterAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        int selected;

        FilterAdapter() {
            super(R.layout.item_work_filter, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView name = helper.getView(R.id.tv_name);
            name.setText(item);
            name.setSelected(helper.getAdapterPosition() == selected);
            name.setTextColor(CommonUtil.getColor(name.isSelected() ? R.color.blue : R.color.course_list_title));
        }
    }
}
