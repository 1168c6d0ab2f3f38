/*
 * Drives an expandable two-level list of course chapters and their lectures for a course detail
 * activity. Chapter rows show a two-digit running number, the chapter name and an up or down
 * arrow, and they expand or collapse their lectures when tapped. Lecture rows show a type icon,
 * study or test status for buyers, a free or trial tag, the video length and an optional more
 * button. Tapping a lecture posts a click event on EventBus with its parent chapter from
 * videoList, while the more button opens a menu leading to materials, homework or after-class
 * exercises. getUnFinishVideo picks where learning should resume.
 */
package com.dravadex.norbedex.view.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norbedex.edu.data.ModeController;
import com.norbedex.edu.net.response.bean.CourseExerciseBean;
import com.norbedex.edu.net.response.bean.VideoCourseBean;
import com.norbedex.edu.net.response.bean.YunduoLecture;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.TextViewUtils;
import com.norbedex.edu.view.dialog.ChoseMoreDialog;
import com.norbedex.edu.view.dialog.MaterialDialog;
import com.norbedex.edu.view.dialog.ProgressDialog;
import com.norbedex.edu.view.event.VideoItemCourseClickEvent;
import com.norbedex.edu.view.typeEnum.VideoFileTypeEnum;
import com.norbedex.edu.view.typeEnum.YdTk2ExerciseTypeEnum;
import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.view.activity.course.MeetCourseDetailBaseActivity;
import com.dravadex.norbedex.view.fragment.tkTwo.help.YdTk2VideoOrLiveToTkHttpHelp;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频解析列表
 */
