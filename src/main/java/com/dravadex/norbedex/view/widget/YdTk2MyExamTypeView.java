/*
 * Builds filter chips from the exam filter the server returns. render redraws every type chip,
 * plus state chips under the chosen type only, and marks the pair held in examType and examState.
 * Chip taps and the reset button both go through changeStatus, which stores the pair and redraws.
 * confirm finds the exam activity among the context wrappers, asks it to reload with the pair, and
 * closes the dialog given to setDialog. The filter is requested in onFinishInflate, so the view
 * must be inflated from a layout that holds the ids it looks up.
 */
package com.dravadex.norbedex.view.widget;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetTikuManager;

import com.dravadex.norbedex.view.activity.tkTwo.myexam.ExamFilterBean;
import com.dravadex.norbedex.view.activity.tkTwo.myexam.YdTk2MyExamActivity;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.subsciber.ApiTikuSubscriber;

import java.util.List;

/**
 * The filter of "my exams", shown in a dialog: the exam types and, under the chosen type, its
 * states, as the server offers them. "确定" reloads the list with the chosen type and state and
 * closes the dialog; "重置" goes back to all (0, 0).
 */
public class YdTk2MyExamTypeView extends LinearLayout {

    private LinearLayout typesView;
    private LinearLayout statesView;
    private ExamFilterBean filter;
    private AlertDialog dialog;
    private int examType;
    private int examState;

    public YdTk2MyExamTypeView(Context context) {
        this(context, null);
    }

    public YdTk2MyExamTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        typesView = findViewById(R.id.yd_tk2_id_exam_types);
        statesView = findViewById(R.id.yd_tk2_id_exam_states);
        findViewById(R.id.yd_tk2_id_reset).setOnClickListener(v -> changeStatus(0, 0));
        findViewById(R.id.yd_tk2_id_confirm).setOnClickListener(v -> confirm());
        // Asks for the filter without cache, so each inflated view fetches it fresh.
        NetTikuManager.getApiDataNoCache("question/api/v1/front/exam/queryExamFilter", BasicBean.getBaseMap())
                .subscribe(new ApiTikuSubscriber<ExamFilterBean>(() -> null) {
                    @Override
                    protected void onHandleSuccess(ExamFilterBean data) {
                        // Kept so later changeStatus calls can redraw without another request.
                        filter = data;
                        render();
                    }
                });
    }

    /** Marks the type and state that the list shows now. */
    public void changeStatus(int examType, int examState) {
        // The pair is not checked against the filter; a type the filter lacks marks no chip and
        // shows no states.
        this.examType = examType;
        this.examState = examState;
        render();
    }

    public void setDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    private void render() {
        // Before the reply arrives, changeStatus only stores the pair; the reply's render then
        // draws it.
        if (filter == null || filter.getExamTypes() == null) {
            return;
        }
        // Both rows are rebuilt from scratch on every render.
        typesView.removeAllViews();
        statesView.removeAllViews();
        for (ExamFilterBean.ExamTypes type : filter.getExamTypes()) {
            boolean chosen = type.getExamType() == examType;
            // Choosing a type resets the state to 0. For example, tapping type 2 while on (1, 3)
            // gives (2, 0).
            typesView.addView(chip(type.getExamTypeName(), chosen, () -> changeStatus(type.getExamType(), 0), typesView));
            if (chosen && type.getStatuses() != null) {
                List<ExamFilterBean.ExamTypes.ExamStatus> statuses = type.getStatuses();
                for (ExamFilterBean.ExamTypes.ExamStatus status : statuses) {
                    // State chips appear only under the chosen type, so the examType read at tap
                    // time is that type.
                    statesView.addView(chip(status.getExamStatusName(), status.getExamStatus() == examState,
                            () -> changeStatus(examType, status.getExamStatus()), statesView));
                }
            }
        }
    }

    private TextView chip(String text, boolean chosen, Runnable onClick, LinearLayout parent) {
        // Passing the parent with false gives the chip layout params of the right kind without
        // attaching it; render adds it.
        TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.yd_tk2_item_topic_option, parent, false);
        view.setText(text);
        view.setBackgroundColor(ContextCompat.getColor(getContext(), chosen ? R.color.yd_tk2_option_selected
                : R.color.yd_tk2_option_normal));
        view.setOnClickListener(v -> onClick.run());
        return view;
    }

    private void confirm() {
        Context context = getContext();
        // Unwraps wrappers, such as a dialog's themed context, until it reaches the activity or a
        // context that wraps nothing.
        while (context instanceof ContextWrapper && !(context instanceof YdTk2MyExamActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // If no exam activity is found, nothing reloads, but the dialog still closes.
        if (context instanceof YdTk2MyExamActivity) {
            ((YdTk2MyExamActivity) context).getOnlineData(true, true, examType, examState);
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
