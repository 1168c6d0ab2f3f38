/*
 * Binder for the answer-card view that fills the back button, title and list fields from a source
 * view and nulls them again on unbind. It throws if any id is missing or any view has the wrong
 * type.
 */
package com.dravadex.norbedex.view.widget.tk;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.necer.R;

public class YdTkAnswerCardView_ViewBinding implements Unbinder {
  private YdTkAnswerCardView target;

  public YdTkAnswerCardView_ViewBinding(YdTkAnswerCardView target) {
    this(target, target);
  }

  public YdTkAnswerCardView_ViewBinding(YdTkAnswerCardView target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.back_btn, "field 'mBack'", Button.class);
    // The title id comes from a different R class than the other two ids, the same one the view's
    // annotation uses.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    YdTkAnswerCardView target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.rv_list = null;
  }
}