public class MeetVideoAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * View types registered in the constructor; each item's getItemType must return one of these
     * so that convert picks the matching layout and cast.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LECTURE = 1;

    /**
     * Chapters in their own order; lecture clicks index into this list by the lecture's parent
     * position, so it must line up with those positions.
     */
    List<VideoCourseBean> videoList;

    private MeetCourseDetailBaseActivity activity;

    /**
     * A value of 1 means the course is bought; only then are study status and trial tags shown.
     */
    private final int buyFlag;

    /**
     * Arrow drawables get their bounds once in the constructor, since setCompoundDrawables draws
     * nothing without bounds; show marks an expanded chapter and hide a collapsed one.
     */
    private Drawable show;
    private Drawable hide;

    static String YDHXSTRING = "示例企业";

    private ProgressDialog mLoadDialog;
    private Handler mHandler;

    /**
     * Lazily builds one dialog and one Handler, then posts a show and, 500 ms later, a dismiss,
     * which gives a short loading flash around an expand. new Handler() binds to the calling
     * thread's looper, so the first call must run on the main thread.
     */
    public void getIProgressDialog() {
        if (mLoadDialog == null) {
            mLoadDialog = new ProgressDialog(activity);
        }

        if (mHandler == null) {
            mHandler = new Handler();
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLoadDialog.show();
            }
        });

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mLoadDialog.dismiss();
            }
        }, 500);

    }

    /**
     * 是否需要隐藏课程名前面的字
     */
    private boolean isNeedHideChapterName;

    public MeetVideoAdapter(MeetCourseDetailBaseActivity activity, int buyFlag, List<MultiItemEntity> res,
                            List<VideoCourseBean> videoList, boolean isNeedHideChapterName) {
        super(res);
        addItemType(TYPE_LEVEL_0, R.layout.item_video_expandable_lv0);
        addItemType(TYPE_LECTURE, R.layout.item_video_expandable_lv1);
        this.activity = activity;
        this.videoList = videoList;
        this.buyFlag = buyFlag;
        show = activity.getResources().getDrawable(R.mipmap.xigrig_up);
        hide = activity.getResources().getDrawable(R.mipmap.xigrig_down);
        show.setBounds(0, 0, show.getMinimumWidth(), show.getMinimumHeight());
        hide.setBounds(0, 0, hide.getMinimumWidth(), hide.getMinimumHeight());
        this.isNeedHideChapterName = isNeedHideChapterName;
    }

    /**
     * Returns a two-element array of chapter and lecture for the first lecture, in chapter order,
     * whose study status is not 3. A passed test counts as finished, and its status is set to 3 on
     * the bean itself. Example: if chapter A holds only finished lectures and chapter B has a
     * lecture at status 2, the result is B with that lecture. If every lecture is finished, it
     * falls back to the very first lecture found; a null or empty list gives null.
     */
    public Object[] getUnFinishVideo() {
        if (CheckUtil.isEmpty(videoList)) return null;
        VideoCourseBean firstVideoListObject = null;
        YunduoLecture yunduoLecture = null;
        for (int i = 0; i < videoList.size(); i++) {
            VideoCourseBean videoListObject = videoList.get(i);
            List<?> object = videoListObject.getLectures();
            for (int k = 0; k < object.size(); k++) {
                YunduoLecture yunduo = (YunduoLecture) object.get(k);
                VideoFileTypeEnum fileEnum = VideoFileTypeEnum.getTypeEnumByName(yunduo.getFileType());
                // Only the first lecture seen is remembered, as the fallback for when nothing is
                // left to study.
                if (CheckUtil.isEmpty(firstVideoListObject)) {
                    firstVideoListObject = videoListObject;
                    yunduoLecture = yunduo;
                }
                //学习状态 3 为已学完
                if (fileEnum == VideoFileTypeEnum.FILE_TYPE_TEST && yunduo.getPassFlag() == 1) {
                    yunduo.setStudyStatus(3);
                }
                if (yunduo.getStudyStatus() != 3) {
                    return new Object[]{videoListObject, yunduo};
                }
            }
        }
        // Reached when every lecture is finished or no chapter has lectures; in the latter case
        // both entries are null.
        if (CheckUtil.isNotEmpty(videoList)) {
            return new Object[]{firstVideoListObject, yunduoLecture};
        }
        return null;
    }

    /**
     * Keeps the text after the first full-width colon, so "Chapter 1：Intro" becomes "Intro";
     * without a colon, indexOf gives -1, the substring starts at 0 and the whole name is kept.
     */
    private String modifyChapterName(String objName) {
        if (isNeedHideChapterName) {
            objName = objName.substring(objName.indexOf("：") + 1, objName.length());
        }
        return objName;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // 根据返回的具体类弄进行数据填充
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                /** 主要设置父类布局相关数据 **/
                TextView mTvContent = helper.getView(R.id.item_course_type_name);
                final VideoCourseBean object = (VideoCourseBean) item;
                // Numbers the chapter by counting level-0 chapters in the current adapter data up
                // to and including the one with the same id, so lecture rows shown between
                // chapters do not shift the count; the third chapter shows 03. If no id matches,
                // pos ends as the total chapter count.
                int pos = 0;
                for (MultiItemEntity objectSub : getData()) {
                    if (objectSub instanceof VideoCourseBean) {
                        VideoCourseBean objLevel = (VideoCourseBean) objectSub;
                        if (objLevel.getItemType() != TYPE_LEVEL_0) continue;
                        pos++;
                        if (objLevel.getId() == object.getId()) {
                            break;
                        }
                    }
                }
                // %02d pads to two digits, so 7 becomes 07 and 12 stays 12.
                String sumPos = String.format("%02d", pos);
                String textCourse = sumPos + "  " + modifyChapterName(object.getChapterName());
                SpannableString sp = new SpannableString(textCourse);
                // Both spans end at the last space, so for "03  Intro" they cover "03 ", making
                // the number small and gray while the name keeps the view's own size and colour.
                sp.setSpan(new AbsoluteSizeSpan(CommonUtil.dip2px(mContext, 12)), 0, textCourse.lastIndexOf(" "),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                sp.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, textCourse.lastIndexOf(" "),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                mTvContent.setText(sp);

                // The up arrow appears only for a chapter that has lectures and is expanded; a
                // chapter without lectures always gets the down arrow at bind time.
                mTvContent.setCompoundDrawables(null, null, object.hasSubItem() ?
                        object.isExpanded() ? show : hide : hide, null);

                View layoutView = helper.getView(R.id.li_all);
                layoutView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            if (object.hasSubItem()) {
                                // Uses the holder's live position rather than one captured at bind
                                // time, since earlier expands and collapses shift chapter
                                // positions.
                                int adapterPosition = helper.getAdapterPosition();
                                if (object.isExpanded()) {
                                    collapse(adapterPosition, false);
                                } else {
                                    // The brief loading dialog is posted before the lectures are
                                    // inserted.
                                    getIProgressDialog();
                                    expand(adapterPosition, false);
                                }
                            } else {
                                // A chapter without lectures only flips its flag and arrow in
                                // place; no rows are added.
                                object.setExpanded(!object.isExpanded());
                                Drawable drawable = object.isExpanded() ? show : hide;
                                mTvContent.setCompoundDrawables(null, null, drawable, null);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
                break;
            case TYPE_LECTURE:
                /** 主要设置子类布局相关数据 **/
                ImageView img = helper.getView(R.id.img_video_type);
                TextView tv_name = helper.getView(R.id.tv_name);
                TextView tv_percent = helper.getView(R.id.tv_percent);
                TextView tv_time = helper.getView(R.id.detail_live_item_time);
                TextView tv_price = helper.getView(R.id.tv_price);
                View bottomView = helper.getView(R.id.view_footer_space);
                final YunduoLecture lecture = (YunduoLecture) item;
                VideoFileTypeEnum fileTypeEnum = VideoFileTypeEnum.getTypeEnumByName(lecture.getFileType());
                int resourceId = 0;
                // A type not listed here leaves resourceId at 0, which leaves the icon empty.
                switch (fileTypeEnum) {
                    case FILE_TYPE_VIDEO:
                        resourceId = R.mipmap.video_icon;
                        break;
                    case FILE_TYPE_TEST:
                        resourceId = R.mipmap.test_icon;
                        break;
                    case FILE_TYPE_AUDIO:
                        resourceId = R.mipmap.music_icon;
                        break;
                    case FILE_TYPE_PPT:
                        resourceId = R.mipmap.pdf_icon;
                        break;
                    case FILE_TYPE_DOC:
                        resourceId = R.mipmap.file_icon;
                        break;
                    case FILE_TYPE_FLASH:
                        resourceId = R.mipmap.flash_icon;
                        break;
                }
                img.setImageResource(resourceId);

                // Status is shown only to buyers; it starts as not studied and becomes playing, in
                // progress or finished according to the lecture's state.
                if (buyFlag == 1) {
                    String resultValue = "未学习";
                    if (lecture.isPlaying()) {
                        resultValue = "播放中";
                    } else {
                        int sStatus = lecture.getStudyStatus();
                        //学习状态：1 未学习，2 学习中，3 已学完
                        switch (sStatus) {
                            case 1:
                                break;
                            case 2:
                                // For a video in progress, the percentage is parsed and capped at
                                // 100: "87.5" shows as 87.5% and "130" as 100.0%, while an
                                // unparsable value leaves 0 and shows 0.0%.
                                if ("video".equalsIgnoreCase(lecture.getFileType())) {
                                    float percent = 0;
                                    String percentStr = lecture.getVideoLeanPercent();
                                    try {
                                        percent = Float.parseFloat(percentStr);
                                        if (percent > 100) {
                                            percent = 100;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    resultValue = "已学习" + percent + "%";
                                } else {
                                    resultValue = "已学习";
                                }
                                break;
                            case 3:
                                resultValue = "已学完";
                                break;
                        }
                    }
                    // For tests, the pass flag replaces any study status: 1 shows passed, and
                    // every other value shows not passed.
                    if (fileTypeEnum == VideoFileTypeEnum.FILE_TYPE_TEST) {
                        String passStr = lecture.getPassFlag() + "";
                        if (!TextUtils.isEmpty(passStr) && lecture.getPassFlag() == 1) {
                            resultValue = "通过";
                        } else {
                            resultValue = "未通过";
                        }
                    }
                    tv_percent.setVisibility(View.VISIBLE);
                    TextViewUtils.setText(tv_percent, resultValue);
                } else {
                    tv_percent.setVisibility(View.GONE);
                }
                //1 免费，2 试听
                switch (lecture.getFreeFlag()) {
                    case 1:
                        tv_price.setVisibility(View.VISIBLE);
                        tv_price.setText("免费");
                        tv_price.setTextColor(CommonUtil.getColor(R.color.blue));
                        break;
                    case 2:
                        tv_price.setVisibility(buyFlag == 1 ? View.VISIBLE : View.GONE);
                        tv_price.setText("试听");
                        tv_price.setTextColor(CommonUtil.getColor(R.color.red));
                        break;
                    default:
                        tv_price.setVisibility(View.GONE);
                        break;
                }
                tv_name.setText(lecture.getLectureName());
                tv_name.setTextColor(activity.getResources().getColor(R.color.black));
                // Only videos show a duration; other types hide the field.
                if ("video".equalsIgnoreCase(lecture.getFileType())) {
                    tv_time.setVisibility(View.VISIBLE);
                    tv_time.setText(lecture.getVideoTime());
                } else {
                    tv_time.setVisibility(View.GONE);
                }
                bottomView.setVisibility(lecture.isShowBottomLine() ? View.VISIBLE : View.GONE);
                layoutView = helper.getView(R.id.li_all);
                layoutView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The lecture's parent position indexes videoList, not the adapter data,
                        // which also holds the expanded lecture rows.
                        int indexParent = lecture.getParentPosition();
                        VideoCourseBean dataParent = videoList.get(indexParent);
                        EventBus.getDefault().post(new VideoItemCourseClickEvent(1
                                , dataParent, lecture));
                    }
                });

                View moreView = helper.getView(R.id.yd_img_more);
                showMaterial(moreView, lecture);
                break;
        }
    }

    /**
     * The more button is shown when the lecture has resources or homework, or when both
     * hasCourseExercise (true when the lecture flag is 0) and resources (true unless the question
     * bank setting is 1) are false. For example, flag 1 with setting 1 shows the button for
     * exercises alone, while flag 0 hides it unless resources or homework exist. The flags are
     * passed on so the menu offers the same choices.
     */
    private void showMaterial(View moreView, YunduoLecture lecture) {
        boolean showMore = false;

        boolean hasHomework = lecture.getHasHomework() == 1 ? true : false;
        boolean hasCourseExercise = lecture.getHasCourseExercise() == 0 ? true : false;
        boolean resources = Setting.getInstance().getUseQuestionBank() == 1 ? false : true;
        boolean hasResources = lecture.getHasResources() == 1 ? true : false;
        if (hasResources || hasHomework || (!hasCourseExercise && !resources)) {
            showMore = true;
        }

        moreView.setVisibility(showMore ? View.VISIBLE : View.GONE);
        // A hidden button keeps any listener from an earlier bind, but it cannot be tapped while
        // gone.
        if (!showMore) {
            return;
        }

        moreView.setOnClickListener(v -> choseDialog(lecture, hasHomework, hasCourseExercise, resources, hasResources));
    }

    /**
     * Builds a fresh menu on every tap. Item 2 is always hidden, and items 1, 3 and 4 are hidden
     * under the negations of the three conditions showMaterial tested, so at least one entry stays
     * visible whenever the button was shown.
     */
    private void choseDialog(YunduoLecture item, boolean hasHomework, boolean hasCourseExercise, boolean resources,
                             boolean hasResources) {

        ChoseMoreDialog.OnItemClickListener onItemClickListener = new ChoseMoreDialog
                .OnItemClickListener() {

            @Override
            public void onClick(ChoseMoreDialog dialog, int id) {
                switch (id) {
                    case R.id.userInfo_chose_homework_btn:
                        // The homework id and the activity's class type id are passed as strings.
                        activity.getPresenter().toHomeWorkPage(item.getHomeworkType(), String.valueOf(item.getHomeworkId()), String.valueOf(activity.getClassTypeId()));
                        break;
                    case R.id.userInfo_chose_exam_btn:
                        // Without a course exercise on the lecture, the tap does nothing.
                        // Otherwise the practice id is fetched first, and the topic page opens
                        // only in the success callback, as chapter or paper practice depending on
                        // the bean's resource type.
                        if (CheckUtil.isNotEmpty(item.getCourseExercise())) {
                            CourseExerciseBean bean = item.getCourseExercise();
                            YdTk2VideoOrLiveToTkHttpHelp.getCourseAfterClassPractise(item, new YdTk2VideoOrLiveToTkHttpHelp.YunDuoVideoHttpHelpCoursePractiseSuccess() {

                                @Override
                                public void successData(long lowerPractiseId) {
                                    if ("CHAPTER".equals(bean.getTikuResourceType())) {
                                        ModeController.startInClassToYdTk2TopicActivity(mContext, YdTk2ExerciseTypeEnum.AFTER_PRACTICE_CHAPTER_EXERCISE, lowerPractiseId);
                                    } else {
                                        ModeController.startInClassToYdTk2TopicActivity(mContext, YdTk2ExerciseTypeEnum.AFTER_PRACTICE_PAPER_EXERCISE, lowerPractiseId);
                                    }
                                }
                            });
                        }
                        break;
                    case R.id.userInfo_take_photo_btn:
                        MaterialDialog.newInstance("0", activity.getClassTypeId(), item.getId()).showDialog(activity.getSupportFragmentManager());
                        break;
                }
            }
        };
        ChoseMoreDialog chooseMoreDialog = new ChoseMoreDialog(activity, onItemClickListener);
        chooseMoreDialog.setItem1Text("查看资料");
        chooseMoreDialog.setItem4Text("课后练习");
        chooseMoreDialog.setItem3Text("查看作业");
        chooseMoreDialog.showAllItem();
        chooseMoreDialog.hideItem2();

        if (!hasResources) {
            chooseMoreDialog.hideItem1();
        }
        if (!hasHomework) {
            chooseMoreDialog.hideItem3();
        }
        if (hasCourseExercise || resources) {
            chooseMoreDialog.hideItem4();
        }
        chooseMoreDialog.show();
    }
}
