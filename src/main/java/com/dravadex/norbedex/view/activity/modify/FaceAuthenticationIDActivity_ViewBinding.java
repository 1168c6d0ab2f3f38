/*
 * Binds FaceAuthenticationIDActivity's title, back button, the two text inputs and the submit
 * button to views found under a root view. It routes back-button clicks to clickBack() and submit
 * clicks to commit(). The constructor does all lookups and wiring, while unbind() reverses them
 * once, nulling the fields and detaching both listeners.
 */
package com.dravadex.norbedex.view.activity.modify;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.necer.R;

public class FaceAuthenticationIDActivity_ViewBinding implements Unbinder {
  private FaceAuthenticationIDActivity target;

  private View toolbarLeftView;

  private View authenticationBtnView;

  public FaceAuthenticationIDActivity_ViewBinding(FaceAuthenticationIDActivity target) {
    // Resolves views from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public FaceAuthenticationIDActivity_ViewBinding(final FaceAuthenticationIDActivity target,
      View source) {
    this.target = target;

    // A missing required view throws an IllegalStateException naming the field, so a layout
    // without these ids fails during binding.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, 2131300907, "field 'toolbarLeft' and method 'clickBack'");
    target.toolbarLeft = Utils.castView(view, 2131300907, "field 'toolbarLeft'", Button.class);
    // Each clickable view is stored separately because unbind() must detach its listener after the
    // target's fields have been nulled.
    toolbarLeftView = view;
    // Debouncing drops a click that arrives before the previous one has been handled, so a quick
    // double tap closes the screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    target.nameET = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.yd_activity_authentication_name_et, "field 'nameET'", EditText.class);
    target.idET = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.yd_activity_authentication_id_et, "field 'idET'", EditText.class);
    view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.yd_activity_authentication_btn, "field 'authenticationBtn' and method 'commit'");
    target.authenticationBtn = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.yd_activity_authentication_btn, "field 'authenticationBtn'", Button.class);
    authenticationBtnView = view;
    // The same debouncing keeps a double tap on submit from calling commit() twice in one burst,
    // which would otherwise send two modifyUser requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  public void unbind() {
    FaceAuthenticationIDActivity target = this.target;
    // Guards against a repeated unbind(); the second call throws because target was nulled by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbarLeft = null;
    target.nameET = null;
    target.idET = null;
    target.authenticationBtn = null;

    // Detaching the listeners drops their reference to the activity, since each anonymous listener
    // holds the final target.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    authenticationBtnView.setOnClickListener(null);
    authenticationBtnView = null;
  }
}
