/*
 * Binds the top-level chapter rows of a question bank practice list. Each row holds a nested list
 * of child chapters. Taps are forwarded to the owning fragment: onClickItem opens practice, and
 * getChapterChild fetches child chapters. Each chapter's expanded or collapsed state is stored in
 * the item's arrow field, so a rebound row restores the same state. Every click source is
 * throttled so that only the first tap in any 500 ms window is handled.
 */
package com.dravadex.norbedex.view.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.hungbot.mingdegk.edu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.util.DrawableUtils;
import com.norbedex.edu.util.TextViewUtils;
import com.norbedex.edu.view.typeEnum.YdTk2ExerciseSatusEnum;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.view.bean.Tk2ChapterBean;
import com.dravadex.norbedex.view.fragment.tkTwo.YdTk2ChapterOneFragment;
import com.dravadex.norbedex.view.widget.pageRecyclerView.AutoLinearLayoutManager;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class Tk2ChapterOneAdapter extends BaseQuickAdapter<Tk2ChapterBean, BaseViewHolder> {

    /**
     * The fragment receives all tap callbacks. The continue and edit handlers null-check it, but
     * the expand and load-more handlers call it directly, so it must be set whenever those rows
     * are clickable.
     */
    private YdTk2ChapterOneFragment chapterOneFragment;
    static String YDHXSTRING = "Example Co.";

    public Tk2ChapterOneAdapter(YdTk2ChapterOneFragment chapterOneFragment) {
        // Starts with no data, so rows appear only after a list is supplied to the adapter.
        super(R.layout.yd_tk2_chapter_item_one, null);
        this.chapterOneFragment = chapterOneFragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, Tk2ChapterBean item) {
        TextView chapterName = helper.getView(R.id.tk_tk2_name);
        ImageView ivArrow = helper.getView(R.id.yd_tk2_id_arrow);
        View childView = helper.getView(R.id.yd_tk2_id_child_view);
        RecyclerView chapterI = helper.getView(R.id.yd_tk2_id_rv);
        TextView moreChildBtn = helper.getView(R.id.yd_tk2_id_more);
        View verticalLine = helper.getView(R.id.yd_tk2_id_vertical_line);
        TextView continueBtn = helper.getView(R.id.yd_tk2_id_continue);
        ImageView editImg = helper.getView(R.id.yd_tk2_id_edit);
        View round = helper.getView(R.id.yd_tk2_id_round);
        // The small round marker is always painted with the blue colour resource.
        round.setBackground(DrawableUtils.getRoundDrawable(com.yunduo.video.R.color.blue));

        chapterName.setText(item.getName());
        TextViewUtils.setTextStyle(chapterName, Typeface.BOLD);

        // Shows "共N题", meaning N questions in total.
        helper.setText(R.id.tk_tk2_num, "共" + item.getTotalQsNum() + "题");

        // Chapters with questions show a blue continue button when the last record is exercising
        // or pausing, and an edit icon otherwise. A chapter with zero questions gets a grey edit
        // icon that is made unclickable, and no tap handler is attached to it.
        if(item.getTotalQsNum()!=0){
            if(YdTk2ExerciseSatusEnum.EXERCISING.getCode() == item.getLastRecordStatus() || YdTk2ExerciseSatusEnum.PAUSING.getCode() == item.getLastRecordStatus()){
                // 继续 做
                continueBtn.setBackground(DrawableUtils.getStrokeDrawable(com.yunduo.video.R.color.blue, 13));
                continueBtn.setVisibility(View.VISIBLE);
                editImg.setVisibility(View.GONE);
                RxView.clicks(continueBtn)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                if(chapterOneFragment!=null){
                                    // The first argument, true, marks a top-level chapter. The
                                    // second, true, marks resuming an unfinished practice rather
                                    // than starting one.
                                    chapterOneFragment.onClickItem(true, true, item);
                                }
                            }
                        });
            }else{
                continueBtn.setVisibility(View.GONE);
                editImg.setVisibility(View.VISIBLE);
                editImg.setImageResource(R.mipmap.yd_tk2_icon_bianji);
                RxView.clicks(editImg)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                if(chapterOneFragment!=null){
                                    // The same top-level call, but with false meaning the user
                                    // starts practice from the edit icon rather than continuing.
                                    chapterOneFragment.onClickItem(true, false, item);
                                }
                            }
                        });
            }
        }else{
            continueBtn.setVisibility(View.GONE);
            editImg.setVisibility(View.VISIBLE);
            editImg.setImageResource(R.mipmap.yd_tk2_icon_bianji_hui);
            editImg.setClickable(false);
        }


        //根据 item 状态显示箭头样式
        if (item.getArrow() == 0) {
            childView.setVisibility(View.GONE);
            verticalLine.setVisibility(View.GONE);
            ivArrow.setImageResource(R.mipmap.yd_tk2_icon_zhankai);
        } else {
            childView.setVisibility(View.VISIBLE);
            verticalLine.setVisibility(View.VISIBLE);
            ivArrow.setImageResource(R.mipmap.yd_tk2_icon_shouqi);
        }

        if(item.getTotalQsNum()!=0){
            //展开收起子项
            RxView.clicks(helper.getView(R.id.yd_tk2_id_ll_show))
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // Children are requested only while the item has none yet, so repeated
                            // toggling does not refetch them. moreChildBtn is passed so the
                            // fragment can update it after loading.
                            if (CheckUtil.isEmpty(item.getChildBeans())) {
                                chapterOneFragment.getChapterChild(item, moreChildBtn);
                            }
                            // Flips the stored state together with the views. Example: arrow 0
                            // shows the children and line, sets arrow to 1 and switches to the
                            // collapse icon. The next tap reverses all of that.
                            if (item.getArrow() == 0) {
                                childView.setVisibility(View.VISIBLE);
                                verticalLine.setVisibility(View.VISIBLE);
                                item.setArrow(1);
                                ivArrow.setImageResource(R.mipmap.yd_tk2_icon_shouqi);
                            } else {
                                childView.setVisibility(View.GONE);
                                verticalLine.setVisibility(View.GONE);
                                item.setArrow(0);
                                ivArrow.setImageResource(R.mipmap.yd_tk2_icon_zhankai);
                            }
                        }
                    });
            RxView.clicks(helper.getView(R.id.tk_tk2_ll_open))
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (CheckUtil.isEmpty(item.getChildBeans())) {
                                chapterOneFragment.getChapterChild(item, moreChildBtn);
                            }
                            if (item.getArrow() == 0) {
                                childView.setVisibility(View.VISIBLE);
                                verticalLine.setVisibility(View.VISIBLE);
                                item.setArrow(1);
                                ivArrow.setImageResource(R.mipmap.yd_tk2_icon_shouqi);
                            } else {
                                childView.setVisibility(View.GONE);
                                verticalLine.setVisibility(View.GONE);
                                item.setArrow(0);
                                ivArrow.setImageResource(R.mipmap.yd_tk2_icon_zhankai);
                            }
                        }
                    });
        }else{
            // Chapters with zero questions cannot expand, because neither header area gets a
            // handler and both are made unclickable.
            helper.getView(R.id.yd_tk2_id_ll_show).setClickable(false);
            helper.getView(R.id.tk_tk2_ll_open).setClickable(false);
        }

        // The load-more button stays visible until the item reports that loading is finished.
        if(item.isLoadFinish()){
            moreChildBtn.setVisibility(View.GONE);
        }else{
            moreChildBtn.setVisibility(View.VISIBLE);
        }

        RxView.clicks(moreChildBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Unlike the expand handlers, this handler requests more children on every
                        // tap, whether or not some children are already loaded.
                        chapterOneFragment.getChapterChild(item, moreChildBtn);
                    }
                });

        // A fresh child adapter is built on every bind from this item's child list and id. The
        // nested list therefore reflects whatever children the item holds at bind time.
        Tk2ChapterOneItemAdapter tk2ChapterOneItemAdapter = new Tk2ChapterOneItemAdapter(chapterOneFragment, item.getChildBeans(), item.getId());
        // The nested list's layout manager uses the application context rather than the row's
        // context.
        chapterI.setLayoutManager(new AutoLinearLayoutManager(YunApplation.context));
        chapterI.setAdapter(tk2ChapterOneItemAdapter);

        chapterI.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    private void itemClick(final Tk2ChapterBean tk2ChapterBean) {

    }
}
