/*
 * Lists the question banks found by a search, each with its icon, bold name and subject tags in a
 * flow layout capped at three lines, with a throttled "more" control. Unless the listener is a
 * YdTk2MySubjectItemFragment, the keyword set by setWord is highlighted in red in bank and subject
 * names. Tapping a subject sends the bank and subject to the listener. The static setSpanColor is
 * also used by Tk2SearchNetHistoryAdapter with a gray color.
 */
package com.dravadex.norbedex.view.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.TextViewUtils;
import com.dravadex.norbedex.view.activity.presenter.SubjectSearchPresenter;
import com.dravadex.norbedex.view.bean.Tk2Bean;
import com.dravadex.norbedex.view.bean.Tk2Subject;
import com.dravadex.norbedex.view.fragment.tkTwo.YdTk2MySubjectItemFragment;
import com.dravadex.norbedex.view.widget.FlowLayout;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class Tk2SubjectSearchResultAdapter extends BaseQuickAdapter<Tk2Bean, BaseViewHolder> {
    static String YDHXSTRING = "示例企业";
    SubjectSearchPresenter.SubjectInterface mInterface;
    private String word;

    public void setWord(String word) {
        this.word = word;
    }

    public Tk2SubjectSearchResultAdapter(SubjectSearchPresenter.SubjectInterface mInterface) {
        super(R.layout.yd_tk2_search_result_item, null);
        this.mInterface = mInterface;
    }

    /**
     * 设置字体颜色
     *
     * @param target  设置文本的TextView控件
     * @param color   需要设置的颜色
     * @param datas   总文本
     * @param keyword 查找字符
     */
    public static void setSpanColor(TextView target, int color, String datas, String keyword) {
        // The plain text is always set first, so the view shows unstyled text when there is no
        // match, the keyword is null or empty, or the text is empty.
        target.setText(datas);
        if (!TextUtils.isEmpty(datas) && !TextUtils.isEmpty(keyword) && datas.contains(keyword)) {
            SpannableStringBuilder style = new SpannableStringBuilder(target.getText().toString());
            // strat is the offset the next search starts from, while start holds the position of
            // the current match.
            int strat = 0, start = 0;
            int end = 0;
            // Each search resumes at the end of the previous match, so matches never overlap:
            // "abcab" with "ab" colors 0-2 and 3-5, while "aaa" with "aa" colors only 0-2.
            while (datas.indexOf(keyword, strat) > -1) {
                ForegroundColorSpan span = new ForegroundColorSpan(color);
                start = datas.indexOf(keyword, strat);
                end = start + keyword.length();
                strat = end;
                // Exclusive bounds mean text later inserted at either edge of a match does not
                // take the color.
                style.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            target.setText(style);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final Tk2Bean item) {
        ImageView imageView = helper.getView(R.id.yd_tiku2_id_item_image);
        TextView name = helper.getView(R.id.yd_tiku2_id_item_name);
        // For the my-subjects fragment, names are shown as they are, without keyword highlighting.
        if (mInterface instanceof YdTk2MySubjectItemFragment) {
            name.setText(item.getKbName());
        } else {
            setSpanColor(name, YunApplation.context.getResources().getColor(com.yunduo.video.R.color.red), item.getKbName(), word);
        }
        TextViewUtils.setTextStyle(name, 1);
        // A transparent image shows while the icon loads and when loading fails.
        GlideApp.with(mContext).
                load(CommonUtil.getImageUrl(item.getIconUrl())).
                placeholder(R.mipmap.transparent).
                error(R.mipmap.transparent).
                into(imageView);
        View more = helper.getView(R.id.yd_tiku2_id_more);
        final FlowLayout flowLayout = (FlowLayout) helper.getView(R.id.yd_tiku2_id_item_flt);
        // The cap is reset on every bind, so a recycled row that was expanded with "more" starts
        // capped again.
        flowLayout.setMaxLine(3);
        flowLayout.setLineNum(new FlowLayout.FlowLayoutLineNum() {
            @Override
            public void getLineNum(int lineNum) {
                if (lineNum > 3 && flowLayout.getMaxLine() != -1) {
                    more.setVisibility(View.VISIBLE);
                } else {
                    more.setVisibility(View.GONE);
                }
            }
        });
        flowLayout.removeAllViews();
        for (final Tk2Subject subject : item.getSubjects()) {
            View view = LayoutInflater.from(YunApplation.context).inflate(R.layout.yd_tk2_item_subject_search_result, null);
            TextView tvSubjectName = ((TextView) view.findViewById(R.id.item_name));
            if (mInterface instanceof YdTk2MySubjectItemFragment) {
                tvSubjectName.setText(subject.getSubjectName());
            } else {
                setSpanColor(tvSubjectName, YunApplation.context.getResources().getColor(com.yunduo.video.R.color.red), subject.getSubjectName(), word);
            }
            // throttleFirst keeps the first click and drops any more within the next 500 ms, so a
            // quick double tap sends the subject once.
            RxView.clicks(view)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (mInterface != null) {
                                mInterface.onClickItemSubject(item, subject);
                            }
                        }
                    });
            flowLayout.addView(view);
        }

        // Tapping "more" removes the cap by setting -1 and requests a layout so all lines show;
        // the line-count callback then hides the control because the max line is -1.
        RxView.clicks(more)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        flowLayout.setMaxLine(-1);
                        flowLayout.requestLayout();
                    }
                });
    }
}
