/*
 * Connects YdTk2ChapterOneFragment to its layout by looking up the refresh layout, the list and
 * the empty view by id after the base class binds its own views. unbind may run once: it nulls
 * those fields before delegating to the base, and a second call throws.
 */
package com.dravadex.norbedex.view.fragment.tkTwo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.hungbot.mingdegk.edu.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravadex.norbedex.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.norbedex.view.widget.YdTk2NullView;

public class YdTk2ChapterOneFragment_ViewBinding extends BaseFragment_ViewBinding {
  private YdTk2ChapterOneFragment target;

  public YdTk2ChapterOneFragment_ViewBinding(YdTk2ChapterOneFragment target, View source) {
    super(target, source);

    this.target = target;

    // A missing or mistyped id makes construction throw instead of leaving a null field.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_load_layout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerview'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_null_view, "field 'emptyView'", YdTk2NullView.class);
  }

  @Override
  public void unbind() {
    YdTk2ChapterOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.recyclerview = null;
    target.emptyView = null;

    super.unbind();
  }
}
