/*
 * Compound view that inflates a fixed layout into itself and exposes setters that push strings to
 * three text views and an integer to a semicircle progress bar. Both shorter constructors delegate
 * to the three-argument one, which inflates and binds the children before any setter can be
 * called.
 */
package com.dravadex.norbedex.view.widget.tk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hungbot.mingdegk.edu.R;

import com.dravadex.norbedex.view.widget.SemicircleProgressBar;

public class YdTk2SemicircleView extends LinearLayout {

    static String YDHXSTRING = "示例在线教育";

    @BindView(R.id.yd_tk2_id_num)
    TextView tvNum;

    @BindView(R.id.yd_tk2_id_num_hint)
    TextView tvNumHint;

    @BindView(R.id.yd_tk2_id_cost_time)
    TextView tvCostTime;
    @BindView(R.id.yd_tk2_id_pb)
    SemicircleProgressBar semicircleProgressBar;

    public YdTk2SemicircleView(Context context) {
        this(context, null);
    }

    public YdTk2SemicircleView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public YdTk2SemicircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // inflate attaches the layout to this view and returns this view, so ButterKnife looks up
        // the ids among the inflated children; a missing id fails here, during construction.
        ButterKnife.bind(this, inflate(context, R.layout.yd_tk2_semicircle_view, this));
    }

    public void setContentScore(String numScore) {
        tvNum.setText(numScore);
    }

    public void setContentHint(String hint) {
        tvNumHint.setText(hint);
    }

    public void setContentTime(String costTime) {
        tvCostTime.setText(costTime);
    }

    /**
     * The value is passed straight to the progress bar, with no range check here.
     */
    public void setProgress(int countPercent) {
        semicircleProgressBar.setProgress(countPercent);
    }

}
