/*
 * Connects a BasicInfoActivity to its layout views. The constructor finds each required view under
 * the source root and stores it in a field of the activity. It also puts a debounced click
 * listener on the back button that calls the activity's back(). unbind() reverses all of this by
 * clearing the fields and removing the listener, and it works only once per binding; a second call
 * throws. The one-argument constructor uses the window's decor view as the root, so the activity's
 * content must already be set when it runs.
 */
package com.dravadex.norbedex.view.activity.base;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hungbot.mingdegk.edu.R;

import com.dravadex.norbedex.view.widget.UserInfoView;

public class BasicInfoActivity_ViewBinding implements Unbinder {
  /**
   * unbind() sets this to null, and that is how a repeated unbind is detected.
   */
  private BasicInfoActivity target;

  /**
   * Holds the back button so unbind() can remove its click listener after the activity's fields
   * are cleared.
   */
  private View view2131300907;

  public BasicInfoActivity_ViewBinding(BasicInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BasicInfoActivity_ViewBinding(final BasicInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.basicName = Utils.findRequiredViewAsType(source, R.id.basic_name, "field 'basicName'", UserInfoView.class);
    target.basicCardTypeLayout = Utils.findRequiredViewAsType(source, R.id.basic_cardType_layout, "field 'basicCardTypeLayout'", UserInfoView.class);
    target.basicCardNumber = Utils.findRequiredViewAsType(source, R.id.basic_card_number, "field 'basicCardNumber'", UserInfoView.class);
    target.basicGender = Utils.findRequiredViewAsType(source, R.id.basic_gender, "field 'basicGender'", UserInfoView.class);
    target.basicRecord = Utils.findRequiredViewAsType(source, R.id.basic_record, "field 'basicRecord'", UserInfoView.class);
    target.basicInfoArea = Utils.findRequiredViewAsType(source, R.id.basic_info_area, "field 'basicInfoArea'", UserInfoView.class);
    target.basicInfoAreaDetail = Utils.findRequiredViewAsType(source, R.id.basic_info_area_detail, "field 'basicInfoAreaDetail'", UserInfoView.class);
    // The title id comes from the com.necer R class, not from the app's own R.
    target.mTitle = Utils.findRequiredViewAsType(source, com.necer.R.id.title, "field 'mTitle'", TextView.class);
    // A single lookup serves both the mBack field and the back() handler, which is why the
    // description names both.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", Button.class);
    view2131300907 = view;
    // The debouncing listener ignores a click that comes right after another, so a quick double
    // tap calls back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    BasicInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.basicName = null;
    target.basicCardTypeLayout = null;
    target.basicCardNumber = null;
    target.basicGender = null;
    target.basicRecord = null;
    target.basicInfoArea = null;
    target.basicInfoAreaDetail = null;
    target.mTitle = null;
    target.mBack = null;

    // Removing the listener drops the anonymous class's hold on the activity, which was captured
    // through the final target parameter.
    view2131300907.setOnClickListener(null);
    view2131300907 = null;
  }
}
