/*
 * Binds the search screen's text field and clear icon, and routes clicks on the clear icon and the
 * cancel control to the activity's single onClick, which tells them apart by id. Each clickable
 * view is also held in a field of this binding so that unbind can remove its listener. Clicks go
 * through DebouncingOnClickListener, which guards against rapid double taps.
 */
package com.dravadex.norbedex.view.activity.home;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hungbot.mingdegk.edu.R;

public class SearchBranchSchoolActivity_ViewBinding implements Unbinder {
  private SearchBranchSchoolActivity target;

  private View view7f090096;

  private View view7f090091;

  public SearchBranchSchoolActivity_ViewBinding(SearchBranchSchoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchBranchSchoolActivity_ViewBinding(final SearchBranchSchoolActivity target,
      View source) {
    this.target = target;

    View view;
    target.autoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.activity_yd_search_branch_school_atv, "field 'autoCompleteTextView'", AutoCompleteTextView.class);
    // A single lookup serves both the field and the listener. Its description names both uses, so
    // a missing view's error says which binding failed.
    view = Utils.findRequiredView(source, R.id.activity_yd_search_branch_school_clear_iv, "field 'clearSearchContent' and method 'onClick'");
    target.clearSearchContent = Utils.castView(view, R.id.activity_yd_search_branch_school_clear_iv, "field 'clearSearchContent'", ImageView.class);
    view7f090096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cancel control has no field in the activity. It is held here only so its listener can be
    // removed on unbind.
    view = Utils.findRequiredView(source, R.id.activity_search_branch_cancel, "method 'onClick'");
    view7f090091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchBranchSchoolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoCompleteTextView = null;
    target.clearSearchContent = null;

    // Each listener holds the activity as its target. Removing the listeners stops the views from
    // keeping the activity reachable.
    view7f090096.setOnClickListener(null);
    view7f090096 = null;
    view7f090091.setOnClickListener(null);
    view7f090091 = null;
  }
}
