/*
 * Binds question-and-answer entries into item_home_mode4_qa rows. Each row has outlined tag
 * buttons built from the question's related list, the asker's avatar, and the title, launch time
 * and user name. A divider is hidden on the last row. convert hands the tag row to
 * setTagFlowLayout, which rebuilds the LinearLayout's children on every bind.
 */
package com.dravadex.norbedex.view.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import cn.hungbot.mingdegk.edu.R;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.net.response.bean.QuestionsBean;
import com.norbedex.edu.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeMode4QaAdapter extends BaseQuickAdapter<QuestionsBean, BaseViewHolder> {

    static String YDHXSTRING = "Example Corp";
    Context context;


    public HomeMode4QaAdapter(Context activity, ArrayList<QuestionsBean> list) {
        super(R.layout.item_home_mode4_qa, list);
        this.context = activity;

    }

    @Override
    protected void convert(final BaseViewHolder helper, final QuestionsBean item) {
        helper.addOnClickListener(R.id.item_course_root);
        LinearLayout tagFlowLayout=helper.getView(R.id.multi_tags);
        setTagFlowLayout(item.getRelList(),tagFlowLayout);

        RoundedImageView imageView = helper.getView(R.id.img_portrait);
        {
            String image = item.getHeadimg();
            // The avatar URL is loaded as given, without CommonUtil.getImageUrl. head_big covers
            // both the loading state and a failed load.
            GlideApp.with(context).load(image)
                    .error(R.mipmap.head_big)
                    .placeholder(R.mipmap.head_big)
                    .into(imageView);
        }

        helper.setText(R.id.item_qa_title, item.getQuestionTitle());
        helper.setText(R.id.item_qa_time, item.getLaunchTime());
        helper.setText(R.id.item_qa_username, item.getUserName());

        // This uses the same last-row rule as the news list. With 3 rows, positions 0 and 1 show
        // line0 and position 2 hides it.
        if ((getItemCount() - 2) >= helper.getLayoutPosition()) {
            helper.setVisible(R.id.line0, true);
        } else {
            helper.setVisible(R.id.line0, false);
        }

    }
    /**
     * Adds one SuperButton per entry of flowList, in list order. An empty list leaves the row
     * empty. A null list makes the enhanced for loop throw.
     */
    private void setTagFlowLayout(List<QuestionsBean.RelListBean> flowList, LinearLayout tagFlowLayout) {
        // Clearing first is required because holders are recycled. Without it, the previous
        // question's tags would stay and the new ones would pile up after them.
        tagFlowLayout.removeAllViews();
        for (QuestionsBean.RelListBean tag : flowList) {
            SuperButton tag1 = new SuperButton(this.context);
            tag1.setTextSize( 10);
            tag1.setSingleLine();
            tag1.setTextColor(CommonUtil.getColor(R.color.blue));
            // Each tag wraps its text width and fills the row height. The margins and padding of 5
            // are raw pixels, not dp, because LayoutParams and setPadding take pixel values.
            LinearLayout.LayoutParams p0 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            p0.leftMargin=5;
            p0.rightMargin=5;
            tag1.setPadding(5,0,5,0);
            tag1.setLayoutParams(p0);
            // setUseShape comes last in the chain, so the stroke color, white fill, radius 3 and
            // stroke width 1 set before it are the values applied to the drawn shape.
            tag1.setShapeStrokeColor(CommonUtil.getColor(R.color.blue))
                    .setShapeSolidColor(CommonUtil.getColor(R.color.white))
                    .setShapeCornersRadius( 3)
                    .setShapeStrokeWidth( 1).setUseShape();
            // Each tag shows the entry's second-level name with one space added on each side.
            tag1.setText(" " + tag.getSecondeName() + " ");
            tagFlowLayout.addView(tag1);
        }
    }



}
