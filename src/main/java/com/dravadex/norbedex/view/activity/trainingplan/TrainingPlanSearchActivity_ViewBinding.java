/*
 * Adds the training plan search screen's own listeners on top of the base search bindings. The
 * constructor finds the edit box and the clear button in the source view and forwards their events
 * to the target. It keeps both views, so unbind can detach the listeners and drop every reference
 * before the base class unbinds.
 */
package com.dravadex.norbedex.view.activity.trainingplan;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hungbot.mingdegk.edu.R;

import com.dravadex.norbedex.view.activity.base.BaseSearchNewActivity_ViewBinding;

/**
 * Wires the search box's editor action to onEditorAction and the history's clear button to
 * clearHistory, on top of the base search screen's bindings. unbind() reverses both.
 */
public class TrainingPlanSearchActivity_ViewBinding extends BaseSearchNewActivity_ViewBinding {
  private TrainingPlanSearchActivity target;

  private View viewSearchEdit;

  private View viewHistoryClear;

  public TrainingPlanSearchActivity_ViewBinding(TrainingPlanSearchActivity target) {
    // With no source view given, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public TrainingPlanSearchActivity_ViewBinding(final TrainingPlanSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails when the layout lacks this id; the string names the bound method in
    // that error.
    view = Utils.findRequiredView(source, R.id.toolbar_search_edit_new, "method 'onEditorAction'");
    viewSearchEdit = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The target's return value decides whether the editor action counts as handled.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_content_history_clear, "method 'clearHistory'");
    viewHistoryClear = view;
    // The debouncing listener drops rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearHistory();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ((TextView) viewSearchEdit).setOnEditorActionListener(null);
    viewSearchEdit = null;
    viewHistoryClear.setOnClickListener(null);
    viewHistoryClear = null;

    super.unbind();
  }
}
