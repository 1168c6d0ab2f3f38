/*
 * Binds a two-level list of chapters and lectures for a video course. Chapter rows show the
 * chapter name, cut to the text after the first full-width colon when that option is on. Lecture
 * rows show the lecture name and icon in blue while the lecture plays and in white otherwise.
 * Tapping a lecture row passes that lecture to the SelectEpisode callback given at construction.
 * Apart from the flattened item list, the adapter keeps the chapter list so getUnFinishVideo can
 * pick where to resume, and that scan also writes study status 3 onto passed tests.
 */
package com.dravadex.norbedex.view.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norbedex.edu.net.response.bean.VideoCourseBean;
import com.norbedex.edu.net.response.bean.YunduoLecture;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.DrawableUtils;
import com.norbedex.edu.view.typeEnum.VideoFileTypeEnum;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.view.fragment.video.inter.SelectEpisode;

import java.util.List;

public class YunDuoVideoListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View types registered in the constructor. Items of type 0 must be VideoCourseBean and items
     * of type 1 must be YunduoLecture, or the casts in convert fail.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LECTURE = 1;

    private Activity activity;

    static String YDHXSTRING = "Example Company";
    /**
     * Chapters with their lectures, kept apart from the flattened adapter data and read only by
     * getUnFinishVideo.
     */
    List<VideoCourseBean> videoList;

    /**
     * 点击播播放选中页面
     */
    SelectEpisode selectedEpisode;

    /**
     * Both view types are registered here before any row binds; convert throws
     * IllegalStateException for any other view type.
     */
    public YunDuoVideoListAdapter(Activity activity, List<MultiItemEntity> data, List<VideoCourseBean> videoList, boolean isNeedHideChapterName, SelectEpisode selectEpisode) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.yd_ui_item_video_expandable_lv0);
        addItemType(TYPE_LECTURE, R.layout.yd_ui_item_video_expandable_lv1);
        this.activity = activity;
        this.videoList = videoList;
        this.selectedEpisode = selectEpisode;
        this.isNeedHideChapterName = isNeedHideChapterName;
    }

    /**
     * 获取到没有看完的视频
     */
    public Object[] getUnFinishVideo(){
        // Returns null when there are no chapters; otherwise the result is a two-element array
        // holding a chapter and one of its lectures.
        if(CheckUtil.isEmpty(videoList)){ return null;}

        VideoCourseBean backupBean = null;
        YunduoLecture backLecture = null;
        for (int i= 0; i<videoList.size(); i++){
            VideoCourseBean videoCourseBean = videoList.get(i);

            for (int j=0; j<videoCourseBean.getLectures().size(); j++){
                YunduoLecture lecture = videoCourseBean.getLectures().get(j);
                VideoFileTypeEnum videoFileTypeEnum =
                        VideoFileTypeEnum.getTypeEnumByName(lecture.getFileType());

                // The first lecture visited is kept as the fallback for when every lecture is
                // finished.
                if (CheckUtil.isEmpty(backupBean)){
                    backupBean = videoCourseBean;
                    backLecture = lecture;
                }
                // A test lecture whose pass flag is 1 gets study status 3 here, so the check below
                // skips it, and the new status stays on the lecture object after the method
                // returns.
                if (videoFileTypeEnum == VideoFileTypeEnum.FILE_TYPE_TEST){
                    //测试题
                    if(lecture.getPassFlag() ==1) {
                        lecture.setStudyStatus(3);
                    }
                }
                // Returns the first lecture not at status 3, going chapter by chapter. Example:
                // chapter A holds a1 at status 3 and a2, a test with pass flag 1, and chapter B
                // holds b1 at status 1. a1 is skipped, a2 is set to 3 and skipped, and the result
                // is {B, b1}.
                if (lecture.getStudyStatus() != 3){
                    return  new Object[]{videoCourseBean, lecture};
                };
            }
        }

        // Reached when every lecture has status 3, so the first lecture seen is returned. The pair
        // is {null, null} if no chapter held any lecture.
        if (CheckUtil.isNotEmpty(videoList)) return  new Object[]{backupBean, backLecture};
        return null;
    }

    /**
     * Set once in the constructor and read by modifyChapterName for every chapter row.
     */
    private boolean isNeedHideChapterName;


    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                //一级标签
                TextView item_course_type_name = holder.getView(R.id.item_course_type_name);
                VideoCourseBean videoCourseBean = (VideoCourseBean) item;

                item_course_type_name.setText(modifyChapterName(videoCourseBean.getChapterName()));
                break;
            case TYPE_LECTURE:
                //二级标签
                ImageView img_video_type = holder.getView(R.id.img_video_type);
                TextView tv_name = holder.getView(com.yunduo.video.R.id.tv_name);
                YunduoLecture lecture = (YunduoLecture) item;

                tv_name.setText(lecture.getLectureName());

                // The text and the icon get the same color: the shared video icon is tinted with
                // that color and set as the icon view's background.
                if (lecture.isPlaying()) {
                    //播放状态，字体是蓝色
                    Drawable oldDrawable = CommonUtil.getDrawable(R.mipmap.yd_icon_video_shipin);
                    ColorStateList colorStateList = ColorStateList.valueOf(CommonUtil.getColor(com.yunduo.video.R.color.blue));
                    Drawable newDrawable = DrawableUtils.tintDrawable(oldDrawable, colorStateList);

                    tv_name.setTextColor(CommonUtil.getColor(com.yunduo.video.R.color.blue));
                    img_video_type.setBackground(newDrawable);
                } else {
                    //正常状态
                    Drawable oldDrawable = CommonUtil.getDrawable(R.mipmap.yd_icon_video_shipin);
                    ColorStateList colorStateList = ColorStateList.valueOf(CommonUtil.getColor(bokecc.livesdk.R.color.white));
                    Drawable newDrawable = DrawableUtils.tintDrawable(oldDrawable, colorStateList);

                    tv_name.setTextColor(CommonUtil.getColor(bokecc.livesdk.R.color.white));
                    img_video_type.setBackground(newDrawable);
                }

                // The listener is set again on every bind and captures this row's lecture, so a
                // recycled view reports the lecture it now shows.
                holder.getView(R.id.li_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        lecture.getParentPosition();
                        YunDuoVideoListAdapter.this.selectedEpisode.selectedEpisode(lecture);
                    }
                });
                break;

            default:
                throw new IllegalStateException("Unexpected value: " + holder.getItemViewType());
        }
    }

    /**
     * Ids follow the position, so a row's id changes when rows before it are added or removed, for
     * example when a chapter expands.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 修改章节名字
     */
    private String modifyChapterName(String chapterName) {
        // Keeps only the text after the first full-width colon, so "Chapter 1：Intro" becomes
        // "Intro". With no colon, indexOf gives -1, the start index becomes 0 and the name is
        // unchanged.
        if (isNeedHideChapterName) {
            chapterName = chapterName.substring(chapterName.indexOf("：") + 1, chapterName.length());
        }
        return chapterName;
    }
}
