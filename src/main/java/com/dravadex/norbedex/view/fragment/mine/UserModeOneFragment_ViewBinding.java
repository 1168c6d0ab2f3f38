/*
 * Wires the fragment's fields to the views of its inflated layout and sends clicks on three of
 * them to onViewClick, after the base binding has done its own work. Every lookup in the
 * constructor is a required one, so a layout lacking any of these ids fails at bind time rather
 * than later. The three clickable views are kept in fields only so that unbind can detach their
 * listeners. unbind clears the fragment's fields, then those listeners, then hands over to the
 * base binding, and it can run once per binding.
 */
package com.dravadex.norbedex.view.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hungbot.mingdegk.edu.R;
import com.dravadex.norbedex.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.norbedex.view.widget.YdADView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds UserModeOneFragment's views and its three clickable blocks (logged out, logged in,
 * settings), all handled by onViewClick. unbind() undoes every step.
 */
public class UserModeOneFragment_ViewBinding extends BaseFragment_ViewBinding {
  private UserModeOneFragment target;

  /**
   * The three click targets, held until unbind so their listeners can be removed.
   */
  private View view7f091620;

  private View view7f09161f;

  private View view7f091244;

  public UserModeOneFragment_ViewBinding(final UserModeOneFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.yd_adview = Utils.findRequiredViewAsType(source, R.id.yd_adview, "field 'yd_adview'", YdADView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_setting, "field 'mSetting' and method 'onViewClick'");
    target.mSetting = Utils.castView(view, R.id.toolbar_setting, "field 'mSetting'", ImageView.class);
    view7f091244 = view;
    // Butterknife's debouncing listener drops clicks that arrive before the main thread runs the
    // re-enable it posts after each handled click, so a quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mLoginPicture = Utils.findRequiredViewAsType(source, R.id.user_login_picture, "field 'mLoginPicture'", CircleImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mUserSign = Utils.findRequiredViewAsType(source, R.id.user_sign, "field 'mUserSign'", TextView.class);
    target.mUserList = Utils.findRequiredViewAsType(source, R.id.user_my_list, "field 'mUserList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.user_logout_layout, "field 'mLogoutLayout' and method 'onViewClick'");
    target.mLogoutLayout = Utils.castView(view, R.id.user_logout_layout, "field 'mLogoutLayout'", LinearLayout.class);
    view7f091620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_login_layout, "field 'mLoginLayout' and method 'onViewClick'");
    target.mLoginLayout = Utils.castView(view, R.id.user_login_layout, "field 'mLoginLayout'", LinearLayout.class);
    view7f09161f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mLogin = Utils.findRequiredViewAsType(source, R.id.user_logout_login_btn, "field 'mLogin'", TextView.class);
    target.user_vip = Utils.findRequiredViewAsType(source, R.id.user_vip, "field 'user_vip'", ImageView.class);
    target.mRl_top = Utils.findRequiredViewAsType(source, com.yunduo.video.R.id.rl_top, "field 'mRl_top'", RelativeLayout.class);
    target.cl_tp = Utils.findRequiredViewAsType(source, R.id.cl_tp, "field 'cl_tp'", ConstraintLayout.class);
    // Items 1 to 4, in that order; each is a required lookup, so none is null and the filter keeps
    // all four.
    target.itemsList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_jh_info_item1, "field 'itemsList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_jh_info_item2, "field 'itemsList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_jh_info_item3, "field 'itemsList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_jh_info_item4, "field 'itemsList'", TextView.class));
  }

  @Override
  public void unbind() {
    UserModeOneFragment target = this.target;
    // The target is cleared first, so a second unbind throws here instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yd_adview = null;
    target.mSetting = null;
    target.mLoginPicture = null;
    target.mUserName = null;
    target.mUserSign = null;
    target.mUserList = null;
    target.mLogoutLayout = null;
    target.mLoginLayout = null;
    target.mLogin = null;
    target.user_vip = null;
    target.mRl_top = null;
    target.cl_tp = null;
    target.itemsList = null;

    // Detaching the listeners stops a late click from calling onViewClick on a fragment whose
    // fields are now null.
    view7f091244.setOnClickListener(null);
    view7f091244 = null;
    view7f091620.setOnClickListener(null);
    view7f091620 = null;
    view7f09161f.setOnClickListener(null);
    view7f09161f = null;

    // The base binding is released last, after this class has dropped its own references.
    super.unbind();
  }
}
