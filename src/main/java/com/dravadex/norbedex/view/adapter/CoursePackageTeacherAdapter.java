/*
 * Binds teacher beans into a caller-chosen layout. Each row shows a round head picture, the name,
 * course and student counts, and a resume. The head picture is loaded through GlideApp with the
 * hosting activity, so loads follow that activity's lifecycle, and a default head image serves as
 * both placeholder and error image. A tap opens the famous-teacher detail only for teachers
 * flagged famous whose teacher type is not "1". Any other tap does nothing.
 */
package com.dravadex.norbedex.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yunduo.video.R;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.data.ModeController;
import com.norbedex.edu.net.response.bean.TeacherBean;
import com.norbedex.edu.util.TextViewUtils;
import com.norbedex.edu.view.imagetransform.GlideCircleTransform;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.view.activity.base.BaseActivity;

public class CoursePackageTeacherAdapter extends BaseQuickAdapter<TeacherBean, BaseViewHolder> {

    /**
     * The activity is kept for Glide loading. The detail screen is started with the adapter's own
     * mContext.
     */
    BaseActivity context;
    public CoursePackageTeacherAdapter(BaseActivity activity,int layoutResId) {
        super(layoutResId);
        context = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherBean item) {

        ImageView head = helper.getView(R.id.img_icon);//老师头像
        TextView teacherName = helper.getView(cn.hungbot.mingdegk.edu.R.id.tv_teacher_name);//老师姓名
        TextView textContent = helper.getView(cn.hungbot.mingdegk.edu.R.id.tv_zs);//老师课程和学员
        TextView resume = helper.getView(cn.hungbot.mingdegk.edu.R.id.tv_resume);//老师简介

        // GlideCircleTransform crops the head picture to a circle, and the head_big image is shown
        // while loading and on failure.
        GlideApp.with(context).load(item.getHeadpicUrl())
                .error(cn.hungbot.mingdegk.edu.R.mipmap.head_big)
                .placeholder(cn.hungbot.mingdegk.edu.R.mipmap.head_big)
                .transform(new GlideCircleTransform()).into(head);
        TextViewUtils.setText(teacherName, item.getName());

        // Counts are concatenated as-is, for example "开课：3  招生：120".
        TextViewUtils.setText(textContent, "开课：" + item.getCourseNum() + "  招生：" + item.getStuNum());
        TextViewUtils.setText(resume, item.getResume());

        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String type = item.getTeacherType();
                // An empty teacher type counts as not type "1".
                boolean stewardFlag = CheckUtil.isNotEmpty(type) ? "1".equalsIgnoreCase(type) : false;
                if (item.isFamousTeacher() && !stewardFlag) {
                    //进入名师详情
                    ModeController.startFamousTeacherDetailActivity(mContext, item.getYDTeacherId());
                }
            }
        };
        // The listener is set on every bind, so a recycled row always responds for its current
        // teacher.
        helper.itemView.setOnClickListener(onClick);
    }
    //公司名称
    static String YDHXSTRING = "示例公司";
}
