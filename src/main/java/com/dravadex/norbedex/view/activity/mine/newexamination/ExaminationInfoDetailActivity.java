/*
 * Shows one exam sign-up. onCreate reads the id from the intent and asks the presenter for the
 * detail. setHttpDetailData then fills the title and adds one name/value row per item under
 * ll_layout. The status from the answer is kept in mStatus so the fill button can pass it, with
 * the id, to ExaminationInfoActivity. The static toolbar, row and state helpers are
 * package-visible, and the list screen uses the toolbar and the state wording too. The view is
 * attached to the presenter in onCreate and detached in onDestroy.
 */
package com.dravadex.norbedex.view.activity.mine.newexamination;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.activity.component.ExaminationInfoDetailContract;
import com.dravadex.norbedex.view.activity.mine.newexamination.bean.ExamBasicInfoBean;
import com.dravadex.norbedex.view.activity.presenter.ExaminationInfoDetailPresenter;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.YunApplation;

import javax.inject.Inject;

import cn.hungbot.mingdegk.edu.R;

/**
 * One sign-up's exam: its notice, site, province, deadline and state. The button opens the
 * sign-up form, handing on the state.
 */
public class ExaminationInfoDetailActivity extends BaseActivity implements ExaminationInfoDetailContract.View {
    @Inject
    ExaminationInfoDetailPresenter mPresenter;
    /**
     * Status of the loaded sign-up. It stays 0 until setHttpDetailData runs, and it is read when
     * the fill button is tapped, not when the listener is set.
     */
    private int mStatus;

    /** The toolbar of the sign-up screens: the title, and a back button that closes the screen. */
    static void toolbar(Activity activity, int title) {
        ((TextView) activity.findViewById(R.id.title)).setText(title);
        Button back = activity.findViewById(R.id.toolbar_left);
        // Puts the back icon on the left of the button, with no drawable on the other three sides.
        back.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.fanhui, 0, 0, 0);
        back.setOnClickListener(v -> activity.finish());
    }

    /** Adds a row of the name and the value view to the screen's ll_layout. */
    static <T extends TextView> T row(Activity activity, String name, T value) {
        LinearLayout parent = activity.findViewById(R.id.ll_layout);
        // Inflated with attachToRoot false, so the row gets its layout params from ll_layout but
        // is added only once, by the addView below, after the value view is in it.
        LinearLayout row = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.item_perfect_info_field, parent, false);
        ((TextView) row.findViewById(R.id.perfect_field_name)).setText(name);
        value.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        // Width 0 with weight 1 makes the value take whatever width the name leaves in the row.
        row.addView(value, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        parent.addView(row);
        // Returns the same view it was given, typed as T, so callers can go on to set its text.
        return value;
    }

    /** 已结束, 未开始 or 报名中. */
    static int state(boolean ended, boolean started) {
        // Ended wins over started: ended=true gives the ended string whatever started is. Only
        // when both are false is it the waiting string.
        return ended ? R.string.signup_state_ended : started ? R.string.signup_state_open : R.string.signup_state_waiting;
    }

    @Override
    protected void createComponent() {
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_info_old);
        toolbar(this, R.string.signup_detail);
        // 0 when the intent carries no id.
        int id = getIntent().getIntExtra(ExaminationInfoActivity.KEY_ID, 0);
        Button fill = findViewById(R.id.info_btn_commit);
        fill.setText(R.string.signup_fill);
        // The lambda reads mStatus at tap time, so it passes the status from the latest loaded
        // detail.
        fill.setOnClickListener(v -> startActivity(new Intent(this, ExaminationInfoActivity.class)
                .putExtra(ExaminationInfoActivity.KEY_ID, id).putExtra(ExaminationInfoActivity.KEY_STATUS, mStatus)));
        // The view is attached before the request is sent.
        mPresenter.takeView(this);
        mPresenter.getHttpDetailData(id);
    }

    @Override
    public void setHttpDetailData(Response<String> response) {
        ExamBasicInfoBean bean = JsonUtil.json2Bean(response.body(), ExamBasicInfoBean.class);
        // A body that does not parse gives null and the generic network message. A parsed failure
        // shows the server's own message. Either way no rows are added.
        if (bean == null || !bean.success || bean.data == null) {
            noticeError(bean == null ? getString(R.string.network_error) : bean.message);
            return;
        }
        ExamBasicInfoBean.DataBean data = bean.data;
        mStatus = data.status;
        ((TextView) findViewById(R.id.tv_perfect_info_title_name)).setText(data.name);
        show(R.string.signup_notice, data.signUpNotice);
        show(R.string.signup_site, data.examSite);
        show(R.string.signup_province, data.provinceName);
        show(R.string.signup_deadline, data.endTime);
        // A status below 0 counts as ended, above 0 as open, and 0 as waiting. For example, status
        // -1 gives state(true, false), the ended string.
        show(R.string.signup_state, getString(state(data.status < 0, data.status > 0)));
    }

    private void show(int name, String value) {
        // Each call appends a new row in call order, so the rows read notice, site, province,
        // deadline, state.
        row(this, getString(name), new TextView(this)).setText(value);
    }

    @Override
    protected void onDestroy() {
        // Detaches from the presenter before the base activity is torn down.
        mPresenter.dropView();
        super.onDestroy();
    }
}
