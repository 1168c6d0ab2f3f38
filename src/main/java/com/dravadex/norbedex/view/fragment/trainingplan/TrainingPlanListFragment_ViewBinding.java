/*
 * Connects TrainingPlanListFragment to its layout. The constructor finds each required view in
 * source, casts it and stores it in the fragment's fields, then attaches debounced click listeners
 * that call back, filter and toSearch. unbind reverses this: it nulls the fields and removes the
 * listeners, then lets the base class clear its own part. A missing or wrongly typed view fails
 * during construction inside Utils.
 */
package com.dravadex.norbedex.view.fragment.trainingplan;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hungbot.mingdegk.edu.R;
import com.dravadex.norbedex.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.norbedex.view.widget.Home4SlidingTabLayout;
import com.dravadex.norbedex.view.widget.NoScrollViewPager;

public class TrainingPlanListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TrainingPlanListFragment target;

  /**
   * These three fields keep the clickable views so that unbind can remove their listeners after
   * the target's fields have been cleared.
   */
  private View view7f09122b;

  private View view7f0907c0;

  private View view7f09030b;

  public TrainingPlanListFragment_ViewBinding(final TrainingPlanListFragment target, View source) {
    // The base binding runs first, so the base fragment's views are bound before this class's
    // views.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.big_back, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.big_back, "field 'mBack'", Button.class);
    view7f09122b = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls back only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, com.necer.R.id.title, "field 'mTitle'", TextView.class);
    target.mSortLayout = Utils.findRequiredViewAsType(source, R.id.sort_layout, "field 'mSortLayout'", FrameLayout.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tvBack, "field 'tvBack'", TextView.class);
    target.toolbar_search_edit_new = Utils.findRequiredViewAsType(source, R.id.toolbar_search_edit_new, "field 'toolbar_search_edit_new'", EditText.class);
    target.tv_et_hint = Utils.findRequiredViewAsType(source, R.id.tv_et_hint, "field 'tv_et_hint'", TextView.class);
    target.img_search_icon = Utils.findRequiredViewAsType(source, R.id.img_search_icon, "field 'img_search_icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_sort, "field 'img_sort' and method 'filter'");
    target.img_sort = Utils.castView(view, R.id.img_sort, "field 'img_sort'", ImageView.class);
    view7f0907c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filter();
      }
    });
    target.coursePackageSlidingTablayout = Utils.findRequiredViewAsType(source, R.id.course_sliding_tablayout, "field 'coursePackageSlidingTablayout'", Home4SlidingTabLayout.class);
    target.coursePackageViewPager = Utils.findRequiredViewAsType(source, R.id.course_package_view_pager, "field 'coursePackageViewPager'", NoScrollViewPager.class);
    target.courseOrCoursepkView = Utils.findRequiredView(source, R.id.course_or_coursepk_view, "field 'courseOrCoursepkView'");
    target.view_top_diver = Utils.findRequiredView(source, R.id.view_top_diver, "field 'view_top_diver'");
    // constlayout_4 is bound only for its click; the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.constlayout_4, "method 'toSearch'");
    view7f09030b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearch();
      }
    });
  }

  @Override
  public void unbind() {
    TrainingPlanListFragment target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mSortLayout = null;
    target.tvBack = null;
    target.toolbar_search_edit_new = null;
    target.tv_et_hint = null;
    target.img_search_icon = null;
    target.img_sort = null;
    target.coursePackageSlidingTablayout = null;
    target.coursePackageViewPager = null;
    target.courseOrCoursepkView = null;
    target.view_top_diver = null;

    view7f09122b.setOnClickListener(null);
    view7f09122b = null;
    view7f0907c0.setOnClickListener(null);
    view7f0907c0 = null;
    view7f09030b.setOnClickListener(null);
    view7f09030b = null;

    // The base class's bindings are cleared last, after this class's own.
    super.unbind();
  }
}
