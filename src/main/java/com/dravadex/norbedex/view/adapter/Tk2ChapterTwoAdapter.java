/*
 * Binds chapter rows for ordered practice. Each row shows the chapter name, a done/total count and
 * a progress bar with the same ratio as a percentage. A row whose last ordered record is still
 * exercising shows a continue label instead of the right arrow. A tap anywhere on a row is
 * throttled and passed to the fragment's onClickItem.
 */
package com.dravadex.norbedex.view.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.DrawableUtils;
import com.norbedex.edu.util.TextViewUtils;
import com.norbedex.edu.view.typeEnum.YdTk2ExerciseSatusEnum;
import com.dravadex.norbedex.view.bean.Tk2ChapterBean;
import com.dravadex.norbedex.view.fragment.tkTwo.YdTk2ChapterTwoFragment;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class Tk2ChapterTwoAdapter extends BaseQuickAdapter<Tk2ChapterBean, BaseViewHolder> {

    YdTk2ChapterTwoFragment chapterTwoFragment;
    static String YDHXSTRING = "Example Co.";
    public Tk2ChapterTwoAdapter(YdTk2ChapterTwoFragment chapterTwoFragment) {
        // Starts with no data, so rows appear only once a list is supplied.
        super(R.layout.yd_tk2_chapter_item_two, null);
        this.chapterTwoFragment = chapterTwoFragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Tk2ChapterBean item) {
        TextView tvName = helper.getView(R.id.tk_tk2_name);
        tvName.setText(item.getName());
        TextViewUtils.setTextStyle(tvName, Typeface.BOLD);
        RoundCornerProgressBar bar = helper.getView(R.id.yd_tk2_id_pb);
        bar.setProgressColor(CommonUtil.getColor(com.yunduo.video.R.color.blue));
        int num = item.getOrderTotalQsNum();
        // Shows progress as "done/total". For example, 3 of 12 questions reads "3/12".
        helper.setText(R.id.tk_tk2_num, item.getOrderDoneQsNum()+"/"+num);
        if(num!=0){
            // Casting to float avoids integer division, which would round every partial ratio down
            // to 0. Example: 3/12 gives 0.25 × 100 = 25.
            bar.setProgress((((float)item.getOrderDoneQsNum()) / num) * 100);
        }else{
            // A zero total skips the division, which would otherwise give NaN for 0/0, and shows
            // an empty bar instead.
            bar.setProgress(0);
        }
        helper.getView(R.id.yd_tk2_id_continue).setBackground(DrawableUtils.getStrokeDrawable(com.yunduo.video.R.color.blue, 13));

        // Only the EXERCISING_ORDER status shows the continue label. Every other status shows the
        // right arrow instead.
        if(YdTk2ExerciseSatusEnum.EXERCISING_ORDER.getCode() == item.getLastOrderRecordStatus()){
            helper.setVisible(R.id.yd_tk2_id_continue, true);
            helper.setVisible(R.id.yd_tk2_id_arrow_right, false);
        }else{
            helper.setVisible(R.id.yd_tk2_id_continue, false);
            helper.setVisible(R.id.yd_tk2_id_arrow_right, true);
        }

        // The whole row is the tap target. Only the first tap in each 500 ms window reaches the
        // fragment, and only if the fragment is set.
        RxView.clicks(helper.itemView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if(chapterTwoFragment!=null){
                            chapterTwoFragment.onClickItem(item);
                        }
                    }
                });
    }
}
