/*
 * Drives the course detail activity directly, not through a contract view: each load calls the
 * activity's methods when its reply arrives. Every request starts from params(), which carries the
 * token, user id and class type id. loadVideos keeps the lecture adapter and the count of studied
 * lectures, which getUnFinishVideo and getStudyLen read, so those give null and 0 until the
 * lectures load. liveHint and toContactUs are static and work only on the lists passed to them.
 * Tabs are tracked by their title's string resource id.
 */
package com.dravadex.norbedex.view.activity.presenter;

import android.content.Intent;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.VideoListResult;
import com.norbedex.edu.net.response.YunduoApiListResult;
import com.norbedex.edu.net.response.YunduoApiResult;
import com.norbedex.edu.net.response.bean.CourseBean;
import com.norbedex.edu.net.response.bean.LiveFace;
import com.norbedex.edu.net.response.bean.MeetSetBean;
import com.norbedex.edu.net.response.bean.VideoCourseBean;
import com.norbedex.edu.net.response.bean.YunduoLecture;
import com.norbedex.edu.net.subsciber.BaseSubscriber;
import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.activity.course.MeetCourseDetail2Activity;
import com.dravadex.norbedex.view.activity.mine.myHomeWork.MyHomeWorkDetailActivity;
import com.dravadex.norbedex.view.activity.mine.myHomeWork.MyWorkToExaminationActivity;
import com.dravadex.norbedex.view.adapter.MeetVideoAdapter;
import com.dravadex.norbedex.view.bean.ContactUsBean;
import com.dravadex.norbedex.view.bean.ContactUsItemBean;
import com.dravadex.norbedex.view.bean.CourseLiveFaceHintBean;
import com.dravadex.norbedex.view.bean.MyWorkDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads what the course detail screen shows (the course, its recorded lectures, the next live
 * and face-to-face lessons, the school's contact channels and, for a booked course, the booking
 * switches) and does what its foot bar asks (buy, study on, homework). It also knows which tab
 * is showing, by the tab's title string.
 */
public class MeetDetail2Presenter {
    static String YDHXSTRING = "示例公司";
    /**
     * teachType values sent to liveAndFace/list; TEACH_LIVE also picks the live hint texts in
     * liveHint.
     */
    public static final String TEACH_LIVE = "live";
    public static final String TEACH_FACE = "face";
    /** The cashier. */
    public static final String PAY_PAGE = "com.dravadex.norbedex.view.activity.pay.PayNewActivity";


    private final MeetCourseDetail2Activity mActivity;
    private final NetManager mNetManager;
    private final DaoSession mDaoSession;
    /**
     * Starts on the detail tab's resource id.
     */
    private int mCurrentTabTag = R.string.meet_tab_detail;
    /**
     * Written only by loadVideos; 0 until then.
     */
    private int mStudyLen;
    private MeetVideoAdapter mVideoAdapter;

    public MeetDetail2Presenter(MeetCourseDetail2Activity activity, NetManager netManager, DaoSession daoSession) {
        mActivity = activity;
        mNetManager = netManager;
        mDaoSession = daoSession;
    }

    /** The showing tab: R.string.meet_tab_detail, live, video or on_face. */
    public int getCurrentTabTag() {
        return mCurrentTabTag;
    }

    public void setCurrentTabTag(int tag) {
        mCurrentTabTag = tag;
    }

    /** How many of the course's lectures the user has begun. */
    public int getStudyLen() {
        return mStudyLen;
    }

    private JsonObject params() {
        // Token and user id are read from Setting on each call, so a login made in between is
        // picked up.
        JsonObject params = BasicBean.newInstance(mActivity);
        params.addProperty("token", Setting.getInstance().getToken());
        params.addProperty("userId", Setting.getInstance().getUserId());
        params.addProperty("classTypeId", mActivity.getClassTypeId());
        return params;
    }

