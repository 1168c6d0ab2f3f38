/*
 * Binder for the topic header that takes a target and a source view, looks up six child views by
 * id and assigns them to the target's fields, then clears all six on unbind. Each lookup throws if
 * the id is absent or the view is not of the expected class, and the message names the field. A
 * layout change that drops any of these ids therefore fails when the binder is constructed.
 */
package com.dravadex.norbedex.view.widget.tk;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hungbot.mingdegk.edu.R;

import com.dravadex.norbedex.view.widget.MyChronometer;

public class YdTkTopicHeadView_ViewBinding implements Unbinder {
  private YdTkTopicHeadView target;

  public YdTkTopicHeadView_ViewBinding(YdTkTopicHeadView target) {
    this(target, target);
  }

  public YdTkTopicHeadView_ViewBinding(YdTkTopicHeadView target, View source) {
    this.target = target;

    // The timer must bind as a MyChronometer, because the header calls its timer methods right
    // after binding.
    target.mExamTimer = Utils.findRequiredViewAsType(source, R.id.exam_timer, "field 'mExamTimer'", MyChronometer.class);
    target.yd_tk2_li_exam_timer = Utils.findRequiredViewAsType(source, R.id.yd_tk2_li_exam_timer, "field 'yd_tk2_li_exam_timer'", LinearLayout.class);
    target.yd_tk2_answercard = Utils.findRequiredViewAsType(source, R.id.yd_tk2_answercard, "field 'yd_tk2_answercard'", ImageView.class);
    target.yd_tk2_yichu = Utils.findRequiredViewAsType(source, R.id.yd_tk2_yichu, "field 'yd_tk2_yichu'", ImageView.class);
    target.yd_tk2_collection = Utils.findRequiredViewAsType(source, R.id.yd_tk2_collection, "field 'yd_tk2_collection'", ImageView.class);
    target.yd_tk2_more = Utils.findRequiredViewAsType(source, R.id.yd_tk2_more, "field 'yd_tk2_more'", ImageView.class);
  }

  @Override
  public void unbind() {
    YdTkTopicHeadView target = this.target;
    // Guards against a second unbind. target is nulled before the fields, so the binder releases
    // the header first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExamTimer = null;
    target.yd_tk2_li_exam_timer = null;
    target.yd_tk2_answercard = null;
    target.yd_tk2_yichu = null;
    target.yd_tk2_collection = null;
    target.yd_tk2_more = null;
  }
}
