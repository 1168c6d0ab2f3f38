/*
 * Shows a paged, expandable list of question-bank chapters for the category and subject of the
 * hosting YdTk2ChapterActivity. Refresh resets currentPage to 1 and load-more keeps it; getChapter
 * requests that page. fillData drops chapters without questions, merges local progress for users
 * Setting marks as unvalid, then replaces or appends adapter data and advances currentPage.
 * getChapterChild and addChildData fetch and merge a chapter's sections on demand. Adapter taps
 * reach onClickItem, which opens exercise configuration or resumes the last exercise, and both
 * changeState methods patch record status in place.
 */
package com.dravadex.norbedex.view.fragment.tkTwo;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetTikuManager;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.norbedex.edu.DaggerAppComponent;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.data.ModeController;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.TkApiResult;
import com.norbedex.edu.net.response.bean.Tk2ListBean;
import com.norbedex.edu.net.subsciber.YunduoProgressSubscriber;
import com.norbedex.edu.util.FileUtils;
import com.norbedex.edu.util.SqlUtilsTk2;
import com.norbedex.edu.view.typeEnum.RequestType;
import com.norbedex.edu.view.typeEnum.YdTk2ExerciseSatusEnum;
import com.norbedex.edu.view.typeEnum.YdTk2ExerciseTypeEnum;
import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.basemodule.util.NetworkUtils;
import com.dravadex.norbedex.basemodule.util.YDToastUtil;
import com.dravadex.norbedex.database.bean.Tk2UnLoginSubject;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.activity.presenter.SubjectUnLoginPresenter;
import com.dravadex.norbedex.view.activity.tkTwo.YdTk2ChapterActivity;
import com.dravadex.norbedex.view.activity.tkTwo.YdTk2OptionConfigActivity;
import com.dravadex.norbedex.view.adapter.Tk2ChapterOneAdapter;
import com.dravadex.norbedex.view.bean.Tk2ChapterBean;
import com.dravadex.norbedex.view.bean.Tk2LastExerciseBean;
import com.dravadex.norbedex.view.fragment.base.BaseFragment;
import com.dravadex.norbedex.view.widget.YdTk2NullView;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Implements SubjectUnLoginInterface so SubjectUnLoginPresenter.submitCache, which receives this
 * fragment, can report back through submitCacheSuccess.
 */
public class YdTk2ChapterOneFragment extends BaseFragment implements SubjectUnLoginPresenter.SubjectUnLoginInterface {

    static String YDHXSTRING = "Example Learning Co.";

    @BindView(R.id.swipe_load_layout)
    SmartRefreshLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerview;
    @BindView(R.id.yd_tk2_id_null_view)
    YdTk2NullView emptyView;
    /**
     * Created in initView; updateNullView and changeState check it before use, since they can be
     * reached before it exists.
     */
    Tk2ChapterOneAdapter mAdapter;

    /**
     * Stays null unless the host is a YdTk2ChapterActivity; getChapter, chapter-level
     * updateUnLoginStatus and the local resume lookup all read ids from it.
     */
    YdTk2ChapterActivity chapterActivity;
    /**
     * Next top-level page to request, starting at 1. A value of 1 also means fillData replaces the
     * list instead of appending.
     */
    int currentPage=1;

    /**
     * Local progress records for the subject. They are loaded only when chapter rows are merged
     * and reused when section rows are merged.
     */
    List<Tk2UnLoginSubject> unLoginRecord;

    public static YdTk2ChapterOneFragment newInstance(){
        YdTk2ChapterOneFragment fragment=new YdTk2ChapterOneFragment();
        return fragment;
    }