    public void loadDetail(int coursePkgId) {
        JsonObject params = params();
        params.addProperty("coursePkgId", coursePkgId);
        NetManager.getApiData("course/detail", params, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiResult<CourseBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<CourseBean>>() {
                });
                // A reply that fails, or has no data, shows the server's message.
                if (result.isSuccess() && result.getData() != null) {
                    mActivity.showCourse(result.getData());
                } else {
                    mActivity.noticeError(result.getMsg());
                }
            }
        });
    }

    /** The chapters and lectures; a chapter opens onto its lectures. */
    public void loadVideos() {
        NetManager.getApiData("course/queryCourseVideoListNew", params(), CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                VideoListResult<VideoCourseBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<VideoListResult<VideoCourseBean>>() {
                });
                if (result.getFlag() != 0) {
                    mActivity.noticeError(result.getMsg());
                    return;
                }
                // Null data counts as no chapters, so the adapter is still built, with no rows.
                List<VideoCourseBean> chapters = result.getData() == null ? new ArrayList<>() : result.getData();
                List<MultiItemEntity> rows = new ArrayList<>();
                // Counts lectures whose studyStatus is above 1: statuses 0, 1, 2 and 3 count 2.
                int studied = 0;
                for (int i = 0; i < chapters.size(); i++) {
                    VideoCourseBean chapter = chapters.get(i);
                    // rows holds only chapters, so i is a chapter's index in rows and chapters
                    // alike, and each lecture keeps it as its parent position.
                    rows.add(chapter);
                    if (chapter.getLectures() == null) {
                        continue;
                    }
                    for (YunduoLecture lecture : chapter.getLectures()) {
                        lecture.setParentPosition(i);
                        if (lecture.getStudyStatus() > 1) {
                            studied++;
                        }
                    }
                }
                mStudyLen = studied;
                // Only "1" hides chapter names; any other value, null included, shows them.
                boolean hideChapterName = "1".equals(result.getNeedHideChapterName());
                // Reads the buy flag from the course detail the activity holds, so the detail is
                // expected to have loaded first.
                mVideoAdapter = new MeetVideoAdapter(mActivity, mActivity.getmCourseDetail().getBuyFlag(), rows, chapters,
                        hideChapterName);
                mActivity.showVideos(mVideoAdapter, chapters, hideChapterName);
            }
        });
    }

    /**
     * The lesson the live or face tab points at: one on now, else the next to begin, else the
     * last with a replay.
     */
    public void loadLiveHint(String teachType) {
        JsonObject params = params();
        params.addProperty("teachType", teachType);
        // Only the first 100 lessons, from index 0, are looked at.
        params.addProperty("firstIndex", 0);
        params.addProperty("pageSize", 100);
        NetManager.getApiData("course/liveAndFace/list", params, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiListResult<LiveFace> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiListResult<LiveFace>>() {
                });
                // On failure the tab keeps what it showed.
                if (!result.isSuccess()) {
                    return;
                }
                mActivity.onLiveHint(teachType, liveHint(result.getData(), TEACH_LIVE.equals(teachType)));
            }
        });
    }

    /** The foot bar's hint for these lessons, or null when there are none. */
    static CourseLiveFaceHintBean liveHint(List<LiveFace> lessons, boolean live) {
        if (CheckUtil.isEmpty(lessons)) {
            return null;
        }
        LiveFace chosen = null;
        String hint = null;
        // Status 1 is looked for across the whole list first, then 3, then 2; within one status
        // the first in list order wins. Lessons with a null status or delFlag 1 are skipped.
        // Example: for [status 2, status 3], the status 3 lesson is chosen.
        for (int status : new int[]{1, 3, 2}) {
            for (LiveFace lesson : lessons) {
                if (lesson.getStatus() != null && lesson.getStatus() == status && lesson.getDelFlag() != 1) {
                    chosen = lesson;
                    break;
                }
            }
            if (chosen != null) {
                if (!live) {
                    // A face lesson shows its date and start time, unless its status is 2, which
                    // gives the ended text.
                    hint = status == 2 ? "面授已结束" : "面授 " + chosen.getLessonDate() + " " + chosen.getLessonTimeStart();
                } else {
                    // Live texts by status: 1 enters the live, 3 is about to begin, 2 watches the
                    // replay.
                    hint = status == 1 ? "进入直播" : status == 3 ? "即将开始" : "观看回放";
                }
                break;
            }
        }
        // A list with none of statuses 1, 3 or 2 gives null, as an empty list does.
        if (chosen == null) {
            return null;
        }
        CourseLiveFaceHintBean ch = new CourseLiveFaceHintBean();
        ch.setLiveFace(chosen);
        ch.setLiveStateHint(hint);
        ch.setLiveName(chosen.getLessonName());
        // Date and start time are joined by one space.
        ch.setLiveTime(chosen.getLessonDate() + " " + chosen.getLessonTimeStart());
        ch.setShowHint(true);
        return ch;
    }

    /** The booking switches, for a one-to-one course. */
    public void loadMeetSet() {
        NetManager.getApiData("course/meetSet", params(), CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiResult<MeetSetBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<MeetSetBean>>() {
                });
                if (result.isSuccess()) {
                    mActivity.onMeetSet(result.getData());
                }
            }
        });
    }

    /** The school's switched-on contact channels, for courses sold through customer service. */
    public void loadContactUs() {
        NetManager.getApiData("app/contactUs", params(), CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiListResult<ContactUsItemBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiListResult<ContactUsItemBean>>() {
                });
                if (result.isSuccess()) {
                    mActivity.onContactUs(toContactUs(result.getData()));
                }
            }
        });
    }

    /** The channels that are switched on and filled in, or null when there are none. */
    public static ContactUsBean toContactUs(List<ContactUsItemBean> items) {
        if (CheckUtil.isEmpty(items)) {
            return null;
        }
        ContactUsBean bean = new ContactUsBean();
        boolean any = false;
        for (ContactUsItemBean item : items) {
            // A channel is skipped when its switch is off, its value is empty or its type is null.
            if (!item.isOpenSwitch() || CheckUtil.isEmpty(item.getValue()) || item.getContactType() == null) {
                continue;
            }
            // Types are compared in lower case, so "QQ" matches "qq". Unknown types are skipped
            // without setting any, and a later item of the same type overwrites an earlier one.
            switch (item.getContactType().toLowerCase()) {
                case "phone":
                    bean.setPhone(item.getValue());
                    break;
                case "qq":
                    bean.setQQ(item.getValue());
                    break;
                case "wx":
                    bean.setWX(item.getValue());
                    break;
                case "weibo":
                    bean.setWeiBo(item.getValue());
                    break;
                default:
                    continue;
            }
            any = true;
        }
        // null unless at least one known channel was set.
        return any ? bean : null;
    }

    /** Buying starts at the cashier with the course's goods id. */
    public void buy() {
        CourseBean course = mActivity.getmCourseDetail();
        // Nothing happens before the course detail has loaded.
        if (course == null) {
            return;
        }
        Intent intent = new Intent().setClassName(mActivity, PAY_PAGE);
        // Both ids go to the cashier as strings.
        intent.putExtra("comId", String.valueOf(course.getComId()));
        intent.putExtra("classTypeId", String.valueOf(mActivity.getClassTypeId()));
        mActivity.startActivity(intent);
    }

    /** {chapter, lecture} to study on with, or null before the lectures have loaded. */
    public Object[] getUnFinishVideo() {
        return mVideoAdapter == null ? null : mVideoAdapter.getUnFinishVideo();
    }

    /** A lecture's homework, on its own screen (an exam-type one on its exam screen). */
    public void toHomeWorkPage(int homeworkType, String homeworkId, String classTypeId) {
        // TYPE_EXAM opens the exam screen and any other type the homework detail; the ids pass
        // through as given.
        Intent intent = new Intent(mActivity, homeworkType == MyWorkDetailBean.TYPE_EXAM
                ? MyWorkToExaminationActivity.class : MyHomeWorkDetailActivity.class);
        intent.putExtra("homeworkType", homeworkType);
        intent.putExtra("homeworkId", homeworkId);
        intent.putExtra("classTypeId", classTypeId);
        mActivity.startActivity(intent);
    }
}
