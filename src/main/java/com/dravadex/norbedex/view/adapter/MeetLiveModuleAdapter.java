/*
 * Shows each module as a collapsible header with its own nested lesson list. The module bean
 * carries the row state: the onclick flag, the nested adapter and the load-more text view. convert
 * fills in that state, and the title click and the load-more click read it. Expanding a module
 * asks the fragment to fetch that module's lessons and hands it the nested adapter and the
 * load-more view. The load-more text acts as a three-state button driven by loadMoreType.
 * doActionPut and doActionShow switch this adapter between a fixed row count and the full list.
 */
package com.dravadex.norbedex.view.adapter;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hungbot.mingdegk.edu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbedex.edu.net.response.bean.MeetLiveModuleBean;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.TextViewUtils;
import com.dravadex.norbedex.view.fragment.course.MeetLiveModuleLessonFragment;

import java.util.ArrayList;
import java.util.List;

public class MeetLiveModuleAdapter extends BaseQuickAdapter<MeetLiveModuleBean.DataBeanX.DataBean, BaseViewHolder> {
    static String YDHXSTRING = "Example Co.";
    /**
     * These three values are the states of the load-more button: fetch the next page, collapse the
     * list, or expand it again.
     */
    public final static int TYPE_LESSON_LOADMORE = 3001;
    public final static int TYPE_LESSON_PUT = 3002;
    public final static int TYPE_LESSON_SHOW = 3003;
    private MeetLiveModuleLessonFragment fragment;
    /**
     * This is one public field for the whole adapter, so every module's load-more button reads the
     * same state. The LOADMORE branch writes LOADMORE back, so the state only reaches PUT or SHOW
     * through a direct write to this field.
     */
    public int loadMoreType = TYPE_LESSON_LOADMORE;
    int tabType;

    public MeetLiveModuleAdapter(MeetLiveModuleLessonFragment fragment, List<MeetLiveModuleBean.DataBeanX.DataBean> data) {
        super(R.layout.item_meet_module_expandable_lv0, data);
        this.fragment = fragment;
    }

    /**
     * The value is copied into each nested lesson adapter at bind time, so it must be set before
     * the rows are bound to have any effect.
     */
    public void setTabType(int type) {
        tabType = type;
    }

    /**
     * Each bind builds a new, empty lesson adapter and resets the bean to its collapsed state. The
     * arrow points down, the load-more view is hidden and onclick is true, so lessons fetched
     * before a rebind are not carried over.
     */
    @Override
    protected void convert(BaseViewHolder helper, MeetLiveModuleBean.DataBeanX.DataBean item) {
        TextView name = helper.getView(R.id.item_course_type_name);
        RecyclerView recyclerView = helper.getView(R.id.rv_list);
        TextView more = helper.getView(R.id.tv_module_load_more);
        ImageView imageView = helper.getView(R.id.iv_up_down);
        TextViewUtils.setText(name, item.getName());
        name.setTag(helper.getLayoutPosition());
        helper.getView(R.id.rl_module_title).setOnClickListener(view -> changeStatus(item,imageView,recyclerView,more));
        imageView.setBackground(CommonUtil.getDrawable(R.mipmap.xigrig_down));
        MeetLiveLessonAdapter mMeetLiveLessonAdapter = new MeetLiveLessonAdapter(fragment, new ArrayList<>());
        // The nested adapter is kept on the bean so that changeLessonData can hand the same
        // adapter to the fragment later.
        item.adapter = mMeetLiveLessonAdapter;
        recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        recyclerView.setAdapter(mMeetLiveLessonAdapter);

        mMeetLiveLessonAdapter.setTabType(tabType);
        more.setVisibility(View.GONE);
        // onclick being true means the module is collapsed and the next tap on the title will
        // expand it.
        item.onclick = true;
        item.moreTv = more;
        initLoadMore(more, item);
    }

    /**
     * When the module is collapsed, this shows the list and the load-more view, flips the arrow up
     * and always asks for the first page with loadMore set to false. When the module is open, it
     * only hides the views, and the loaded lessons stay in the nested adapter.
     */
    private void changeStatus(MeetLiveModuleBean.DataBeanX.DataBean item,ImageView img,RecyclerView rv,TextView tv){
        if (item.onclick) {
            item.onclick = false;
            rv.setVisibility(View.VISIBLE);
            tv.setVisibility(View.VISIBLE);
            img.setBackground(CommonUtil.getDrawable(R.mipmap.xigrig_up));
            changeLessonData(item, false);
        } else {
            item.onclick = true;
            rv.setVisibility(View.GONE);
            tv.setVisibility(View.GONE);
            img.setBackground(CommonUtil.getDrawable(R.mipmap.xigrig_down));
        }
    }

    /**
     * The casts depend on convert having already bound this item, because that is where adapter
     * and moreTv are set on the bean.
     */
    public void changeLessonData(MeetLiveModuleBean.DataBeanX.DataBean item, boolean loadMore) {
        fragment.getClassModuleLessonsBymid(item.getId(), (MeetLiveLessonAdapter) item.adapter, loadMore, (TextView) item.moreTv);
    }


    private void initLoadMore(TextView module_load_more, MeetLiveModuleBean.DataBeanX.DataBean item) {
        initMore(module_load_more);
        MeetLiveLessonAdapter mMeetLiveLessonAdapter = (MeetLiveLessonAdapter) item.adapter;
        // The click reads the shared loadMoreType at the moment of the click, not the value it had
        // when the row was bound.
        module_load_more.setOnClickListener((v) -> {
            switch (loadMoreType) {
                case TYPE_LESSON_LOADMORE:
                    changeLessonData(item, true);
                    loadMoreType = TYPE_LESSON_LOADMORE;
                    initMore(module_load_more);
                    break;
                // In the PUT state the label becomes "展开", the icon is cleared and the nested list
                // is collapsed. The next click then takes the SHOW branch.
                case TYPE_LESSON_PUT:
                    loadMoreType = TYPE_LESSON_SHOW;
                    module_load_more.setCompoundDrawables(null, null, null, null);
                    module_load_more.setText("展开");
                    mMeetLiveLessonAdapter.doActionPut();
                    break;
                case TYPE_LESSON_SHOW:
                    loadMoreType = TYPE_LESSON_PUT;
                    module_load_more.setCompoundDrawables(null, null, null, null);
                    module_load_more.setText("收起");
                    mMeetLiveLessonAdapter.doActionShow();
                    break;
            }
        });
    }

    public void initMore(TextView module_load_more) {
        // The relative variant puts the loading icon at the start edge, so it follows the layout
        // direction.
        module_load_more.setCompoundDrawablesRelativeWithIntrinsicBounds(CommonUtil.getDrawable(R.mipmap.course_section_loading_icon), null, null, null);
        module_load_more.setTextColor(CommonUtil.getColor(R.color.subject_desc_color));
        module_load_more.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        module_load_more.setText(R.string.load_more);
    }

    private boolean ctrlCount = false;
    private int showCount = 10;

    /**
     * While ctrlCount is set, the count is always showCount (10) and does not depend on the size
     * of the data list.
     */
    @Override
    public int getItemCount() {
        return ctrlCount ? showCount : super.getItemCount();
    }

    public void doActionPut() {
        ctrlCount = true;
        this.notifyDataSetChanged();
    }

    public void doActionShow() {
        ctrlCount = false;
        this.notifyDataSetChanged();
    }
}
