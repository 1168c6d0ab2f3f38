/*
 * Search screen for training plans. Submitting a query or tapping a history entry stores the
 * keyword in mKeyWord and calls refresh, which resets the page to 1 and requests the
 * course/api/plan/page endpoint. loadMore requests with the current mNextRequestPage and the same
 * keyword, and the base class's setData replaces or appends the list. Request parameters start
 * from the JSON passed in the key_content extra. Search history lives in the local database, is
 * scoped to the current school id and is shown newest first, at most 10 entries.
 */
package com.dravadex.norbedex.view.activity.trainingplan;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.OnClick;
import butterknife.OnEditorAction;

import cn.hungbot.mingdegk.edu.net.NetManager;
import cn.hungbot.mingdegk.edu.net.NetTikuManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gensee.demo.R;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.data.ModeController;
import com.norbedex.edu.net.response.YunduoApiResult;
import com.norbedex.edu.net.response.bean.CoursePackageNewBean;
import com.norbedex.edu.net.response.bean.PlanPageResponseBean;
import com.norbedex.edu.net.response.bean.TrainingPlanBean;
import com.norbedex.edu.net.subsciber.BaseSubscriber;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.view.typeEnum.PublishStatusEnum;
import com.norbedex.edu.view.typeEnum.ThemeModeEnum;
import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.basemodule.util.YDToastUtil;
import com.dravadex.norbedex.database.bean.SearchPackageHistory;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.database.dao.SearchPackageHistoryDao;
import com.dravadex.norbedex.view.activity.base.BaseSearchNewActivity;
import com.dravadex.norbedex.view.adapter.TrainingPlanListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class TrainingPlanSearchActivity extends BaseSearchNewActivity {
    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;
    private HisAdapter mHistoryAdapter;
    /**
     * 供搜索接口使用的keyword
     */
    private String mKeyWord;
    static String YDHXSTRING = "Example Co.";
    @Override
    protected void createComponent() {
        // Injection fills mDaoSession, which loadHistoryData reads during onCreate, so the history
        // queries depend on it.
        YunApplation yunApplation = (YunApplation) getApplication();
        yunApplation.getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDatas();
    }

    @Override
    protected void initStatusBarMode(ThemeModeEnum mode) {
        // Resets the immersion settings before applying the navigation bar color and the dark
        // status bar font, so earlier bar settings do not carry over.
        mImmersionBar.reset()
                .navigationBarColorInt(CommonUtil.getColor(R.color.navigation_bottom_color))
                .init();
        mImmersionBar.statusBarDarkFont(true).init();
    }

    String mpContent;

    private void initDatas() {
        // Raw JSON text that getNetParams reuses as the base of every request's parameters.
        mpContent = getIntent().getStringExtra("key_content");
        toolbarSearchEditNew.setHint("搜索培训计划名称");
        tvBack.setTextColor(CommonUtil.getColor(cn.hungbot.mingdegk.edu.R.color.search_history_text_color));
        mListAdapter = new TrainingPlanListAdapter();
        mRecyclerView.setAdapter(mListAdapter);

        // Starts with no data; loadHistoryData fills it straight away from the database.
        mHistoryAdapter = new HisAdapter(null);
        mRecyclerViewHistory.setAdapter(mHistoryAdapter);
        loadHistoryData();

        mHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tapped history entry is searched again without calling addSearchHistory, so
                // its stored position does not change.
                SearchPackageHistory his = (SearchPackageHistory) adapter.getData().get(position);
                String name = his.getName();
                toolbarSearchEditNew.setText(name);
                mKeyWord = name;
                getIProgressDialog().show();
                refresh();
            }
        });

        mListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The empty check skips a missing item before the plan id is used to open the
                // detail screen.
                TrainingPlanBean packageBean = (TrainingPlanBean) adapter.getItem(position);
                if (CheckUtil.isNotEmpty(packageBean)) {
                    ModeController.startTrainingPlanDetailActivity(packageBean.getId());
                }
            }
        });
    }

    @OnEditorAction(cn.hungbot.mingdegk.edu.R.id.toolbar_search_edit_new)
    boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Both paths return true, so the editor action is consumed even when it is not a search
        // action.
        if (view.getId() == cn.hungbot.mingdegk.edu.R.id.toolbar_search_edit_new && actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Only an exactly empty field is rejected; text made of spaces passes, is stored in
            // history and is searched.
            if ("".equals(toolbarSearchEditNew.getText().toString())) {
                noticeError("请输入搜索内容");
            } else {
                String s = toolbarSearchEditNew.getText().toString();
                // History is written before the request, so a term stays in history even if the
                // request fails.
                addSearchHistory(s);
                mKeyWord = s;
                getIProgressDialog().show();
                refresh();
            }
            return true;
        }
        return true;
    }

    @OnClick(cn.hungbot.mingdegk.edu.R.id.search_content_history_clear)
    void clearHistory() {
        // Only the history rows of the current school are removed.
        SearchPackageHistoryDao searchHistoryDao = mDaoSession.getSearchPackageHistoryDao();
        // deleteInTx removes all matched rows in one transaction.
        searchHistoryDao.deleteInTx(searchHistoryDao.queryBuilder()
                .where(SearchPackageHistoryDao.Properties.SchoolId.eq(Setting.getInstance().getSchoolId()))
                .list());
        //刷新界面的history数据
        mHistoryAdapter.setNewData(null);
    }

    private void getApiPlanPage(final boolean isrefresh) {
        // A refresh shows the progress dialog and replaces the list; a load-more request appends
        // without a dialog.
        if (isrefresh) {
            getIProgressDialog().show();
        }

        NetTikuManager
                .getApiDataNoCache("course/api/plan/page", CommonUtil.jsonObject2Map(getNetParams()))
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        YunduoApiResult<PlanPageResponseBean> result = JsonUtil.json2Bean(stringResponse.body(),
                                new TypeToken<YunduoApiResult<PlanPageResponseBean>>() {
                                });
                        // On a failed result the server message is toasted and the list is left
                        // unchanged.
                        if (result.isSuccess()) {
                            PlanPageResponseBean planPageResponseBean = result.getData();
                            List<TrainingPlanBean> list = planPageResponseBean.getRecords();
                            // For a refresh, an empty page switches to the empty hint with count
                            // 0. Otherwise the hint shows the server total, not the page size: a
                            // total of 37 with 12 records shows 37.
                            if (isrefresh) {
                                setData(true, list);
                                if (CheckUtil.isNotEmpty(list)) {
                                    showContentView();
                                    setHint(planPageResponseBean.getTotal());
                                } else {
                                    showEmptyHintView();
                                    setHint(0);
                                }
                            } else {
                                setData(false, list);
                            }
                        } else {
                            YDToastUtil.show(result.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleComplete() {
                        // Only refreshes opened the dialog, so only refreshes close it here.
                        if (isrefresh) {
                            getIProgressDialog().dismiss();
                        }
                    }
                });
    }

    @Override
    public void refresh() {
        // Resetting to page 1 before fetching makes getNetParams send pageNum 1 for the new
        // keyword.
        mNextRequestPage = 1;
        getApiPlanPage(true);
    }

    @Override
    protected void loadMore() {
        // Uses whatever mNextRequestPage holds; it is not reset here.
        getApiPlanPage(false);
    }

    private ArrayList<CoursePackageNewBean> removeUnValidData(List<CoursePackageNewBean> list) {
        ArrayList<CoursePackageNewBean> data = new ArrayList<>();
        if (CheckUtil.isNotEmpty(list)) {
            for (CoursePackageNewBean bean : list) {
                if (PublishStatusEnum.getTypeEnumByName(bean.getPublishStatus()) == PublishStatusEnum.CLASS_ON_SALE) {
                    data.add(bean);
                }
            }
        }
        return data;
    }

    private JsonObject getNetParams() {
        // The key_content JSON is parsed again on each call, so the values added below never carry
        // into later requests.
        JsonObject object = JsonUtil.json2Bean(mpContent, new TypeToken<JsonObject>() {
        });
        // pageNum is sent as text, for example "2" when mNextRequestPage is 2, and the page size
        // is fixed at 12; these keys override any keys of the same name from key_content.
        object.addProperty("pageNum", "" + mNextRequestPage);
        object.addProperty("limit", "12");
        // Gson stores a null mKeyWord as a JSON null.
        object.addProperty("name", mKeyWord);
        return object;
    }

    /**
     * 搜索历史
     */
    class HisAdapter extends BaseQuickAdapter<SearchPackageHistory, BaseViewHolder> {

        /**
         * Rows use the course search history item layout and show only the stored name.
         */
        HisAdapter(List<SearchPackageHistory> data) {
            super(cn.hungbot.mingdegk.edu.R.layout.item_course_search_history, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SearchPackageHistory item) {
            helper.setText(cn.hungbot.mingdegk.edu.R.id.item_name, item.getName());
        }
    }

    /**
     * 添加搜索历史
     * <p>
     * 1，如果包含一模一样的一条，则不再进行插入
     */
    public void addSearchHistory(String keyword) {
        // Null or empty keywords are ignored.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        long schoolId = Setting.getInstance().getSchoolId();
        SearchPackageHistoryDao searchHistoryDao = mDaoSession.getSearchPackageHistoryDao();
        // Counts rows with the same name in the current school, so a repeated term is neither
        // inserted again nor moved to the front.
        long count = searchHistoryDao.queryBuilder()
                .where(SearchPackageHistoryDao.Properties.Name.eq(keyword))
                .where(SearchPackageHistoryDao.Properties.SchoolId.eq(schoolId)).count();
        if (count == 0) {
            //insert data
            SearchPackageHistory searchHistory = new SearchPackageHistory();
            searchHistory.setName(keyword);
            searchHistory.setSchoolId(schoolId);
            // Only a new term leads to the reload below, which also trims the stored history to
            // 10.
            searchHistoryDao.insertOrReplace(searchHistory);
            //重新加载数据至adapter
            loadHistoryData();
        }
    }

    /**
     * 加载历史记录
     */
    private void loadHistoryData() {
        long schoolId = Setting.getInstance().getSchoolId();
        final SearchPackageHistoryDao searchHistoryDao = mDaoSession.getSearchPackageHistoryDao();
        // Reads every history row of the current school, in the order the query returns them.
        List<SearchPackageHistory> frontHisList = searchHistoryDao
                .queryBuilder()
                .where(SearchPackageHistoryDao.Properties.SchoolId.eq(schoolId))
                .list();
        //进行反转，让最后进入的放在前面
        Collections.reverse(frontHisList);
        // 只保留最新的10条，其余从数据库删除
        if (frontHisList.size() > 10) {
            // After reversal, the entries from index 10 on are the oldest; with 13 rows, indices
            // 10 to 12, the three oldest, are deleted from the database.
            List<SearchPackageHistory> subList = frontHisList.subList(10, frontHisList.size());
            for (SearchPackageHistory his : subList) {
                searchHistoryDao.delete(his);
            }
            // The adapter gets a view of the first 10 reversed entries.
            frontHisList = frontHisList.subList(0, 10);
        }
        mHistoryAdapter.setNewData(frontHisList);
    }
}
