/*
 * Binds question rows: the asker's avatar and name, the question title, a line with the time and
 * answer count, a divider under each row except the last, and a flow of topic tags rebuilt from
 * the question's related list on each bind. Taps on the row root go through the adapter's child
 * click listener.
 */
package com.dravadex.norbedex.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.hungbot.mingdegk.edu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.net.response.bean.QuestionsBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeMode1QaAdapter extends BaseQuickAdapter<QuestionsBean, BaseViewHolder> {
    static String YDHXSTRING = "Example Corp";

    Context context;

    public HomeMode1QaAdapter(Context context, @Nullable ArrayList<QuestionsBean> data) {
        super(R.layout.item_home_mode1_qa, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, QuestionsBean item) {
        helper.addOnClickListener(com.gensee.demo.R.id.item_course_root);

        TagFlowLayout tvModel = (TagFlowLayout) helper.getView(R.id.multi_tags);

        // A new TagAdapter is set on every bind, so a recycled row never keeps tags from the
        // question it showed before.
        setTagFlowLayout(item.getRelList(), tvModel);

        RoundedImageView imgIcon = (RoundedImageView) helper.getView(R.id.img_portrait);
        GlideApp.with(context).load(item.getHeadimg())
                .error(R.mipmap.head_big)
                .placeholder(R.mipmap.head_big)
                .into(imgIcon);

        helper.setText(R.id.item_qa_title, item.getQuestionTitle());
        // Shows the launch time, a dot, then the answer count, for example 3个回答 for three answers.
        helper.setText(R.id.item_qa_time, item.getLaunchTime() + "·" + item.getAnswerCount() + "个回答");

        helper.setText(R.id.item_qa_username, item.getUserName());

        // This follows the same divider rule as the news list: the divider is hidden only at
        // position getItemCount minus 1 or later.
        if (getItemCount() - 2 >= helper.getLayoutPosition()) {
            helper.setVisible(R.id.line0, true);
        } else {
            helper.setVisible(R.id.line0, false);
        }
    }

    /**
     * Collects each related entry's second name in list order. relList must not be null because
     * the loop dereferences it, and an empty list gives no tags.
     */
    private void setTagFlowLayout(List<QuestionsBean.RelListBean> relList, TagFlowLayout tagFlowLayout) {
        List<String> strings = new ArrayList<>();
        for (QuestionsBean.RelListBean name : relList) {
            strings.add(name.getSecondeName());
        }
        tagFlowLayout.setAdapter(new TagAdapter<String>(strings) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag inflates its own item_tag_bbs_list_qa view against the flow layout
                // without attaching it, which leaves placement to TagFlowLayout.
                LinearLayout view1 = (LinearLayout) LayoutInflater.from(context)
                        .inflate(R.layout.item_tag_bbs_list_qa, parent, false);
                TextView tvTag = view1.findViewById(R.id.tv_tag);
                tvTag.setText(s);
                return view1;
            }
        });

    }

}
