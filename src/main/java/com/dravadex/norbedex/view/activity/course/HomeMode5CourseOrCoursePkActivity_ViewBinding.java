/*
 * Finds each bound view under a root view, stores it in the activity's field and wires click
 * handlers that call back into back, sortCancel, filter and toSearch. The one-argument constructor
 * uses the window's decor view as the root. Each clickable view is also kept in a private field so
 * unbind can detach its listener. unbind nulls the activity's view fields and these kept views,
 * and it throws if called again.
 */
package com.dravadex.norbedex.view.activity.course;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.necer.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravadex.norbedex.view.widget.EmptyHintView;
import com.dravadex.norbedex.view.widget.Home4SlidingTabLayout;

public class HomeMode5CourseOrCoursePkActivity_ViewBinding implements Unbinder {
  private HomeMode5CourseOrCoursePkActivity target;

  /**
   * Kept only so unbind can clear the click listeners on these views.
   */
  private View view7f09122b;

  private View view7f09113a;

  private View view7f091236;

  private View view7f09123a;

  private View view7f09123b;

  private View view7f091235;

  public HomeMode5CourseOrCoursePkActivity_ViewBinding(HomeMode5CourseOrCoursePkActivity target) {
    // The decor view is the root that holds the whole content layout, so every id below is
    // searched under it.
    this(target, target.getWindow().getDecorView());
  }

  public HomeMode5CourseOrCoursePkActivity_ViewBinding(
      final HomeMode5CourseOrCoursePkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the view
    // has another type.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.swipe_to_load_layout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    // mBack is both a field and the back trigger, so it is found once as a plain View, cast, and
    // given a listener.
    view = Utils.findRequiredView(source, 2131300907, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, 2131300907, "field 'mBack'", Button.class);
    view7f09122b = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // R here is the imported com.necer.R, so the title id comes from that package, while the other
    // ids are fully qualified.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.sort_layout, "field 'mSortLayout' and method 'sortCancel'");
    target.mSortLayout = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.sort_layout, "field 'mSortLayout'", FrameLayout.class);
    view7f09113a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortCancel();
      }
    });
    // Both sort checkboxes, this one and toolbar_sort_4_5, route to the same filter method.
    view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.toolbar_sort, "field 'mSortBox' and method 'filter'");
    target.mSortBox = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.toolbar_sort, "field 'mSortBox'", CheckBox.class);
    view7f09123a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filter();
      }
    });
    target.searchLinear = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.search_linear, "field 'searchLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.toolbar_search_edit4_5, "field 'toolbarSearchEdit4_5' and method 'toSearch'");
    target.toolbarSearchEdit4_5 = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.toolbar_search_edit4_5, "field 'toolbarSearchEdit4_5'", TextView.class);
    view7f091236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearch();
      }
    });
    view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.toolbar_sort_4_5, "field 'toolbarSort_4_5' and method 'filter'");
    target.toolbarSort_4_5 = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.toolbar_sort_4_5, "field 'toolbarSort_4_5'", CheckBox.class);
    view7f09123b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filter();
      }
    });
    target.toolbarSearchLayout = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.toolbar_search_layout, "field 'toolbarSearchLayout'", LinearLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.my_favorite_empty, "field 'emptyView'", EmptyHintView.class);
    target.courseSlidingTablayout = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.course_sliding_tablayout, "field 'courseSlidingTablayout'", Home4SlidingTabLayout.class);
    target.courseOrPkRv = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.course_or_pk_rv, "field 'courseOrPkRv'", RecyclerView.class);
    target.imageCouseSearchIcon = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.image_couse_search_icon, "field 'imageCouseSearchIcon'", ImageView.class);
    // This view has no field and only calls toSearch, but it must still exist in the layout or
    // binding throws.
    view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.toolbar_search_edit, "method 'toSearch'");
    view7f091235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearch();
      }
    });
  }

  @Override
  public void unbind() {
    HomeMode5CourseOrCoursePkActivity target = this.target;
    // Clearing target first makes any second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.mBack = null;
    target.mTitle = null;
    target.mSortLayout = null;
    target.mSortBox = null;
    target.searchLinear = null;
    target.toolbarSearchEdit4_5 = null;
    target.toolbarSort_4_5 = null;
    target.toolbarSearchLayout = null;
    target.emptyView = null;
    target.courseSlidingTablayout = null;
    target.courseOrPkRv = null;
    target.imageCouseSearchIcon = null;

    view7f09122b.setOnClickListener(null);
    view7f09122b = null;
    view7f09113a.setOnClickListener(null);
    view7f09113a = null;
    view7f09123a.setOnClickListener(null);
    view7f09123a = null;
    view7f091236.setOnClickListener(null);
    view7f091236 = null;
    view7f09123b.setOnClickListener(null);
    view7f09123b = null;
    view7f091235.setOnClickListener(null);
    view7f091235 = null;
  }
}
