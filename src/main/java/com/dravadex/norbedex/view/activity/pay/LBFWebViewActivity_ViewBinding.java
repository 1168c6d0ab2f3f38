/*
 * Connects LBFWebViewActivity's annotated fields to views in its layout and routes clicks on the
 * title-bar button to its back method; unbind undoes both. Lookups go through ButterKnife's
 * required-view helpers, which throw when an id is absent or the view has the wrong type.
 */
package com.dravadex.norbedex.view.activity.pay;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hungbot.mingdegk.edu.R;

import com.dravadex.norbedex.view.widget.qbsdk.X5WebView;

public class LBFWebViewActivity_ViewBinding implements Unbinder {
  private LBFWebViewActivity target;

  private View backView;

  public LBFWebViewActivity_ViewBinding(LBFWebViewActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up in the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public LBFWebViewActivity_ViewBinding(final LBFWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", X5WebView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.iv_left, "field 'mBack'", Button.class);
    // Held only so unbind can detach the listener, which refers to the activity.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    LBFWebViewActivity target = this.target;
    // A second unbind call throws; clearing target first marks the binding as used and drops the
    // reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.title = null;
    target.mBack = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
