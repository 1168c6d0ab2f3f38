/*
 * Lists the user's exam sign-ups page by page in a RecyclerView backed by a BaseQuickAdapter.
 * onCreate sets up the adapter, asks for page 1 with the dialog, and registers with EventBus.
 * Every answer comes back to setHttpExamListData, which either replaces or appends rows and tracks
 * the last page loaded in mPage. Scrolling to the end asks for mPage + 1 without the dialog, and a
 * PerfectInfoViewContentChangeEvent asks for page 1 again. A tapped row opens
 * ExaminationInfoDetailActivity with that row's id.
 */
package com.dravadex.norbedex.view.activity.mine.newexamination;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.activity.component.ExaminationListInfoContract;
import com.dravadex.norbedex.view.activity.mine.newexamination.bean.ExaminationListBean;
import com.dravadex.norbedex.view.activity.presenter.ExaminationListInfoPresenter;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.view.event.PerfectInfoViewContentChangeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import javax.inject.Inject;

import cn.hungbot.mingdegk.edu.R;

/**
 * The user's exam sign-ups (报考信息), a page at a time, the next when the list's end shows: name,
 * province and site, time, state and material state. A row opens its detail; a saved form
 * reloads the list.
 */
public class ExaminationListActivity extends BaseActivity implements ExaminationListInfoContract.View {
    @Inject
    ExaminationListInfoPresenter mPresenter;
    private BaseQuickAdapter<ExaminationListBean.DataBean, BaseViewHolder> mAdapter;
    /**
     * Last page loaded successfully. It is 0 until the first answer arrives.
     */
    private int mPage;

    @Override
    protected void createComponent() {
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examination_list);
        // Reuses the sign-up screens' toolbar, so the back button finishes this activity.
        ExaminationInfoDetailActivity.toolbar(this, R.string.modify_exam_info);
        RecyclerView list = findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<ExaminationListBean.DataBean, BaseViewHolder>(R.layout.item_examination_list) {
            @Override
            protected void convert(BaseViewHolder helper, ExaminationListBean.DataBean item) {
                // 3 is passed and 2 is done. Any other value, 0 or 1 included, shows the
                // no-material string.
                int material = item.materialCompleteStatus == 3 ? R.string.signup_material_passed
                        : item.materialCompleteStatus == 2 ? R.string.signup_material_done : R.string.signup_material_none;
                // signup_row is a format string filled with six values in this order: province,
                // site, start, end, state and material state.
                helper.setText(R.id.tv_name, item.name).setText(R.id.tv_exam_info, getString(R.string.signup_row,
                        item.provinceName, item.siteName, item.startTime, item.endTime,
                        getString(ExaminationInfoDetailActivity.state(item.dueFlag, item.startFlag)), getString(material)));
            }
        };
        list.setAdapter(mAdapter);
        // getItem reads the adapter's current data at tap time, so the id matches the row even
        // after a reload.
        mAdapter.setOnItemClickListener((adapter, view, position) -> startActivity(new Intent(this, ExaminationInfoDetailActivity.class)
                .putExtra(ExaminationInfoActivity.KEY_ID, mAdapter.getItem(position).id)));
        // Asks for the page after the last one loaded. mPage only moves on success, so a failed
        // load asks for the same page next time.
        mAdapter.setOnLoadMoreListener(() -> mPresenter.getHttpExamListData(mPage + 1, false), list);
        mPresenter.takeView(this);
        mPresenter.getHttpExamListData(1, true);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    /** A sign-up's materials were saved: its material state changed. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaved(PerfectInfoViewContentChangeEvent event) {
        // showDialog true makes the answer replace the whole list and reset mPage to 1.
        mPresenter.getHttpExamListData(1, true);
    }

    /** A request with the dialog loads the first page; one without it the next page. */
    @Override
    public void setHttpExamListData(Response<String> response, boolean showDialog) {
        ExaminationListBean bean = JsonUtil.json2Bean(response.body(), ExaminationListBean.class);
        if (bean == null || !bean.success || bean.data == null) {
            // Called on a first-page failure too, so the load-more footer shows its failed state
            // in either case.
            mAdapter.loadMoreFail();
            noticeError(bean == null ? getString(R.string.network_error) : bean.message);
            return;
        }
        // For example, with pages 1 and 2 loaded mPage is 2. A load-more answer makes it 3, while
        // any reload with the dialog sets it back to 1.
        mPage = showDialog ? 1 : mPage + 1;
        if (showDialog) {
            mAdapter.setNewData(bean.data);
        } else {
            mAdapter.addData(bean.data);
        }
        // A full page means there may be more, so load-more stays on. A short page ends it: if
        // PAGE_SIZE were 10, an answer of 7 rows would end it. loadMoreEnd(true) hides the end
        // footer.
        if (bean.data.size() >= ExaminationListInfoPresenter.PAGE_SIZE) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before dropView, so no reload event starts a request while the view is being
        // dropped.
        EventBus.getDefault().unregister(this);
        mPresenter.dropView();
        super.onDestroy();
    }
}
