/*
 * Binds the seven view fields of LeaningCodeListActivity by id and clears them again. The
 * one-argument constructor looks the views up under the window's decor view, so the content view
 * must already be set. Each lookup throws immediately if its id is absent or maps to a view of
 * another type, naming the field in the message. unbind clears the stored target first, which
 * makes a second call throw.
 */
package com.dravadex.norbedex.view.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.necer.R;

public class LeaningCodeListActivity_ViewBinding implements Unbinder {
  private LeaningCodeListActivity target;

  public LeaningCodeListActivity_ViewBinding(LeaningCodeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LeaningCodeListActivity_ViewBinding(LeaningCodeListActivity target, View source) {
    this.target = target;

    // Only the title id is resolved through the imported library R; the rest name the app's R
    // explicitly, so the layout must provide ids from both.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.back_btn, "field 'mBackBtn'", Button.class);
    target.flTopView = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.fl_top_view, "field 'flTopView'", FrameLayout.class);
    target.examTimer = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.exam_timer, "field 'examTimer'", TextView.class);
    target.imgTopDelete = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.img_top_delete, "field 'imgTopDelete'", ImageView.class);
    target.liTop = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.li_top, "field 'liTop'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LeaningCodeListActivity target = this.target;
    // The null check guards against unbinding twice. Clearing the fields lets the views be
    // released along with the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBackBtn = null;
    target.flTopView = null;
    target.examTimer = null;
    target.imgTopDelete = null;
    target.liTop = null;
    target.rvList = null;
  }
}
