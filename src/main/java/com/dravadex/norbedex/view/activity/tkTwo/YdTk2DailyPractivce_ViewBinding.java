/*
 * Connects the daily-practice screen's views to fields of YdTk2DailyPractivce and sends clicks on
 * three of them to its onViewClicked method, then reverses all of that on unbind. The one-argument
 * constructor searches from the window's decor view. The two-argument constructor looks up each
 * view by id, casts it to the field's type, and keeps the three clickable views in its own fields.
 * unbind is allowed once per binding: it nulls the target's fields, removes the click listeners
 * and drops its own references.
 */
package com.dravadex.norbedex.view.activity.tkTwo;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.necer.R;
import com.dravadex.norbedex.view.widget.YdTk2NullView;

/**
 * 每日一练
 */
public class YdTk2DailyPractivce_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so null here means the bindings are gone; a
   * second unbind call is rejected on that basis.
   */
  private YdTk2DailyPractivce target;

  /**
   * Held separately from target.toolbarLeft because unbind nulls the target's fields before it
   * removes listeners, and needs this reference to reach the view.
   */
  private View view7f09122f;

  private View view7f091232;

  private View view7f0917a9;

  /**
   * Searches the whole window, so the activity's content view must already be set; otherwise the
   * required lookups fail.
   */
  public YdTk2DailyPractivce_ViewBinding(YdTk2DailyPractivce target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * ButterKnife's findRequiredView and castView throw when an id is missing or the view has the
   * wrong type, so any mismatch with the layout fails here rather than later.
   */
  public YdTk2DailyPractivce_ViewBinding(final YdTk2DailyPractivce target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar_bottom = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.toolbar_bottom, "field 'toolbar_bottom'");
    target.toolBarDoubleLayout = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.tool_bar_double_layout, "field 'toolBarDoubleLayout'", FrameLayout.class);
    // The view is looked up once and then cast, so the field and the click listener refer to the
    // same view; the description string names both for error messages.
    view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.toolbar_left, "field 'toolbarLeft' and method 'onViewClicked'");
    target.toolbarLeft = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.toolbar_left, "field 'toolbarLeft'", Button.class);
    view7f09122f = view;
    // The debouncing listener ignores a click that comes in while an earlier debounced click is
    // still being handled, so a quick double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so one handler serves toolbar_left, toolbar_right
        // and the begin-study view and tells them apart by that view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.toolbar_right, "field 'toolbarRight' and method 'onViewClicked'");
    target.toolbarRight = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.toolbar_right, "field 'toolbarRight'", Button.class);
    view7f091232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ydTk2ExamScore = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.yd_tk2_exam_score, "field 'ydTk2ExamScore'", TextView.class);
    target.ydTk2ExamScoreName = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.yd_tk2_exam_score_name, "field 'ydTk2ExamScoreName'", TextView.class);
    target.ydTk2ExamNumber = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.yd_tk2_exam_number, "field 'ydTk2ExamNumber'", TextView.class);
    target.ydTk2ExamNumberName = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.yd_tk2_exam_number_name, "field 'ydTk2ExamNumberName'", TextView.class);
    target.ydTk2ExamTime = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.yd_tk2_exam_time, "field 'ydTk2ExamTime'", TextView.class);
    target.ydTk2DailyRankNumber = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.yd_tk2_exam_time_name, "field 'ydTk2DailyRankNumber'", TextView.class);
    target.tvTopView = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.tv_top_view, "field 'tvTopView'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.ydTk2TextStudyNumber = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.yd_tk2_text_study_number, "field 'ydTk2TextStudyNumber'", TextView.class);
    target.ydTk2TextStudyPeople = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.yd_tk2_text_study_people, "field 'ydTk2TextStudyPeople'", TextView.class);
    view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.yd_tk2_btn_begin_study, "field 'ydTk2BtnBeginStudy' and method 'onViewClicked'");
    // Cast to TextView, so the layout element only needs to be a TextView or a subclass of it.
    target.ydTk2BtnBeginStudy = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.yd_tk2_btn_begin_study, "field 'ydTk2BtnBeginStudy'", TextView.class);
    view7f0917a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ydTk2DetailDaogou = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.yd_tiku2_id_detail_daogou, "field 'ydTk2DetailDaogou'", RelativeLayout.class);
    target.ydTk2IdNullView = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.yd_tk2_id_null_view, "field 'ydTk2IdNullView'", YdTk2NullView.class);
    target.ydTk2RlRank = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.yd_tk2_rl_rank, "field 'ydTk2RlRank'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    YdTk2DailyPractivce target = this.target;
    // A repeated unbind lands here because target is nulled on the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before anything else, so even a failure further down still marks the bindings as
    // cleared.
    this.target = null;

    target.title = null;
    target.toolbar_bottom = null;
    target.toolBarDoubleLayout = null;
    target.toolbarLeft = null;
    target.toolbarRight = null;
    target.ydTk2ExamScore = null;
    target.ydTk2ExamScoreName = null;
    target.ydTk2ExamNumber = null;
    target.ydTk2ExamNumberName = null;
    target.ydTk2ExamTime = null;
    target.ydTk2DailyRankNumber = null;
    target.tvTopView = null;
    target.swipeTarget = null;
    target.ydTk2TextStudyNumber = null;
    target.ydTk2TextStudyPeople = null;
    target.ydTk2BtnBeginStudy = null;
    target.ydTk2DetailDaogou = null;
    target.ydTk2IdNullView = null;
    target.ydTk2RlRank = null;

    // These listener references come only from the constructor. Removing them releases the
    // anonymous listeners, which capture target.
    view7f09122f.setOnClickListener(null);
    view7f09122f = null;
    view7f091232.setOnClickListener(null);
    view7f091232 = null;
    view7f0917a9.setOnClickListener(null);
    view7f0917a9 = null;
  }
}