    /**
     * Inflates the list layout, binds the annotated views into this fragment and stores the
     * unbinder in butterKnifeUnBinder before wiring the list.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.base_list_view);
        butterKnifeUnBinder = ButterKnife.bind(this, mContentView);
        initView();
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any other host leaves chapterActivity null.
        if(activity instanceof YdTk2ChapterActivity){
            chapterActivity=(YdTk2ChapterActivity) activity;
        }
    }

    /**
     * The adapter receives this fragment so item taps and section loads can call back here.
     * autoRefresh at the end fires onRefresh, which loads page 1.
     */
    private void initView(){
        mAdapter = new Tk2ChapterOneAdapter(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(mAdapter);
        recyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 makes fillData replace the adapter contents instead of
                // appending.
                currentPage = 1;
                getChapter();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // currentPage was already advanced past the last loaded page by fillData, so
                // load-more asks for the next one.
                getChapter();
            }
        });
        swipeToLoadLayout.autoRefresh();
    }

    /**
     * Does nothing until binding has set swipeToLoadLayout, for example when called before
     * initView.
     */
    public void autoRefresh(){
        if(swipeToLoadLayout!=null){
            swipeToLoadLayout.autoRefresh();
        }
    }
    /**
     * Requests page currentPage of chapters for the activity's category and subject without cache.
     * Result code 1 counts as success and goes to fillData. Any other code shows the server
     * message and marks the empty view as failed, as does a transport error.
     */
    private void getChapter(){
        Map<String,String> map= BasicBean.getBaseMap();
        map.put("page",String.valueOf(currentPage));
        // 16 must match the page-full checks in fillData and addChildData, or load-more would be
        // enabled or disabled at the wrong time.
        map.put("pageSize",String.valueOf(16));
        map.put("categoryId",String.valueOf(chapterActivity.getCategoryId()));
        map.put("subjectId",String.valueOf(chapterActivity.getSubjectId()));

        DaggerAppComponent.builder().build().getNetTikuManager();
        NetTikuManager.getApiDataNoCache("question/v1/question/front/chapterpoint/findChapterPage",map).subscribe(new YunduoProgressSubscriber<Response<String>>(this,false) {
            @Override
            protected void onHandleSuccess(Response<String> result) {
                TkApiResult<Tk2ListBean<Tk2ChapterBean>> tkApiResult=JsonUtil.json2Bean(result.body(),new TypeToken<TkApiResult<Tk2ListBean<Tk2ChapterBean>>>(){});
                if(tkApiResult.getCode()==1){
                    fillData(tkApiResult.getData());
                }else{
                    YDToastUtil.showStringToast(YunApplation.context,tkApiResult.getMessage());
                    updateNullView(RequestType.REQUESTFAIL);
                }
            }

            @Override
            protected void onHandleError(Throwable throwable) {
                super.onHandleError(throwable);
                updateNullView(RequestType.REQUESTFAIL);
            }
        });
    }
    /**
     * Example: 16 records on page 1 enable load-more, become the new data and move currentPage to
     * 2; a page of 9 disables load-more as the last page. The size check uses the count before
     * zero-question chapters are removed, so a full page still counts as full after some are
     * dropped.
     */
    private void fillData(Tk2ListBean<Tk2ChapterBean> bean){
        List<Tk2ChapterBean> tk2ChapterList= bean.getRecords();

        if(CheckUtil.isNotEmpty(tk2ChapterList)){
            if(tk2ChapterList.size()<16)
                swipeToLoadLayout.setEnableLoadMore(false);
            else
                swipeToLoadLayout.setEnableLoadMore(true);
            // Removing through the iterator lets the list shrink during the loop without a
            // ConcurrentModificationException.
            Iterator<Tk2ChapterBean> chapterBeanIterator=tk2ChapterList.iterator();
            while (chapterBeanIterator.hasNext()){
                if(chapterBeanIterator.next().getTotalQsNum()==0){
                    chapterBeanIterator.remove();
                }
            }
            // Progress is merged before the list reaches the adapter, so the first render already
            // shows local status.
            updateUnLoginStatus(tk2ChapterList,true);
            if(currentPage==1)
                mAdapter.setNewData(tk2ChapterList);
            else
                mAdapter.addData(tk2ChapterList);
            refreshComplete();
            // Advanced only after a non-empty page, so an empty load-more does not skip a page
            // number.
            currentPage++;

        }else {
            // An empty first page clears the list, while an empty later page only turns off
            // load-more. In both cases updateNullView below still stops the indicators through
            // refreshComplete.
            if(currentPage==1)
                mAdapter.setNewData(null);
            else
                swipeToLoadLayout.setEnableLoadMore(false);
        }
        updateNullView(RequestType.REQUESTSUCCESS);
    }

    /**
     * Runs only for users Setting marks as unvalid and copies status, record and record id from
     * each matching local record onto the bean. Chapter rows match a record with that chapterId
     * and sectionId 0, and section rows match on sectionId alone. If several records match one
     * bean, the later one in unLoginRecord overwrites the earlier.
     */
    private void updateUnLoginStatus(List<Tk2ChapterBean> chapterBeanList, boolean isChapter){
        if(Setting.getInstance().isUnValidUser()){
            if(isChapter)
                unLoginRecord = SqlUtilsTk2.getRecord(YdTk2ExerciseTypeEnum.CHAPTER_EXERCISE_EXAM.getCode(),
                    chapterActivity.getSubjectId(), YdTk2ExerciseSatusEnum.EXERCISING.getCode());

            for (Tk2UnLoginSubject unLoginSubject:unLoginRecord) {
                for (Tk2ChapterBean chapterBean:chapterBeanList) {
                    if(isChapter){
                        if(unLoginSubject.getChapterId()==chapterBean.getId()
                                && unLoginSubject.getSectionId()==0){
                            chapterBean.setLastRecordStatus(unLoginSubject.getExerciseSatus());
                            chapterBean.setUnLoginSubject(unLoginSubject);
                            chapterBean.setLastRecordId(unLoginSubject.getId());
                        }
                    }else{
                        if(unLoginSubject.getSectionId()==chapterBean.getId()){
                            chapterBean.setLastRecordStatus(unLoginSubject.getExerciseSatus());
                            chapterBean.setUnLoginSubject(unLoginSubject);
                            chapterBean.setLastRecordId(unLoginSubject.getId());
                        }
                    }
                }
            }
        }
    }

    /**
     * The empty view decides what to show from the adapter data and the request result. Its retry
     * callback reloads with getChapter when the device is online and otherwise shows the network
     * error text. refreshComplete runs even when the view or adapter is missing.
     */
    private void updateNullView(RequestType requestType) {
        if (CheckUtil.isNotEmpty(emptyView) && CheckUtil.isNotEmpty(mAdapter))
            emptyView.showView(mAdapter.getData(), requestType, new YdTk2NullView.NetErrListener() {
                @Override
                public void netErr(View v) {
                    if (NetworkUtils.isConnected(getContext())) {
                        emptyView.setVisibility(View.GONE);
                        // Retry keeps currentPage, so it repeats the page that failed.
                        getChapter();
                    } else {
                        noticeError(getString(R.string.network_error));
                    }
                }
            });
        refreshComplete();
    }

    /**
     * finishRefresh is called every time. finishLoadMore is called only after currentPage has
     * moved past 1, that is, once at least one page has loaded.
     */
    public void refreshComplete() {
        swipeToLoadLayout.finishRefresh();
        if (currentPage != 1) {
            swipeToLoadLayout.finishLoadMore();
        }
    }

    /**
     * Loads the next page of sections under parentBean, whose own page counter tracks merged
     * section pages; with currentPage 2 it asks for page 3. The load-more view is hidden first so
     * it cannot be tapped again during the request. addChildData shows it again only for a full
     * page.
     */
    public void getChapterChild(Tk2ChapterBean parentBean, View mIvChildLoadMore){//获取二级的数据
        mIvChildLoadMore.setVisibility(View.GONE);
        Map<String,String> map=BasicBean.getBaseMap();
        map.put("page",String.valueOf(parentBean.getCurrentPage()+1));
        map.put("pageSize",String.valueOf(16));
        map.put("categoryId",String.valueOf(parentBean.getCategoryId()));
        map.put("subjectId",String.valueOf(parentBean.getSubjectId()));
        map.put("chapterId",String.valueOf(parentBean.getId()));
        DaggerAppComponent.builder().build().getNetTikuManager();
        // Unlike getChapter, no fragment is handed to the subscriber, and failures go only to the
        // base handler, so a failed section load leaves the empty view alone.
        NetTikuManager.getApiDataNoCache("question/v1/question/front/chapterpoint/findSectionPage",map).subscribe(new YunduoProgressSubscriber<Response<String>>(null,false) {
            @Override
            protected void onHandleSuccess(Response<String> result) {
                TkApiResult<Tk2ListBean<Tk2ChapterBean>> tkApiResult=JsonUtil.json2Bean(result.body(),new TypeToken<TkApiResult<Tk2ListBean<Tk2ChapterBean>>>(){});
                if(tkApiResult.getCode()==1){
                    addChildData(parentBean,tkApiResult.getData(),mIvChildLoadMore);
                }else{
                    YDToastUtil.showStringToast(YunApplation.context,tkApiResult.getMessage());
                }
            }

            @Override
            protected void onHandleError(Throwable throwable) {
                super.onHandleError(throwable);
            }
        });

    }
    /**
     * A full page of 16 keeps loading open and shows the load-more view, and a shorter or empty
     * page marks the parent finished and hides it. New items already among the parent's children,
     * or with no questions, are dropped before merging. The parent's page counter advances only
     * for a non-empty page.
     */
    private void addChildData(Tk2ChapterBean parentBean,Tk2ListBean<Tk2ChapterBean> bean,View childLoadMore){//二级数据下载完成
        List<Tk2ChapterBean> tk2ChapterList= bean.getRecords();

        if(CheckUtil.isNotEmpty(tk2ChapterList)){

            if(tk2ChapterList.size()<16){
                parentBean.setLoadFinish(true);
                childLoadMore.setVisibility(View.GONE);
            }else{
                parentBean.setLoadFinish(false);
                childLoadMore.setVisibility(View.VISIBLE);
            }

            Iterator<Tk2ChapterBean> chapterBeanIterator=tk2ChapterList.iterator();
            while (chapterBeanIterator.hasNext()){//去掉重复元素和没有题目的元素
                Tk2ChapterBean item=chapterBeanIterator.next();
                boolean removed=false;
                // The removed flag stops an item being removed twice when its id appears more than
                // once among the children, since a second Iterator.remove call throws.
                for (Tk2ChapterBean p:parentBean.getChildBeans()) {
                    if(!removed && item.getId()==p.getId()){
                        chapterBeanIterator.remove();
                        removed=true;
                    }
                }
                // Items already removed as duplicates skip the zero-question check.
                if(!removed && item.getTotalQsNum()==0){
                    chapterBeanIterator.remove();
                }
            }
            // Passing false matches records by section id and reuses the records from the last
            // chapter load.
            updateUnLoginStatus(tk2ChapterList,false);
            parentBean.getChildBeans().addAll(tk2ChapterList);

            parentBean.setCurrentPage(parentBean.getCurrentPage()+1);

        }else{
            parentBean.setLoadFinish(true);
            childLoadMore.setVisibility(View.GONE);
        }

        // The whole list is redrawn, because no position-specific change is computed for the
        // merged children.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * isChapterDir says whether bean is a chapter (its id is the chapter, section 0) or a section
     * (parent id is the chapter, its own id the section). isWatch chooses between configuring a
     * new exercise and resuming the last one.
     */
    public void onClickItem(boolean isChapterDir,boolean isWatch,Tk2ChapterBean bean){//点击
        if(!isWatch){//不是继续练习，进入练习配置页
            if(isChapterDir){
                YdTk2OptionConfigActivity.toYdTk2OptionConfigActivity(getContext(),bean.getCategoryId(),bean.getSubjectId(),
                        bean.getId(),0,bean.getName());
            }else{
                YdTk2OptionConfigActivity.toYdTk2OptionConfigActivity(getContext(),bean.getCategoryId(),bean.getSubjectId(),
                        bean.getParentId(),bean.getId(),bean.getName());
            }
        }else{//继续练习，未登录用户使用本地记录
            // Users Setting marks as unvalid resume from local records. The record merged onto the
            // bean is used first, and the database is queried by chapter and section only when
            // none was merged.
            if(Setting.getInstance().isUnValidUser()){

                Tk2UnLoginSubject unLoginSubject=bean.getUnLoginSubject();
                if(unLoginSubject==null){
                    long requestChapterId;
                    long requestSectionId;
                    if(isChapterDir){
                        requestChapterId=bean.getId();
                        requestSectionId=0;
                    }else{
                        requestChapterId=bean.getParentId();
                        requestSectionId=bean.getId();
                    }
                    unLoginSubject=SqlUtilsTk2.getRecordItem(YdTk2ExerciseTypeEnum.CHAPTER_EXERCISE_EXAM.getCode(), chapterActivity.getSubjectId(), requestChapterId, requestSectionId);
                }

                if (unLoginSubject != null) {
                    long uploadRecordId = unLoginSubject.getId();
                    String cacheAnswerStr = FileUtils.getFileContent(String.valueOf(uploadRecordId));
                    // Answers cached in a file named by the record id go to submitCache first, and
                    // the exercise then opens from submitCacheSuccess; with no cache it opens
                    // directly.
                    if (!TextUtils.isEmpty(cacheAnswerStr)) {
                        SubjectUnLoginPresenter.submitCache((BaseActivity) getActivity(), uploadRecordId, cacheAnswerStr, unLoginSubject, this);
                    } else {
                        ModeController.startYdTk2TopicActivityActivity(getContext(), unLoginSubject.getId(), unLoginSubject);
                    }
                }else{
                    // No local record was found, so the list is refreshed and the configuration
                    // screen opens as for a new exercise.
                    autoRefresh();
                    if(isChapterDir){
                        YdTk2OptionConfigActivity.toYdTk2OptionConfigActivity(getContext(),bean.getCategoryId(),bean.getSubjectId(),
                                bean.getId(),0,bean.getName());
                    }else{
                        YdTk2OptionConfigActivity.toYdTk2OptionConfigActivity(getContext(),bean.getCategoryId(),bean.getSubjectId(),
                                bean.getParentId(),bean.getId(),bean.getName());
                    }
                }
            }else{//已登录用户
                // Other users resume from the last record id and mode type stored on the bean.
                ModeController.startYdTk2TopicActivityActivity(getContext(), YdTk2ExerciseTypeEnum.getTypeEnumByCode(bean.getLastRecordModeType()),
                        bean.getLastRecordId());
            }
        }
    }

    @Override
    public void submitCacheSuccess(long mUnLoginRecordId, Object obj) {
        Tk2UnLoginSubject unLoginSubject= (Tk2UnLoginSubject) obj;
        ModeController.startYdTk2TopicActivityActivity(getActivity(), mUnLoginRecordId, unLoginSubject);
    }

    /**
     * Finds chapters by exerciseBean's chapter id and stores the new status, record id and mode
     * type on the matching section when the section id is above 0, otherwise on the chapter
     * itself. In the section case the break ends only the inner loop, so the outer scan continues.
     * Exceptions are printed, not thrown.
     */
    public void changeState(Tk2LastExerciseBean exerciseBean){
        try {
            if(mAdapter==null||mAdapter.getData().size()<=0)
                return;
            for (Tk2ChapterBean item:mAdapter.getData()) {
                if(item.getId()==exerciseBean.getChapterId()){
                    if(exerciseBean.getSectionId()>0){
                        for (Tk2ChapterBean childItem:item.getChildBeans()) {
                            if(childItem.getId()==exerciseBean.getSectionId()){
                                childItem.setLastRecordStatus(exerciseBean.getExerciseStatus());
                                childItem.setLastRecordId(exerciseBean.getId());
                                childItem.setLastRecordModeType(exerciseBean.getExerciseType());
                                mAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }else{
                        item.setLastRecordStatus(exerciseBean.getExerciseStatus());
                        item.setLastRecordId(exerciseBean.getId());
                        item.setLastRecordModeType(exerciseBean.getExerciseType());
                        mAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Marks as SUBMITTED the first chapter whose last record id equals recordId and stops there.
     * Otherwise it checks that chapter's sections, where a break ends only the section loop, so
     * later chapters are still scanned.
     */
    public void changeState(long recordId){//将这条练习记录设置成已提交
        try {
            if(mAdapter==null||mAdapter.getData().size()<=0)
                return;
            for (Tk2ChapterBean item:mAdapter.getData()) {
                if(item.getLastRecordId()==recordId){
                    item.setLastRecordStatus(YdTk2ExerciseSatusEnum.SUBMITTED.getCode());
                    mAdapter.notifyDataSetChanged();
                    break;
                }else{
                    for (Tk2ChapterBean childItem:item.getChildBeans()) {
                        if(childItem.getLastRecordId()==recordId){
                            childItem.setLastRecordStatus(YdTk2ExerciseSatusEnum.SUBMITTED.getCode());
                            mAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * These visibility callbacks do nothing here; loading starts from autoRefresh in initView
     * instead.
     */
    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }
    @Override
    public void onFirstUserVisible(boolean isVisibleToUser) {

    }

}
