/*
 * Binder that, when constructed, looks up the four child views of the semicircle view by id in a
 * source view and assigns them to its package-visible fields, and clears them again on unbind.
 * Each lookup throws if the id is missing or the view has the wrong type, and the quoted field
 * name appears in the message.
 */
package com.dravadex.norbedex.view.widget.tk;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hungbot.mingdegk.edu.R;

import com.dravadex.norbedex.view.widget.SemicircleProgressBar;

public class YdTk2SemicircleView_ViewBinding implements Unbinder {
  private YdTk2SemicircleView target;

  public YdTk2SemicircleView_ViewBinding(YdTk2SemicircleView target) {
    // Uses the view itself as the lookup root, which fits a view that has inflated its layout into
    // itself.
    this(target, target);
  }

  public YdTk2SemicircleView_ViewBinding(YdTk2SemicircleView target, View source) {
    this.target = target;

    target.tvNum = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_num, "field 'tvNum'", TextView.class);
    target.tvNumHint = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_num_hint, "field 'tvNumHint'", TextView.class);
    target.tvCostTime = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_cost_time, "field 'tvCostTime'", TextView.class);
    target.semicircleProgressBar = Utils.findRequiredViewAsType(source, R.id.yd_tk2_id_pb, "field 'semicircleProgressBar'", SemicircleProgressBar.class);
  }

  @Override
  public void unbind() {
    YdTk2SemicircleView target = this.target;
    // unbind can run only once: the first call nulls target, so a second call throws. The
    // reference is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.tvNumHint = null;
    target.tvCostTime = null;
    target.semicircleProgressBar = null;
  }
}
