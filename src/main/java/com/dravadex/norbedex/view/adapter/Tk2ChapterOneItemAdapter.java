/*
 * Binds the child chapter rows shown inside an expanded top-level chapter. Each row shows its name
 * and question count, plus a continue button, an edit icon or a greyed-out icon depending on its
 * question count and last practice status. Taps go to the fragment's onClickItem with false as the
 * first argument, which marks a child chapter.
 */
package com.dravadex.norbedex.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.norbedex.edu.util.DrawableUtils;
import com.norbedex.edu.view.typeEnum.YdTk2ExerciseSatusEnum;
import com.dravadex.norbedex.view.bean.Tk2ChapterBean;
import com.dravadex.norbedex.view.fragment.tkTwo.YdTk2ChapterOneFragment;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class Tk2ChapterOneItemAdapter extends BaseQuickAdapter<Tk2ChapterBean, BaseViewHolder> {
    private YdTk2ChapterOneFragment chapterOneFragment;
    private Long chapterID;
    static String YDHXSTRING = "Example Co.";

    /**
     * The data list is the parent chapter's child list itself, as passed in by the parent
     * adapter's bind.
     */
    public Tk2ChapterOneItemAdapter(YdTk2ChapterOneFragment chapterOneFragment, List<Tk2ChapterBean> data, long chapterID) {
        super(R.layout.yd_tk2_chapter_item_one_child, data);
        this.chapterOneFragment = chapterOneFragment;
        this.chapterID = chapterID;
    }

    @Override
    protected void convert(BaseViewHolder helper, Tk2ChapterBean item) {

        TextView chapterItem = helper.getView(R.id.tk_tk2_name);
        // Despite its name, this TextView is the continue button, yd_tk2_id_continue, and the
        // ImageView below is the edit icon.
        TextView editImg = helper.getView(R.id.yd_tk2_id_continue);
        View line = helper.getView(R.id.yd_tk2_id_vertical_line);

        chapterItem.setText(item.getName());
        helper.setText(R.id.tk_tk2_num, "共" + item.getTotalQsNum() + "题");
        ImageView editChapter = helper.getView(R.id.yd_tk2_id_edit);

        // Only the last row hides its connecting line. Example: with 3 children, the row at
        // position 2 hides the line and positions 0 and 1 show it.
        if(helper.getAdapterPosition() == getData().size()-1){
            line.setVisibility(View.GONE);
        }else{
            line.setVisibility(View.VISIBLE);
        }

        // With questions present, an exercising or pausing status shows the blue continue button
        // and any other status shows the edit icon. With zero questions, the edit icon is greyed,
        // made unclickable and given no tap handler.
        if(item.getTotalQsNum()!=0){
            if(YdTk2ExerciseSatusEnum.EXERCISING.getCode() == item.getLastRecordStatus() || YdTk2ExerciseSatusEnum.PAUSING.getCode() == item.getLastRecordStatus()){
                // 继续 做
                editImg.setVisibility(View.VISIBLE);
                editImg.setBackground(DrawableUtils.getStrokeDrawable(com.yunduo.video.R.color.blue, 13));
                editChapter.setVisibility(View.GONE);
                RxView.clicks(editImg)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                if(chapterOneFragment!=null){
                                    // false marks a child chapter, and true means resuming an
                                    // unfinished practice.
                                    chapterOneFragment.onClickItem(false, true, item);
                                }
                            }
                        });
            }else{
                editImg.setVisibility(View.GONE);
                editChapter.setVisibility(View.VISIBLE);
                editChapter.setImageResource(R.mipmap.yd_tk2_icon_bianji);

                RxView.clicks(editChapter)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                if(chapterOneFragment!=null){
                                    // The same child-chapter call, but with false meaning the user
                                    // starts practice from the edit icon.
                                    chapterOneFragment.onClickItem(false, false, item);
                                }
                            }
                        });
            }
        }else{
            editImg.setVisibility(View.GONE);
            editChapter.setVisibility(View.VISIBLE);
            editChapter.setImageResource(R.mipmap.yd_tk2_icon_bianji_hui);
            editChapter.setClickable(false);
        }
    }
}
