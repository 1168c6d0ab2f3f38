/*
 * A sectioned list: header rows show a section title and register the "more" control for child
 * clicks. Content rows show a teacher with a circle-cropped avatar, name, and course and student
 * counts. The two spacing dimensions are read once in the constructor, and the horizontal padding
 * alternates with each item's postion value.
 */
package com.dravadex.norbedex.view.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.hungbot.mingdegk.edu.R;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.net.response.bean.HomeTeacherBeanSection;
import com.norbedex.edu.net.response.bean.TeacherBean;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.view.imagetransform.GlideCircleTransform;

import java.util.List;

public class HomeTeacherAdapter extends BaseSectionQuickAdapter<HomeTeacherBeanSection, BaseViewHolder> {
    static String YDHXSTRING = "Example Org";
    Context context;
    /**
     * home_space and home_bottom_space hold pixel values; the float dimensions are truncated to
     * int.
     */
    int home_space;
    int home_bottom_space;
    public HomeTeacherAdapter(Context context,List<HomeTeacherBeanSection> sections){
        super(R.layout.item_home_footer_teacher,R.layout.item_home_title,sections);
        this.context=context;
        home_space= (int) context.getResources().getDimension(R.dimen.home_space);
        home_bottom_space= (int) context.getResources().getDimension(R.dimen.home_bottom_space);
    }
    @Override
    protected void convertHead(BaseViewHolder helper, HomeTeacherBeanSection item) {
        helper.setText(R.id.item_home_title_name,item.header);
        helper.addOnClickListener(R.id.item_home_title_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTeacherBeanSection item){
        TeacherBean entity = item.t;
        LinearLayout root = helper.getView(R.id.item_course_root);
        ImageView img = helper.getView(R.id.img_icon);
        // An even postion pads half the space on the left and the full space on the right; an odd
        // postion mirrors this. For example, a home_space of 30px gives 15/30 for even and 30/15
        // for odd.
        if(item.postion%2==0){
            root.setPadding((int) (home_space/2.0),0,home_space,home_bottom_space);
        }else{
            root.setPadding(home_space,0,(int) (home_space/2.0),home_bottom_space);
        }
        GlideApp.with(context)
                .load(CommonUtil.getImageUrl(entity.getHeadpicUrl()))
                .error(R.mipmap.head_big)
                .placeholder(R.mipmap.head_big)
                .transform(new GlideCircleTransform())
                .into(img);
        helper.setText(R.id.item_teacher_name,entity.getName());
        // Reads, for example, "开课：12课    学员：300人", with the gaps kept as literal spaces.
        helper.setText(R.id.item_teacher_people,"开课："+entity.getCourseNum()+"课    学员："+entity.getStuNum()+"人");
    }

}
