/*
 * ButterKnife binding for WXH5PayActivity: binds the title, the back and right buttons, and the X5
 * web view. Only the back button gets a debounced listener, which calls back(). unbind clears the
 * four fields and that listener, and it throws if called twice.
 */
package com.dravadex.norbedex.view.activity.pay;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.necer.R;
import com.dravadex.norbedex.view.widget.qbsdk.X5WebView;

public class WXH5PayActivity_ViewBinding implements Unbinder {
  private WXH5PayActivity target;

  private View mBackView;

  public WXH5PayActivity_ViewBinding(WXH5PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WXH5PayActivity_ViewBinding(final WXH5PayActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // findRequiredView throws if the layout lacks this id.
    view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.common_fragment_titlebar_back_ibtn, "field 'mBackAction' and method 'back'");
    target.mBackAction = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.common_fragment_titlebar_back_ibtn, "field 'mBackAction'", Button.class);
    // The back view is kept only so unbind can remove its listener later.
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mRightAction = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.toolbar_right_ib, "field 'mRightAction'", Button.class);
    // The web view is cast to X5WebView, so the layout must declare that widget class for this id.
    target.mWebView = Utils.findRequiredViewAsType(source, com.yunduo.video.R.id.webView, "field 'mWebView'", X5WebView.class);
  }

  @Override
  public void unbind() {
    WXH5PayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBackAction = null;
    target.mRightAction = null;
    target.mWebView = null;

    // Dropping the listener releases the inner class's hold on the activity.
    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
