/*
 * Looks up the result screen's views in a given root view, stores them in the activity's fields,
 * and sends clicks on the two analyzing text views to the activity's onViewClicked. The
 * constructor does all of the binding at once. unbind reverses it by clearing every field and
 * detaching both listeners. The views that carry listeners are also kept in this object's own
 * fields, because the activity's copies are nulled first and unbind still needs them to remove the
 * listeners.
 */
package com.dravadex.norbedex.view.activity.tkTwo;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yunduo.video.R;
import com.dravadex.norbedex.view.widget.CustomToolbar;
import com.dravadex.norbedex.view.widget.YdTk2NullView;
import com.dravadex.norbedex.view.widget.tk.YdTk2SemicircleView;

/**
 * Follows ButterKnife's Unbinder contract: one instance serves one bound activity, and unbind may
 * run only once.
 */
public class YdTk2ExerciseResultActivity_ViewBinding implements Unbinder {
    private YdTk2ExerciseResultActivity target;

    /**
     * Held so that unbind can detach the click listener, which captures target and would otherwise
     * keep the activity reachable from the view.
     */
    private View allAnalyzingView;
    private View errorAnalyzingView;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set; if it is not, each required lookup fails.
     */
    public YdTk2ExerciseResultActivity_ViewBinding(YdTk2ExerciseResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public YdTk2ExerciseResultActivity_ViewBinding(final YdTk2ExerciseResultActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call throws IllegalStateException when the id is absent from
        // source or the view is not of the given class, and the quoted description names the field
        // in that message.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
        target.emptyView = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.yd_tk2_id_null_view,
                "field 'emptyView'", YdTk2NullView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.yd_tk2_id_scrollview,
                "field 'scrollView'", NestedScrollView.class);
        target.tvName = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.yd_tk2_id_name,
                "field 'tvName'", TextView.class);
        target.tvSubmitTime = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.yd_tk2_id_submit_time,
                "field 'tvSubmitTime'", TextView.class);
        target.semicircleView = Utils.findRequiredViewAsType(source,
                cn.hungbot.mingdegk.edu.R.id.yd_tk2_id_semicircle_view, "field 'semicircleView'",
                YdTk2SemicircleView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.swipe_target,
                "field 'recyclerView'", RecyclerView.class);
        target.viewAnalyzingButton = Utils.findRequiredView(source,
                cn.hungbot.mingdegk.edu.R.id.yd_tk2_id_analyzing_button, "field 'viewAnalyzingButton'");
        View view;
        // This view backs both a field and a click handler, so it is fetched once as a plain View,
        // cast for the field, and reused for the listener.
        view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.yd_tk2_id_all_analyzing,
                "field 'tvAllAnalyzing' and method 'onViewClicked'");
        target.tvAllAnalyzing = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.yd_tk2_id_all_analyzing,
                "field 'tvAllAnalyzing'", TextView.class);
        allAnalyzingView = view;
        // The debouncing listener drops a click that arrives before the main thread has run the
        // reset posted after the previous click, so a fast double tap calls onViewClicked only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Both analyzing views send their clicks here, so onViewClicked has to tell them
                // apart by the clicked view's id.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.yd_tk2_id_error_analyzing,
                "field 'tvErrorAnalyzing' and method 'onViewClicked'");
        target.tvErrorAnalyzing = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.yd_tk2_id_error_analyzing,
                "field 'tvErrorAnalyzing'", TextView.class);
        errorAnalyzingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.idHalfVnv = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.yd_tk2_id_half_cnv,
                "field 'idHalfVnv'");
        target.tvDatika = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.yd_tk2_id_datika,
                "field 'tvDatika'", TextView.class);
        target.ydTk2IdScore = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.yd_tk2_id_score,
                "field 'ydTk2IdScore'", TextView.class);
        target.tvHalf = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.yd_tk2_id_tv_half,
                "field 'tvHalf'");
    }

    @Override
    public void unbind() {
        YdTk2ExerciseResultActivity target = this.target;
        // A second unbind throws here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.emptyView = null;
        target.scrollView = null;
        target.tvName = null;
        target.tvSubmitTime = null;
        target.semicircleView = null;
        target.recyclerView = null;
        target.viewAnalyzingButton = null;
        target.tvAllAnalyzing = null;
        target.tvErrorAnalyzing = null;
        target.idHalfVnv = null;
        target.tvDatika = null;
        target.ydTk2IdScore = null;
        target.tvHalf = null;

        // Removing the listeners drops the anonymous classes, and the activity they captured, from
        // views that may outlive the binding.
        allAnalyzingView.setOnClickListener(null);
        allAnalyzingView = null;
        errorAnalyzingView.setOnClickListener(null);
        errorAnalyzingView = null;
    }
}
