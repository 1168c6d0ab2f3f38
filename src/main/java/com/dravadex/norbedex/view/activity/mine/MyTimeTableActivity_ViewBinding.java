/*
 * Finds the pager by id in MyTimeTableActivity's layout and assigns it to viewPager. unbind clears
 * that field, and a second unbind call throws.
 */
package com.dravadex.norbedex.view.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yunduo.video.R;
import com.dravadex.norbedex.view.widget.NoScrollViewPager;

public class MyTimeTableActivity_ViewBinding implements Unbinder {
  private MyTimeTableActivity target;

  public MyTimeTableActivity_ViewBinding(MyTimeTableActivity target) {
    // Uses the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyTimeTableActivity_ViewBinding(MyTimeTableActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    MyTimeTableActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
