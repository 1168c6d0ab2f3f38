/*
 * Wires a ModifyUserInfoActivity to its layout. The constructor looks up each required view under
 * a root view and stores it in the activity's fields. It also attaches debounced click handlers
 * that call the activity's back and modifyLogo methods. The two clickable views are kept in this
 * object's own fields so that unbind can detach their listeners later. Binding must happen after
 * the activity's content view is set, because the lookups fail otherwise, and unbind may run only
 * once.
 */
package com.dravadex.norbedex.view.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.necer.R;
import com.dravadex.norbedex.view.widget.UserInfoView;

public class ModifyUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ModifyUserInfoActivity target;

  /**
   * Back button, held here only so unbind can remove its click listener.
   */
  private View view7f09122b;

  /**
   * Clickable logo area, held so unbind can clear its listener. It has no field on the activity,
   * only the modifyLogo handler.
   */
  private View view7f091508;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's whole window
   * hierarchy can be found.
   */
  public ModifyUserInfoActivity_ViewBinding(ModifyUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException, naming the field or method in its message,
   * if the id is absent from source or the view has the wrong type. A layout change that drops one
   * of these ids therefore fails here at binding time rather than later with a null field.
   */
  public ModifyUserInfoActivity_ViewBinding(final ModifyUserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, 2131300907, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, 2131300907, "field 'mBack'", Button.class);
    view7f09122b = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before its posted re-enable step
    // has run, so a quick double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mUserLogoImage = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.userInfo_logo_image, "field 'mUserLogoImage'", ImageView.class);
    target.mAccountName = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.userInfo_account_layout, "field 'mAccountName'", UserInfoView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.userInfo_nick_layout, "field 'mNickName'", UserInfoView.class);
    target.mSignText = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.userInfo_sign_layout, "field 'mSignText'", UserInfoView.class);
    target.mEmailText = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.userInfo_email_layout, "field 'mEmailText'", UserInfoView.class);
    target.mCardType = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.userInfo_cardType_layout, "field 'mCardType'", UserInfoView.class);
    target.mCardNumber = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.userInfo_cardnumber_layout, "field 'mCardNumber'", UserInfoView.class);
    target.mMobile = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.userInfo_mobile_layout, "field 'mMobile'", UserInfoView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.userInfo_name_layout, "field 'mNameText'", UserInfoView.class);
    target.userInfoBasicInfoLayout = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.userInfo_basic_info_layout, "field 'userInfoBasicInfoLayout'", UserInfoView.class);
    target.userInfoContactInfoLayout = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.userInfo_contact_info_layout, "field 'userInfoContactInfoLayout'", UserInfoView.class);
    target.userInfoOtherInfoLayout = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.userInfo_other_info_layout, "field 'userInfoOtherInfoLayout'", UserInfoView.class);
    target.userInfoExamInfoLayout = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.userInfo_exam_info_layout, "field 'userInfoExamInfoLayout'", UserInfoView.class);
    // Looked up without a type cast, so any view class in the layout is accepted for these two
    // fields.
    target.lineView = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.lineView, "field 'lineView'");
    target.otherLineView = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.other_lineView, "field 'otherLineView'");
    // Only a click handler is bound for this id; the view itself is not stored on the activity.
    view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.userInfo_modify_logo_layout, "method 'modifyLogo'");
    view7f091508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyLogo();
      }
    });
  }

  @Override
  public void unbind() {
    ModifyUserInfoActivity target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the activity's view references, so the activity must not use
    // these fields after unbind.
    target.mTitle = null;
    target.mBack = null;
    target.mUserLogoImage = null;
    target.mAccountName = null;
    target.mNickName = null;
    target.mSignText = null;
    target.mEmailText = null;
    target.mCardType = null;
    target.mCardNumber = null;
    target.mMobile = null;
    target.mNameText = null;
    target.userInfoBasicInfoLayout = null;
    target.userInfoContactInfoLayout = null;
    target.userInfoOtherInfoLayout = null;
    target.userInfoExamInfoLayout = null;
    target.lineView = null;
    target.otherLineView = null;

    // The anonymous handlers capture target, so their listeners are removed to stop the views from
    // keeping the activity reachable.
    view7f09122b.setOnClickListener(null);
    view7f09122b = null;
    view7f091508.setOnClickListener(null);
    view7f091508 = null;
  }
}
