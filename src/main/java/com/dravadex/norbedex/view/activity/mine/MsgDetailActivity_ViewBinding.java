/*
 * Fills the view fields of MsgDetailActivity from a root view. Clicks on the back and right
 * toolbar buttons go through debounced listeners to the activity's back and doRightAction methods.
 * The two clickable views are also kept here so that unbind can detach their listeners. unbind
 * clears every field and may run only once; a second call throws.
 */
package com.dravadex.norbedex.view.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.necer.R;
import com.dravadex.norbedex.view.widget.qbsdk.X5WebView;

public class MsgDetailActivity_ViewBinding implements Unbinder {
  private MsgDetailActivity target;

  /**
   * The back and right-action buttons are kept so unbind can remove their listeners, which capture
   * the activity.
   */
  private View view7f09122b;

  private View view7f091233;

  public MsgDetailActivity_ViewBinding(MsgDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws, with the named field in its message, if the id is missing or the
   * view has another type. The layout must therefore contain every id bound here.
   */
  public MsgDetailActivity_ViewBinding(final MsgDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, 2131300907, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, 2131300907, "field 'mBack'", Button.class);
    view7f09122b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.toolbar_line = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.toolbar_line, "field 'toolbar_line'");
    // One lookup serves both the mRightAction field and its click handler, the same pattern used
    // for mBack above.
    view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.toolbar_right_ib, "field 'mRightAction' and method 'doRightAction'");
    target.mRightAction = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.toolbar_right_ib, "field 'mRightAction'", Button.class);
    view7f091233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doRightAction();
      }
    });
    target.time = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.msg_detail_time, "field 'time'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.msg_detail_title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.msg_detail_content, "field 'content'", X5WebView.class);
  }

  @Override
  public void unbind() {
    MsgDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBack = null;
    target.toolbar_line = null;
    target.mRightAction = null;
    target.time = null;
    target.title = null;
    // The web view reference is only dropped here; destroying it is left to the activity's
    // onDestroy.
    target.content = null;

    view7f09122b.setOnClickListener(null);
    view7f09122b = null;
    view7f091233.setOnClickListener(null);
    view7f091233 = null;
  }
}
