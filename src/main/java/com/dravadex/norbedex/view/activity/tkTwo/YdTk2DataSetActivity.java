/*
 * Shows one subject's practice statistics: totals for the selected academic year and a
 * week-by-week or month-by-month chart of question count, accuracy or time. The first onResume
 * calls loadYears. When that succeeds, mYearsBean drives loadCurYearData, which fills the totals
 * and then calls loadGraphicalData. That method stores the per-period map in mGraphicData, and
 * setGraphicData turns the map into chart points through getGraphicList. The time tabs set
 * isMarkMonth and fetch again, the statistic tabs set mStaticsType and only redraw from the stored
 * map, and the year arrows move mYearsBean's current index and reload through loadCurYearData.
 */
package com.dravadex.norbedex.view.activity.tkTwo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetTikuManager;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.orhanobut.logger.Logger;
import com.norbedex.edu.net.subsciber.ApiTikuSubscriber;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.TextViewUtils;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.DateUtil;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.bean.YdTk2StaticsGraphicBean;
import com.dravadex.norbedex.view.bean.YdTk2StaticsYearDataBean;
import com.dravadex.norbedex.view.bean.YdTk2StaticsYearsBean;
import com.dravadex.norbedex.view.widget.CustomToolbar;
import com.dravadex.norbedex.view.widget.YdTk2NullView;
import com.dravadex.norbedex.view.widget.tiku.GraphicView;
import com.dravadex.norbedex.view.widget.tiku.StatisticTabsView;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class YdTk2DataSetActivity extends BaseActivity {
    @BindView(com.yunduo.video.R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.tabs_time)
    SegmentTabLayout tabs_time;
    @BindView(R.id.yd_tk2_id_null_view)
    YdTk2NullView null_view;
    //题目数量
    @BindView(R.id.yd_tk2_id_question_count)
    TextView yd_tk2_id_question_count;
    //正确率
    @BindView(R.id.yd_tk2_id_accuracy)
    TextView yd_tk2_id_accuracy;
    //做题时长
    @BindView(R.id.yd_tk2_id_duration)
    TextView yd_tk2_id_kb_count;

    @BindView(R.id.yd_tk2_id_question_count_title)
    TextView yd_tk2_id_question_count_title;
    @BindView(R.id.yd_tk2_id_accuracy_title)
    TextView yd_tk2_id_accuracy_title;

    @BindView(R.id.yd_tk2_id_duration_title)
    TextView yd_tk2_id_kb_count_title;


    @BindView(R.id.yd_tiku2_id_statics_title)
    TextView ydTkidStaticsTitle;
    @BindView(R.id.yd_tiku2_tabs_statics)
    StatisticTabsView tabs_statics;

    @BindView(R.id.yd_tk2_gv)
    GraphicView graphicView;


    @BindView(R.id.yd_tiku2_unit)
    TextView unit;

    //上一年
    @BindView(R.id.yd_tiku2_id_statics_pre)
    ImageView statics_pre;

    //下一年
    @BindView(R.id.yd_tiku2_id_statics_next)
    ImageView statics_next;


    @BindView(R.id.yd_tiku2_id_year)
    TextView year;


    /**
     * Order matters: the tab listener treats position 1 as month, so index 0 must stay week ("周")
     * and index 1 month ("月").
     */
    String[] timeTitles = {"周","月"};
    /**
     * Positions 0, 1 and 2 map to mStaticsType 3, 2 and 1 in the statistic tab listener.
     */
    String[] staticalTitles = {"做题数","正确率","用时"};

    @BindView(R.id.yd_tik2_id_contentView)
    LinearLayout contentView;

    /**
     * Extra key shared by startTikuDataSetActivity, which writes it, and initView, which reads it.
     */
    private static final String SUBJECT_ID = "subject_id";
    /**
     * Becomes -1 when the activity starts without the extra, and is put into request paths
     * unchanged.
     */
    private long mSubjectId;
    static String YDHXSTRING = "示例网络有限公司";

    /**
     * Null until the years request succeeds; loadGraphicalData returns early while it is null.
     */
    private YdTk2StaticsYearsBean mYearsBean;

    public static void startTikuDataSetActivity(Context ctx, long subID){
        Intent intent = new Intent(ctx, YdTk2DataSetActivity.class);
        intent.putExtra(SUBJECT_ID, subID);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yd_tk2_activity_data_set);
        // Must run before initView and setListener, because both use the bound view fields.
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    private void initView() {

        tabs_time.setTextSelectColor(CommonUtil.getColor(bokecc.livesdk.R.color.white));
        tabs_time.setTextUnselectColor(CommonUtil.getColor(com.yunduo.video.R.color.blue));
        tabs_time.setIndicatorColor(CommonUtil.getColor(com.yunduo.video.R.color.blue));
        tabs_time.setDividerColor(CommonUtil.getColor(com.yunduo.video.R.color.blue));
        tabs_time.setIndicatorCornerRadius(4f);
        tabs_time.setTabPadding(20);

        // the tab bar's border color is only reachable through reflection
        try {
            Field mBarStrokeColor = tabs_time.getClass().getDeclaredField("mBarStrokeColor");
            mBarStrokeColor.setAccessible(true);
            int anInt = CommonUtil.getColor(com.yunduo.video.R.color.blue);
            // If the field is absent, the exception is swallowed and the border keeps the
            // library's own color.
            mBarStrokeColor.set(tabs_time,anInt);
        } catch (Exception e) {
        }

        yd_tk2_id_question_count_title.setText("总做题数(道)");
        yd_tk2_id_accuracy_title.setText("总正确率(%)");
        yd_tk2_id_kb_count_title.setText("总学习时长(分)");

        TextViewUtils.setTextStyle(ydTkidStaticsTitle,Typeface.BOLD);
        mSubjectId = getIntent().getLongExtra(SUBJECT_ID, -1);
        toolbar.setTitle("数据中心");
        tabs_time.setTabData(timeTitles);
        // Tab 0 (week) matches the default false value of isMarkMonth, so the first chart request
        // asks for weeks.
        tabs_time.setCurrentTab(0);
        tabs_statics.setTitles(staticalTitles);

    }

    /**
     * Restricts loadYears to the first onResume, so returning from another screen does not reload;
     * after that, only null_view's retry listener calls loadYears again.
     */
    private boolean isRefresh = true;
    @Override
    protected void onResume() {
        super.onResume();
        if(isRefresh){
            loadYears();
            isRefresh = false;
        }


    }

    private void setListener(){
        tabs_time.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Week and month data come from different request parameters, so switching tabs
                // needs a new fetch, not just a redraw.
                isMarkMonth = position==1;
                loadGraphicalData();

            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        null_view.setListener(v -> loadYears());

        tabs_statics.setTabSelectListener(new StatisticTabsView.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Example: position 1 shows the "%" unit and sets mStaticsType to 2, so
                // getGraphicList plots getAccuracy for every period.
                if(position == 0){
                    unit.setText("单位：道");
                    mStaticsType = 3;
                }else if(position == 1) {
                    unit.setText("单位：%");
                    mStaticsType = 2;
                }else{
                    unit.setText("单位：分钟");
                    mStaticsType = 1;
                }
                // Redraws from the stored mGraphicData without a request; if no chart data has
                // loaded yet, nothing changes.
                setGraphicData();
            }
        });
    }


    @OnClick(R.id.yd_tiku2_id_statics_pre)
    void preYear(){
        // getCur is an index into academicYears, not a year value.
        int year = mYearsBean.getCur();
        // At the first index this pins cur to 0 and returns without changing the icons or
        // reloading.
        if(year <= 0){
            mYearsBean.setCur(0);
            return;
        }
        // Example: cur 2 becomes 1, the arrows and label update, and the totals and chart reload
        // for that year.
        mYearsBean.setCur(year-1);

        initSelectYearIcon();
        this.year.setText(mYearsBean.getDesc());
        loadCurYearData();

    }


    @OnClick(R.id.yd_tiku2_id_statics_next)
    void nextYear(){
        int year = mYearsBean.getCur();
        List<Integer> academicYears = mYearsBean.getAcademicYears();
        // Example: with 3 years and cur 2, size-1 is 2, so cur stays at 2 and nothing reloads.
        if(year >= academicYears.size()-1){
            mYearsBean.setCur(academicYears.size()-1);
            return;
        }
        mYearsBean.setCur(year+1);
        initSelectYearIcon();
        this.year.setText(mYearsBean.getDesc());
        loadCurYearData();
    }

    private void initSelectYearIcon(){
        if(CheckUtil.isNotEmpty(mYearsBean)){
            //首末年份时切换图标置灰
            boolean isNext = mYearsBean.getCur() == mYearsBean.getAcademicYears().size()-1;
            statics_next.setImageResource(isNext?R.mipmap.yd_tiku2_icon_statics_next_un:R.mipmap.yd_tiku2_icon_statics_next);
            boolean isPre = mYearsBean.getCur()>0;
            statics_pre.setImageResource(isPre?R.mipmap.yd_tiku2_icon_statics_pre:R.mipmap.yd_tiku2_icon_statics_pre_un);
        }
    }

    private void loadYears(){

        // REQUEST_FAILED_READ_CACHE, an OkGo cache mode, falls back to a cached response when the
        // request fails; the other requests in this class use it too.
        NetTikuManager.getApiData(String.format(Locale.CHINA,"question/v1/question/front/subjects/%d/statistics/years",mSubjectId),null, CacheMode.REQUEST_FAILED_READ_CACHE)
                .subscribe(new ApiTikuSubscriber<YdTk2StaticsYearsBean>(this) {
                    @Override
                    protected void onHandleSuccess(YdTk2StaticsYearsBean yearsBean) {
                        mYearsBean = yearsBean;
                        // A null result shows neither the content view nor the empty view, so the
                        // screen stays as it was.
                        if (mYearsBean != null) {
                            if (CheckUtil.isNotEmpty(mYearsBean.getAcademicYears())) {
                                showContentView();
                                initSelectYearIcon();
                                loadCurYearData();
                            }else{
                                showEmptyView();
                            }
                        }
                    }
                });
    }

    private void showEmptyView(){
        // INVISIBLE rather than GONE keeps the layout space of the hidden view.
        contentView.setVisibility(View.INVISIBLE);
        null_view.setVisibility(View.VISIBLE);
        null_view.showEmpty();
    }

    private void showContentView(){
        null_view.setVisibility(View.INVISIBLE);
        contentView.setVisibility(View.VISIBLE);
        year.setText(mYearsBean.getDesc());
    }
    /**
     * Read by getGraphicList: 3 selects question count, 2 accuracy, and any other value duration.
     */
    private int mStaticsType = 3;    //3 做题数，2 正确率，1 用时

    private void loadCurYearData(){
        // The path uses the year from getCurYear for the current index, so preYear and nextYear
        // must change cur before calling this.
        NetTikuManager.getApiData(String.format(Locale.CHINA,"question/v1/question/front/subjects/%d/statistics/years/%d",mSubjectId,mYearsBean.getCurYear()),null, CacheMode.REQUEST_FAILED_READ_CACHE)
                .subscribe(new ApiTikuSubscriber<YdTk2StaticsYearDataBean>(this) {
                    @Override
                    protected void onHandleSuccess(YdTk2StaticsYearDataBean result) {
                        if(CheckUtil.isNotEmpty(result)){
                            yd_tk2_id_question_count.setText(String.valueOf(result.getQuestionCount()));
                            // Accuracy goes through DateUtil.getScoreFormat; duration is cast to
                            // int, which drops the fraction (12.9 shows as 12).
                            yd_tk2_id_accuracy.setText(String.valueOf(DateUtil.getScoreFormat(result.getAccuracy())));
                            yd_tk2_id_kb_count.setText(String.valueOf((int)result.getDuration()));
                            // The chart request runs only after the totals arrive, so both
                            // describe the same year, and it is skipped when the result is empty.
                            loadGraphicalData();
                        }
                    }
                });
    }

    /**
     * Defaults to false (week), matching the initial selection of tab 0.
     */
    private boolean isMarkMonth;    //true 月，false 周
    private LinkedHashMap<String, YdTk2StaticsGraphicBean> mGraphicData;
    /**
     * Written by getGraphicList and passed to graphicView by setGraphicData; it holds the largest
     * y value of the last list built.
     */
    private Number maxValue;
    private void loadGraphicalData(){
        if (mYearsBean == null) {
            return;
        }
        String url = String.format(Locale.CHINA,"question/v1/question/front/subjects/%d/statistics",mSubjectId);
        HashMap<String, String> params = new HashMap<>();
        params.put("academicYear",String.valueOf(mYearsBean.getCurYear()));
        params.put("mark",isMarkMonth? "month" : "week");
        NetTikuManager.getApiData(url,params, CacheMode.REQUEST_FAILED_READ_CACHE)
                .subscribe(new ApiTikuSubscriber<Object>(this) {
                    @Override
                    protected void onHandleSuccess(Object data) {
                        if(CheckUtil.isNotEmpty(data)){
                            // The response arrives as a plain Object, so it is turned back into
                            // JSON before the "statistics" member can be read. If that member is
                            // missing, getString throws, the error is only logged and the chart
                            // keeps its old data.
                            String s = JsonUtil.getGson().toJson(data);
                            JSONObject jsonObject;
                            try {
                                jsonObject = new JSONObject(s);
                                String statics = jsonObject.getString("statistics");
                                Type type = new TypeToken<LinkedHashMap<String,YdTk2StaticsGraphicBean>>() {
                                }.getType();
                                // Parsing into a LinkedHashMap keeps the response's key order,
                                // which becomes the left-to-right order of the points.
                                mGraphicData = JsonUtil.getGson().fromJson(statics,type);
                                setGraphicData();

                            } catch (JSONException e) {
                                Logger.d(e.getMessage());
                            }
                        }
                    }
                });
    }

    private void setGraphicData(){
        // A null or empty map leaves the chart as it is, because no new points are built.
        if(CheckUtil.isNotEmpty(mGraphicData)){
            List<GraphicView.PointInfo> list = getGraphicList(isMarkMonth,mStaticsType, mGraphicData);
            graphicView.setData(list, maxValue);
        }
    }
    /**
     * One list is reused. getGraphicList clears and refills it, so the list passed to graphicView
     * earlier is the same object and changes on the next build.
     */
    private List<GraphicView.PointInfo> list = new ArrayList<>();

    public List<GraphicView.PointInfo> getGraphicList(boolean isMonth, int staticsType, LinkedHashMap<String, YdTk2StaticsGraphicBean> map){

        // Reset on each build, so a maximum from a previous year or statistic type does not carry
        // over.
        maxValue = 0;

        list.clear();
        // Each key becomes a label with the unit appended; for example, key "3" in month mode
        // gives "3月".
        String format = isMonth? "%s月" : "%s周";
        if(CheckUtil.isNotEmpty(map)){
            Set<Map.Entry<String, YdTk2StaticsGraphicBean>> entries = map.entrySet();
            for (Map.Entry<String, YdTk2StaticsGraphicBean> entry : entries) {
                String value = String.format(Locale.CHINA,format,entry.getKey());
                Number y;
                if(staticsType == 3){
                    y = entry.getValue().getQuestionCount();
                }else if(staticsType == 2){
                    y = entry.getValue().getAccuracy();
                }else{
                    y = entry.getValue().getDuration();
                }
                // Compares values as doubles but keeps the original Number. Values 5, 12 and 8
                // leave maxValue at 12, while an empty map or all-zero values leave it at 0.
                maxValue = maxValue.doubleValue() < y.doubleValue() ? y : maxValue;
                GraphicView.PointInfo pointInfo = new GraphicView.PointInfo(value,y);
                list.add(pointInfo);
            }
        }
        // Returns the shared field rather than a new list.
        return list;

    }

}
