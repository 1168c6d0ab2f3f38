/*
 * ButterKnife binding for MyMoneyActivity: the constructor looks up the list, the refresh layout,
 * the header texts and image, the empty hint and both toolbar buttons, and assigns them to the
 * activity's fields. The left toolbar button also gets a debounced click listener that calls
 * back(). unbind() nulls every bound field and removes that listener, and it throws if it is
 * called a second time.
 */
package com.dravadex.norbedex.view.activity.mine.myMoney;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hungbot.mingdegk.edu.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravadex.norbedex.view.widget.EmptyHintView;

public class MyMoneyActivity_ViewBinding implements Unbinder {
  private MyMoneyActivity target;

  /**
   * Kept only so unbind() can remove the back button's click listener.
   */
  private View toolbarLeftView;

  public MyMoneyActivity_ViewBinding(MyMoneyActivity target) {
    // Binding against the decor view lets the lookup find any view in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public MyMoneyActivity_ViewBinding(MyMoneyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // message string names the field for that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_to_load_layout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    // li_all is bound as a plain View without a cast, because the activity only sets its
    // background.
    target.li_all = Utils.findRequiredView(source, R.id.li_all, "field 'li_all'");
    target.ic_desc = Utils.findRequiredViewAsType(source, R.id.ic_desc, "field 'ic_desc'", ImageView.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.record = Utils.findRequiredViewAsType(source, R.id.record, "field 'record'", TextView.class);
    target.ration = Utils.findRequiredViewAsType(source, R.id.ration, "field 'ration'", TextView.class);
    // The back button is found once and used both for the toolbarLeft field and for the click
    // handler, so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'toolbarLeft' and method 'back'");
    target.toolbarLeft = Utils.castView(view, R.id.toolbar_left, "field 'toolbarLeft'", Button.class);
    toolbarLeftView = view;
    // The debounced listener calls the activity's back(), which finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The bottom container's id comes from the com.necer resource class, not from the app's own R.
    target.bottom = Utils.findRequiredViewAsType(source, com.necer.R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", EmptyHintView.class);
    // Only the view is bound here; the activity attaches its own throttled click handling in
    // addListener.
    target.toolBarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolBarRight'", Button.class);
  }

  @Override
  public void unbind() {
    MyMoneyActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call fails at the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.swipeToLoadLayout = null;
    target.li_all = null;
    target.ic_desc = null;
    target.points = null;
    target.desc = null;
    target.record = null;
    target.ration = null;
    target.toolbarLeft = null;
    target.bottom = null;
    target.emptyView = null;
    target.toolBarRight = null;

    // Removing the listener drops the anonymous class that captures the activity, so the button no
    // longer keeps the destroyed activity reachable.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
  }
}
