/*
 * ButterKnife binding for YdTk2MyExamActivity. The constructor finds each annotated view under the
 * source view, casts it to the field's type and assigns it, then wires both toolbar buttons to
 * onViewClicked. The findRequired lookups throw if an id is missing or the view has the wrong
 * type, and the quoted field name goes into the error message. unbind reverses this: it clears the
 * fields, removes the click listeners, and throws on a second call.
 */
package com.dravadex.norbedex.view.activity.tkTwo.myexam;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.necer.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravadex.norbedex.view.widget.YdTk2NullView;

public class YdTk2MyExamActivity_ViewBinding implements Unbinder {
  private YdTk2MyExamActivity target;

  private View toolbarLeftView;

  private View toolbarRightView;

  public YdTk2MyExamActivity_ViewBinding(YdTk2MyExamActivity target) {
    // Binding to the activity itself uses its window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public YdTk2MyExamActivity_ViewBinding(final YdTk2MyExamActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBarDoubleLayout = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.tool_bar_double_layout, "field 'toolBarDoubleLayout'", FrameLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.myCourseEmpty = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.yd_tk2_id_null_view, "field 'myCourseEmpty'", YdTk2NullView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.yd_tk2_swipe_to_load_layout, "field 'mSwipeToLoadLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.toolbar_left, "field 'toolbarLeft' and method 'onViewClicked'");
    target.toolbarLeft = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.toolbar_left, "field 'toolbarLeft'", Button.class);
    toolbarLeftView = view;
    // DebouncingOnClickListener ignores clicks that come in before its posted re-enable has run,
    // so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.toolbar_right, "field 'toolbarRight' and method 'onViewClicked'");
    target.toolbarRight = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.toolbar_right, "field 'toolbarRight'", Button.class);
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.yd_tk2_exam_sort_layout = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.yd_tk2_exam_sort_layout, "field 'yd_tk2_exam_sort_layout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    YdTk2MyExamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind call fails the check above.
    this.target = null;

    target.title = null;
    target.toolBarDoubleLayout = null;
    target.swipeTarget = null;
    target.myCourseEmpty = null;
    target.mSwipeToLoadLayout = null;
    target.toolbarLeft = null;
    target.toolbarRight = null;
    target.yd_tk2_exam_sort_layout = null;

    // The button views are kept in their own fields so that their listeners can still be removed
    // after the target's fields have been cleared.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
  }
}
