/*
 * Finds the my-subject screen's views in a root view, assigns them to the activity's fields, and
 * wires the trial-day delete view to the activity's onViewClicked; unbind clears those fields and
 * the listener. ButterKnife.bind(activity) finds this class by the activity's class name plus
 * _ViewBinding and calls the two-argument constructor with the window's decor view.
 */
package com.dravadex.norbedex.view.activity.tkTwo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.yunduo.video.R;
import com.dravadex.norbedex.view.widget.CustomToolbar;
import com.dravadex.norbedex.view.widget.NoScrollViewPager;
import com.dravadex.norbedex.view.widget.YdADView;

public class YdTk2MySubjectActivity_ViewBinding implements Unbinder {
    private YdTk2MySubjectActivity target;

    /**
     * The delete view has no field on the activity, so this is the only reference unbind can use
     * to remove its listener.
     */
    private View tiyanDayDeleteView;

    public YdTk2MySubjectActivity_ViewBinding(YdTk2MySubjectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id or a view of the wrong class makes the matching lookup throw
     * IllegalStateException, so the layout must contain every view bound here.
     */
    public YdTk2MySubjectActivity_ViewBinding(final YdTk2MySubjectActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'",
                CustomToolbar.class);
        target.segmentTabLayout = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.yd_tik2_stl,
                "field 'segmentTabLayout'", SegmentTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.yd_tk2_id_nvp,
                "field 'viewPager'", NoScrollViewPager.class);
        target.tvRank = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.yd_tk2_id_rank,
                "field 'tvRank'", TextView.class);
        target.tvQuestionCount = Utils.findRequiredViewAsType(source,
                cn.hungbot.mingdegk.edu.R.id.yd_tk2_id_question_count, "field 'tvQuestionCount'", TextView.class);
        target.tvAccuracy = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.yd_tk2_id_accuracy,
                "field 'tvAccuracy'", TextView.class);
        target.tvKbCount = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.yd_tk2_id_duration,
                "field 'tvKbCount'", TextView.class);
        target.tvKbCountTitle = Utils.findRequiredViewAsType(source,
                cn.hungbot.mingdegk.edu.R.id.yd_tk2_id_duration_title, "field 'tvKbCountTitle'", TextView.class);
        target.tiyanDayView = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.yd_tk2_id_tiyan_day,
                "field 'tiyanDayView'");
        target.tvTiyanDayHint = Utils.findRequiredViewAsType(source,
                cn.hungbot.mingdegk.edu.R.id.yd_tk2_tiyan_day_hint, "field 'tvTiyanDayHint'", TextView.class);
        target.yd_adview = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.yd_adview,
                "field 'yd_adview'", YdADView.class);
        target.yd_view_space = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.yd_view_space,
                "field 'yd_view_space'");
        View view;
        // The description names only the method, since this view is looked up just to attach the
        // click handler.
        view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.yd_tk2_tiyan_day_delete,
                "method 'onViewClicked'");
        tiyanDayDeleteView = view;
        // The debouncing listener ignores a click that arrives before the reset posted after the
        // previous click has run, so one tap dismisses the hint only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        YdTk2MySubjectActivity target = this.target;
        // Unbinding twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.segmentTabLayout = null;
        target.viewPager = null;
        target.tvRank = null;
        target.tvQuestionCount = null;
        target.tvAccuracy = null;
        target.tvKbCount = null;
        target.tvKbCountTitle = null;
        target.tiyanDayView = null;
        target.tvTiyanDayHint = null;
        target.yd_adview = null;
        target.yd_view_space = null;

        // Detaching the listener releases the anonymous class that captured the activity.
        tiyanDayDeleteView.setOnClickListener(null);
        tiyanDayDeleteView = null;
    }
}
