/*
 * Binds the five view fields of LeaningCodeActivity by id and clears them again. The one-argument
 * constructor searches the window's decor view. Each lookup fails at once if the id is absent or
 * the view has a different type. unbind nulls every field and the stored target, so a second call
 * throws.
 */
package com.dravadex.norbedex.view.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.necer.R;

public class LeaningCodeActivity_ViewBinding implements Unbinder {
  private LeaningCodeActivity target;

  public LeaningCodeActivity_ViewBinding(LeaningCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LeaningCodeActivity_ViewBinding(LeaningCodeActivity target, View source) {
    this.target = target;

    // The title id comes from the imported library R class, while the other four ids come from the
    // app's own R.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.back_btn, "field 'mBackBtn'", Button.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.code_edit, "field 'codeEdit'", EditText.class);
    target.tvDash = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.tv_dash, "field 'tvDash'", TextView.class);
    target.enter = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.code_enter_btn, "field 'enter'", Button.class);
  }

  @Override
  public void unbind() {
    LeaningCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBackBtn = null;
    target.codeEdit = null;
    target.tvDash = null;
    target.enter = null;
  }
}
