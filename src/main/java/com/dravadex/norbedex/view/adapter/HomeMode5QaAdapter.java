/*
 * Fills one question row per entry: a bold title and asker name, an avatar loaded from the head
 * image URL, a line joining the launch time and answer count, and a strip of tag buttons built
 * from the question's related list. The row root is registered for child clicks so the host can
 * react to taps. setTagFlowLayout runs on every bind and empties the strip first, so a recycled
 * row never keeps another question's tags.
 */
package com.dravadex.norbedex.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.net.response.bean.QuestionsBean;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.TextViewUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeMode5QaAdapter extends BaseQuickAdapter<QuestionsBean, BaseViewHolder> {
    static String YDHXSTRING = "Example Org";
    Context context;

    public HomeMode5QaAdapter(Context context, ArrayList<QuestionsBean> data) {
        super(R.layout.item_home_mode5_qa, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionsBean item) {
        helper.addOnClickListener(R.id.item_course_root);

        LinearLayout linearLayout = helper.getView(R.id.multi_tags);
        TextView qa_username = helper.getView(R.id.item_qa_username);
        TextView qa_title = helper.getView(R.id.item_qa_title);
        TextViewUtils.setTextStyle(qa_title, Typeface.BOLD);
        TextViewUtils.setTextStyle(qa_username, Typeface.BOLD);
        // An empty tag list hides the strip entirely. getRelList must not return null, since
        // size() is called on it here and iterated in setTagFlowLayout.
        linearLayout.setVisibility(item.getRelList().size() == 0 ? View.GONE : View.VISIBLE);
        setTagFlowLayout(item.getRelList(), linearLayout);
        RoundedImageView img_portrait = helper.getView(R.id.img_portrait);
        GlideApp.with(context)
                .load(item.getHeadimg())
                .error(R.mipmap.head_big)
                .placeholder(R.mipmap.head_big)
                .into(img_portrait);
        qa_title.setText(item.getQuestionTitle());
        // For example, a launch time T with 3 answers reads "T•3个回答".
        helper.setText(R.id.item_qa_time, item.getLaunchTime() + "•" + item.getAnswerCount() + "个回答");
        qa_username.setText(item.getUserName());
    }

    /**
     * Builds one rounded, single-line SuperButton per tag and adds them in list order. The buttons
     * are created in code, so nothing from the layout file styles them.
     */
    private void setTagFlowLayout(List<QuestionsBean.RelListBean> tags, LinearLayout linearLayout) {
        linearLayout.removeAllViews();
        for (QuestionsBean.RelListBean tag : tags) {
            SuperButton iconSButton = new SuperButton(context);
            iconSButton.setTextSize(10);
            iconSButton.setSingleLine();
            iconSButton.setTextColor(CommonUtil.getColor(R.color.subject_desc_color));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // These margins are raw pixels, not dp, so the gap between tags shrinks as a share of
            // the width on denser screens.
            layoutParams.leftMargin = 5;
            layoutParams.rightMargin = 5;
            iconSButton.setLayoutParams(layoutParams);

            iconSButton.setShapeStrokeColor(CommonUtil.getColor(R.color.home_top_search_color))
                    .setShapeSolidColor(CommonUtil.getColor(R.color.home_top_search_color))
                    .setShapeCornersRadius(20)
                    .setShapeStrokeWidth(1)
                    .setUseShape();
            // Each tag shows as its second-level name prefixed with "#" and padded by two spaces
            // on each side.
            iconSButton.setText("  #" +tag.getSecondeName() + "  ");
            linearLayout.addView(iconSButton);
        }
    }
}
