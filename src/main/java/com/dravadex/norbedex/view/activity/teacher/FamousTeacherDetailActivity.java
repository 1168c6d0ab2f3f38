/*
 * Builds a teacher's page from five requests that all carry the teacherId extra.
 * initViewsAndEvents sets up the three lists first, then asks for teacher/detail. Only once that
 * succeeds does showTeacher fill the header and loadLists start the course, post and comment
 * requests, which run side by side and each fill their own adapter. Tapping a course hands its id
 * to ModeController; tapping a post calls showReplies, which fetches that post's replies and shows
 * them in a new dialog each time.
 */
package com.dravadex.norbedex.view.activity.teacher;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravadex.norbedex.view.activity.base.BaseTitleActivity;
import com.dravadex.norbedex.view.activity.teacher.adapter.TeacherCommentAdapter;
import com.dravadex.norbedex.view.activity.teacher.adapter.TeacherCourseAdapter;
import com.dravadex.norbedex.view.activity.teacher.adapter.TeacherTimeLineAdapter;
import com.dravadex.norbedex.view.activity.teacher.adapter.TeacherTimeLineDetailAdapter;
import com.dravadex.norbedex.view.activity.teacher.bean.TeacherBean;
import com.dravadex.norbedex.view.activity.teacher.bean.TeacherCommentBean;
import com.dravadex.norbedex.view.activity.teacher.bean.TeacherCourseBean;
import com.dravadex.norbedex.view.activity.teacher.bean.TeacherTimeLineCommentBean;
import com.dravadex.norbedex.view.activity.teacher.bean.TeacherTimelineBean;
import com.google.gson.JsonObject;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.data.ModeController;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.subsciber.ApiSubscriber;
import com.norbedex.edu.util.CommonUtil;

import java.util.List;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;

/**
 * 名师详情 (route /yd/FamousTeacherDetailActivity, extra "teacherId"): the teacher's picture, name
 * and introduction, then the teacher's courses (a row opens the course's detail), posts (a post
 * tapped shows its replies) and learners' comments. An unknown teacher shows the server's message.
 */
public class FamousTeacherDetailActivity extends BaseTitleActivity {
    public static final String PATH = "/yd/FamousTeacherDetailActivity";

    private long teacherId;
    private TeacherCourseAdapter courseAdapter;
    private TeacherTimeLineAdapter timeLineAdapter;
    private TeacherCommentAdapter commentAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_famous_teacher_detail;
    }

    @Override
    public void initViewsAndEvents() {
        getAppTitle().setText(R.string.teacher_detail_title);
        // A missing extra leaves teacherId 0, which params() then sends with every request.
        teacherId = getIntent().getLongExtra("teacherId", 0);
        // Adapters are made and bound before any request, so the success callbacks always find
        // them set.
        courseAdapter = list(R.id.teacher_courses, new TeacherCourseAdapter(R.layout.item_teacher_course));
        // The click reads the row back from courseAdapter by position, so it follows whatever list
        // setNewData last put in.
        courseAdapter.setOnItemClickListener((adapter, view, position) ->
                ModeController.startCourseDetailActivity(courseAdapter.getItem(position).getId()));
        timeLineAdapter = list(R.id.teacher_timelines, new TeacherTimeLineAdapter(R.layout.item_teacher_timeline));
        timeLineAdapter.setOnItemClickListener((adapter, view, position) -> showReplies(timeLineAdapter.getItem(position)));
        commentAdapter = list(R.id.teacher_comments, new TeacherCommentAdapter(R.layout.item_teacher_comment));

        // The three lists are loaded only from this success callback, so if the detail request
        // fails they stay empty.
        NetManager.getApiDataFirstNet("teacher/detail", params()).subscribe(new ApiSubscriber<TeacherBean>(this) {
            @Override
            protected void onHandleSuccess(TeacherBean teacher) {
                showTeacher(teacher);
                loadLists();
            }
        });
    }

    /**
     * Binds a vertical list with nested scrolling off and returns the same adapter, typed as
     * passed in, so a caller can keep it in a field in one line.
     */
    private <A extends BaseQuickAdapter<?, ?>> A list(int id, A adapter) {
        RecyclerView list = findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setNestedScrollingEnabled(false);
        list.setAdapter(adapter);
        return adapter;
    }

    /**
     * Builds a new JsonObject on every call, because showReplies adds statusId to its copy and
     * that key would otherwise leak into the other requests.
     */
    private JsonObject params() {
        JsonObject params = BasicBean.newInstanceIncludeMore(this);
        params.addProperty("teacherId", teacherId);
        return params;
    }

    private void showTeacher(TeacherBean teacher) {
        ((TextView) findViewById(R.id.teacher_name)).setText(teacher.getName());
        ((TextView) findViewById(R.id.teacher_resume)).setText(teacher.getResume());
        // CommonUtil turns the stored path into a full URL; if loading fails, the default picture
        // chosen by the teacher's sex is shown instead.
        GlideApp.with(this).load(CommonUtil.getImageUrl(teacher.getHeadpicUrl()))
                .error(teacher.getDefaultImage())
                .into((ImageView) findViewById(R.id.teacher_head));
    }

    /**
     * These are three independent requests: their replies may arrive in any order, and a failure
     * of one leaves the others untouched.
     */
    private void loadLists() {
        NetManager.getApiDataFirstNet("teacher/courses", params()).subscribe(new ApiSubscriber<List<TeacherCourseBean>>(this) {
            @Override
            protected void onHandleSuccess(List<TeacherCourseBean> courses) {
                courseAdapter.setNewData(courses);
            }
        });
        NetManager.getApiDataFirstNet("teacher/timelines", params()).subscribe(new ApiSubscriber<List<TeacherTimelineBean>>(this) {
            @Override
            protected void onHandleSuccess(List<TeacherTimelineBean> posts) {
                timeLineAdapter.setNewData(posts);
            }
        });
        NetManager.getApiDataFirstNet("teacher/comments", params()).subscribe(new ApiSubscriber<List<TeacherCommentBean>>(this) {
            @Override
            protected void onHandleSuccess(List<TeacherCommentBean> comments) {
                commentAdapter.setNewData(comments);
            }
        });
    }

    /** The replies under a post, in a dialog. */
    private void showReplies(TeacherTimelineBean post) {
        JsonObject params = params();
        // The post's id goes as statusId next to teacherId, so the server gets both.
        params.addProperty("statusId", post.getId());
        NetManager.getApiDataFirstNet("teacher/timelineComments", params)
                .subscribe(new ApiSubscriber<List<TeacherTimeLineCommentBean>>(this) {
                    @Override
                    protected void onHandleSuccess(List<TeacherTimeLineCommentBean> replies) {
                        // A fresh list, adapter and dialog are built on each success, so tapping
                        // the same post twice fetches and shows the replies twice.
                        RecyclerView list = new RecyclerView(FamousTeacherDetailActivity.this);
                        list.setLayoutManager(new LinearLayoutManager(FamousTeacherDetailActivity.this));
                        TeacherTimeLineDetailAdapter adapter = new TeacherTimeLineDetailAdapter(R.layout.item_teacher_timeline_comment);
                        list.setAdapter(adapter);
                        adapter.setNewData(replies);
                        new AlertDialog.Builder(FamousTeacherDetailActivity.this)
                                .setTitle(R.string.home_replies)
                                .setView(list)
                                .show();
                    }
                });
    }
}
