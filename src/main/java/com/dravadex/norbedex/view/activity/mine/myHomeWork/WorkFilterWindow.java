package com.dravadex.norbedex.view.activity.mine.myHomeWork;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravadex.norbedex.basemodule.base.dialog.YDPopupWindow;
import com.dravadex.norbedex.basemodule.util.YDAutoSizeUtils;
import com.norbedex.edu.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import cn.hungbot.mingdegk.edu.R;
import kotlin.Unit;

/**
 * The course filter of the homework lists: a YDPopupWindow dropping down under the title bar with
 * "all" and the student's courses, the chosen one marked. Picking one tells the listener and closes it.
 */
public class WorkFilterWindow {
    private final YDPopupWindow<String> window;
    private int selected;

    public WorkFilterWindow(Activity activity) {
        YDPopupWindow.Builder<String> builder = new YDPopupWindow.Builder<>(activity);
        builder.setItemLayoutId(R.layout.item_work_filter);
        // room for several courses before the list scrolls
        builder.setContentHeight(YDAutoSizeUtils.dp2px(300f));
        builder.setConvert((helper, item) -> {
            TextView name = helper.getView(R.id.tv_name);
            name.setText(item);
            name.setSelected(helper.getAdapterPosition() == selected);
            name.setTextColor(CommonUtil.getColor(name.isSelected() ? R.color.blue : R.color.course_list_title));
            return Unit.INSTANCE;
        });
        window = builder.build();
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        window.setOnDismissListener(listener);
    }

    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        window.getContentAdapter().setOnItemClickListener((adapter, view, position) -> {
            selected = position;
            listener.onItemClick(adapter, view, position);
            window.dismiss();
        });
    }

    /** Shows the names under the anchor, the one at selected marked. */
    public void show(View anchor, List<String> names, int selected) {
        this.selected = selected;
        window.getContentAdapter().setNewData(new ArrayList<>(names));
        window.showAsDropDown(anchor);
    }
}
