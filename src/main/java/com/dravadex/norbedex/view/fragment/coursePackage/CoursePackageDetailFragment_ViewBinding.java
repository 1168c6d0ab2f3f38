/*
 * Connects the fragment's view fields to views in the inflated layout, looking ids up across
 * several R classes, and routes clicks on the "more members" toggle to viewClick. Each required
 * lookup throws if the view is missing or has the wrong type, so the layout must contain every id.
 * unbind nulls the fields, detaches the click listener and then lets the base binding clean up; a
 * second call throws.
 */
package com.dravadex.norbedex.view.fragment.coursePackage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.yunduo.video.R;
import com.dravadex.norbedex.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.norbedex.view.widget.CourseExamAndTestView;
import com.dravadex.norbedex.view.widget.jsbridge.BridgeWebView;

public class CoursePackageDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
    private CoursePackageDetailFragment target;

    /**
     * Kept so unbind can remove the click listener that the constructor sets on this view.
     */
    private View view2131299132;

    public CoursePackageDetailFragment_ViewBinding(final CoursePackageDetailFragment target, View source) {
        super(target, source);

        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tv_pkg_info = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.tv_pkg_info, "field 'tv_pkg_info'", TextView.class);
        target.liDesc = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.li_desc, "field 'liDesc'", LinearLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, com.gensee.demo.R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.liTeacher = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.li_teacher, "field 'liTeacher'", LinearLayout.class);
        target.mDescribe = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.course_detail_describe, "field 'mDescribe'", BridgeWebView.class);
        target.sb_valid_time = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.sb_valid_time, "field 'sb_valid_time'", SuperButton.class);
        target.mi_recyclerview = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.membership_interests_recyclerview, "field 'mi_recyclerview'", RecyclerView.class);
        target.mi_member = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.membership_interests_li_member, "field 'mi_member'", LinearLayout.class);
        // This view is looked up once and serves both the mi_tv_more_member field and the click
        // wiring.
        view2131299132 = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.membership_interests_tv_more_member, "field 'mi_tv_more_member' and method 'viewClick'");
        target.mi_tv_more_member = Utils.castView(view2131299132, cn.hungbot.mingdegk.edu.R.id.membership_interests_tv_more_member, "field 'mi_tv_more_member'", TextView.class);
        // ButterKnife's debouncing listener drops a repeat click arriving before the previous one
        // has been handled, so a fast double tap cannot toggle the fold twice.
        view2131299132.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });
        target.meet2_sb_qr_code = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.meet2_sb_qr_code, "field 'meet2_sb_qr_code'", SuperButton.class);
        target.courseExamAndTestView = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.yd_view_exam_test, "field 'courseExamAndTestView'", CourseExamAndTestView.class);
    }

    @Override
    public void unbind() {
        CoursePackageDetailFragment target = this.target;
        // A null target means unbind already ran, so a second call fails instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tv_pkg_info = null;
        target.liDesc = null;
        target.recyclerview = null;
        target.liTeacher = null;
        target.mDescribe = null;
        target.sb_valid_time = null;
        target.mi_recyclerview = null;
        target.mi_member = null;
        target.mi_tv_more_member = null;
        target.meet2_sb_qr_code = null;
        target.courseExamAndTestView = null;

        view2131299132.setOnClickListener(null);
        view2131299132 = null;

        // The subclass fields are cleared first, then the base binding releases its own.
        super.unbind();
    }
}
