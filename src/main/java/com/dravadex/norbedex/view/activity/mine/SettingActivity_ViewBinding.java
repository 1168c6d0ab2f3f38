/*
 * Binds the views of SettingActivity's layout to its fields and wires click handlers, then undoes
 * both in unbind. The constructor looks up every required view in the source view, casts it to the
 * field's type and stores it on the target. Eight views also get a debouncing click listener that
 * forwards to a target method, and those same views are kept in private fields so unbind can later
 * detach their listeners. unbind may run at most once per binding and clears the target reference
 * first.
 */
package com.dravadex.norbedex.view.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.necer.R;
import com.dravadex.norbedex.view.widget.UserInfoView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private SettingActivity target;

  /**
   * Each of these fields holds one view that received a click listener, so unbind can remove
   * exactly those listeners; views that only fill a field on the activity are not kept here.
   */
  private View view7f0914bb;

  private View view7f091337;

  private View view7f0909a2;

  private View view7f09122b;

  private View view7f090a93;

  private View view7f09110d;

  private View view7f091112;

  private View view7f09110a;

  /**
   * Uses the window's decor view as the search root, so every id below must be present somewhere
   * in the activity's attached content.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener: the view is looked up
    // once, cast for the field, remembered for unbind, then given the listener.
    View view;
    // A required lookup fails with an error instead of returning null when the id is absent or the
    // view has the wrong type, and the quoted text names the field or method in that error. This
    // title id comes from a different resource class than the ids below it.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mLogo = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.setting_user_logo, "field 'mLogo'", ImageView.class);
    target.mLogin = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.setting_user_login, "field 'mLogin'", UserInfoView.class);
    view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.tv_version, "field 'tv_version' and method 'toDevelopSetting'");
    target.tv_version = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.tv_version, "field 'tv_version'", TextView.class);
    view7f0914bb = view;
    // The listener keeps a reference to the final target, so it has to be removed in unbind; the
    // debouncing base class drops rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDevelopSetting();
      }
    });
    view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.tv_icp_appid, "field 'tv_icp_appid' and method 'onViewClick'");
    target.tv_icp_appid = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.tv_icp_appid, "field 'tv_icp_appid'", TextView.class);
    view7f091337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClick receives the clicked view, so one method serves tv_icp_appid,
        // li_change_school and ll_security_center and must tell them apart by that view.
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.li_change_school, "field 'li_change_school' and method 'onViewClick'");
    target.li_change_school = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.li_change_school, "field 'li_change_school'", UserInfoView.class);
    view7f0909a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Looked up without a type cast, so the field only needs to be a View.
    target.mModifyLayout = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.setting_modify_layout, "field 'mModifyLayout'");
    target.mWxBind = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.setting_wx_bind, "field 'mWxBind'", UserInfoView.class);
    target.mChangePwd = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.setting_change_pwd, "field 'mChangePwd'", UserInfoView.class);
    target.mChangePhone = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.setting_change_phone_num, "field 'mChangePhone'", UserInfoView.class);
    target.contactUS = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.uiv_contactUs, "field 'contactUS'", UserInfoView.class);
    view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.setting_back_button, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.setting_back_button, "field 'mBack'", Button.class);
    view7f09122b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.yd_tv_xy = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.yd_tv_xy, "field 'yd_tv_xy'", TextView.class);
    target.mCacheSize = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.setting_cache_size, "field 'mCacheSize'", TextView.class);
    target.tv_oss_info = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.tv_oss_info, "field 'tv_oss_info'", TextView.class);
    // The switch fields are only bound here; no listener is attached to them in this class.
    target.mUnWifi = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.setting_unwifi_play_switch, "field 'mUnWifi'", SwitchButton.class);
    target.mDownFps = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.setting_down_fps_switch, "field 'mDownFps'", SwitchButton.class);
    target.mAutoPlay = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.setting_auto_play_switch, "field 'mAutoPlay'", SwitchButton.class);
    target.setting_open_hard_decode_switch = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.setting_open_hard_decode_switch, "field 'setting_open_hard_decode_switch'", SwitchButton.class);
    target.setting_cancelauthorization = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.setting_cancelauthorization, "field 'setting_cancelauthorization'", SwitchButton.class);
    target.setting_gxhnrtj = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.setting_gxhnrtj, "field 'setting_gxhnrtj'", SwitchButton.class);
    target.setting_receive_push = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.setting_receive_push, "field 'setting_receive_push'", SwitchButton.class);
    view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.ll_security_center, "field 'll_security_center' and method 'onViewClick'");
    target.ll_security_center = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.ll_security_center, "field 'll_security_center'", LinearLayout.class);
    view7f090a93 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.setting_logout_btn, "field 'mLogoutBtn' and method 'logout'");
    target.mLogoutBtn = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.setting_logout_btn, "field 'mLogoutBtn'", Button.class);
    view7f09110d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    target.mContactUsPart = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.ll_contactUs_part, "field 'mContactUsPart'");
    target.settingUserLayout = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.setting_user_layout, "field 'settingUserLayout'", LinearLayout.class);
    // These two views are bound only for their click handlers and have no field on the target, so
    // unbind removes their listeners but has nothing to clear on the activity for them.
    view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.setting_upload_log, "method 'uploadLog'");
    view7f091112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadLog();
      }
    });
    view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.setting_clear_cache_layout, "method 'clearCache'");
    view7f09110a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearCache();
      }
    });
  }

  /**
   * Clears every bound field on the activity and detaches all eight click listeners, so the views
   * no longer hold the activity through those listeners.
   */
  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call is rejected even if a later step in this method
    // failed.
    this.target = null;

    target.mTitle = null;
    target.mLogo = null;
    target.mLogin = null;
    target.tv_version = null;
    target.tv_icp_appid = null;
    target.li_change_school = null;
    target.mModifyLayout = null;
    target.mWxBind = null;
    target.mChangePwd = null;
    target.mChangePhone = null;
    target.contactUS = null;
    target.mBack = null;
    target.yd_tv_xy = null;
    target.mCacheSize = null;
    target.tv_oss_info = null;
    target.mUnWifi = null;
    target.mDownFps = null;
    target.mAutoPlay = null;
    target.setting_open_hard_decode_switch = null;
    target.setting_cancelauthorization = null;
    target.setting_gxhnrtj = null;
    target.setting_receive_push = null;
    target.ll_security_center = null;
    target.mLogoutBtn = null;
    target.mContactUsPart = null;
    target.settingUserLayout = null;

    // Removing each listener and then dropping the view reference leaves the binding holding no
    // views.
    view7f0914bb.setOnClickListener(null);
    view7f0914bb = null;
    view7f091337.setOnClickListener(null);
    view7f091337 = null;
    view7f0909a2.setOnClickListener(null);
    view7f0909a2 = null;
    view7f09122b.setOnClickListener(null);
    view7f09122b = null;
    view7f090a93.setOnClickListener(null);
    view7f090a93 = null;
    view7f09110d.setOnClickListener(null);
    view7f09110d = null;
    view7f091112.setOnClickListener(null);
    view7f091112 = null;
    view7f09110a.setOnClickListener(null);
    view7f09110a = null;
  }
}
