/*
 * Shows each downloaded course as a card with stacked cover shadows, an optional selection
 * checkbox, the first video's name and cover, and a "已缓存:N节/size" summary. The size is summed into
 * the shared field percent. convert resets it, then passes each video's id to a helper chosen by
 * storage type. CC videos add the start value of their in-memory download info, and BLVS videos
 * add the file size from the Polyv download database. Because percent is shared adapter state, it
 * is only correct while each convert runs to completion before the next one starts. A static list
 * of finished CC downloads can also be searched by video id.
 */
package com.dravadex.norbedex.view.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easefun.polyvsdk.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.database.PolyvDownloadSQLiteHelper;
import com.yunduo.video.videoplay.cc_config.DownloadInfo;
import com.yunduo.video.videoplay.listener.CCDownloadController;
import com.yunduo.video.videoplay.listener.CCDownloadWrapper;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.util.FileUtils;
import com.norbedex.edu.util.SqlUtil;
import com.norbedex.edu.util.TextViewUtils;
import com.norbedex.edu.view.typeEnum.EditStatusEnum;
import com.norbedex.edu.view.typeEnum.VideoStorageTypeEnum;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.database.bean.DownLoadVideo;
import com.dravadex.norbedex.view.activity.mine.MyDownloadActivity;
import com.dravadex.norbedex.view.bean.CourseDownloadBean;
import com.dravadex.norbedex.view.widget.ShadowDrawable;

import java.util.ArrayList;
import java.util.List;

public class MyDownloadAdapter extends BaseQuickAdapter<CourseDownloadBean, BaseViewHolder> {

    /**
     * Supplies the current edit status, which decides whether checkboxes appear.
     */
    MyDownloadActivity activity;
    PolyvDownloadSQLiteHelper downloadSQLiteHelper;
     static String YDHXSTRING = "Example Corp";

    /**
     * Written by initItemCCView and initItemBlvsView and read at the end of convert; it holds only
     * the current row's total.
     */
    long percent =  0;// 已缓存文件的总大小

    /**
     * No data list is passed here, so rows come from data supplied to the adapter later.
     */
    public MyDownloadAdapter(MyDownloadActivity mActivity) {
        super(R.layout.item_my_download);
        activity = mActivity;

        downloadSQLiteHelper = PolyvDownloadSQLiteHelper.getInstance(mActivity);//下载数据库

    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDownloadBean item) {

        // The field outlives a single row, so without this reset each card would also include the
        // sizes of the cards bound before it.
        percent = 0;//每次初始化

        ImageView head_image = helper.getView(R.id.item_course_image);

        ImageView course_image0 = helper.getView(R.id.item_course_image0);
        ImageView course_image1 = helper.getView(R.id.item_course_image1);

        TextView courseName = helper.getView(R.id.item_course_name);
        TextView courseNum = helper.getView(R.id.item_download_num);

        CheckBox mCheckBox = helper.getView(R.id.img_select);
        mCheckBox.setBackgroundResource(R.drawable.yddl_chebox);

        //初始化阴影
        ShadowDrawable.setShadowDrawable(course_image0, Color.parseColor("#ffffff"),
                0, Color.parseColor("#1a000000"), 4, 3, -5);
        // Both stacked images get the same shadow arguments, so the two back layers look
        // identical.
        ShadowDrawable.setShadowDrawable(course_image1, Color.parseColor("#ffffff"),
                0, Color.parseColor("#1a000000"), 4, 3, -5);

        // In NORMAL mode the checkbox is hidden. In any other mode it is shown and set from
        // item.isSelected on every bind, so a recycled view never keeps the checked state of an
        // earlier row.
        if (activity.getEditStatusEnum() == EditStatusEnum.NORMAL) {
            mCheckBox.setVisibility(View.GONE);
        } else {
            mCheckBox.setVisibility(View.VISIBLE);
            if (item.isSelected()) {
                mCheckBox.setChecked(true);
            } else {
                mCheckBox.setChecked(false);
            }
        }

        //累加各视频的已缓存大小
        List<DownLoadVideo> downLoadVideos = item.getList();
        // Each video adds its size through the helper for its storage type, and a storage type
        // outside these two cases adds nothing.
        for(int j = 0;j<item.getList().size();j++) {

            DownLoadVideo downLoadVideo = item.getList().get(j);
            switch (VideoStorageTypeEnum.getTypeEnumByName(downLoadVideo.getStorageType())){

                case VIDEO_STORAGE_TYPE_CC:

                    initItemCCView(downLoadVideo.getVid());
                    break;
                case VIDEO_STORAGE_TYPE_BLVS:


                    initItemBlvsView(downLoadVideo.getVid());
                    break;

            }

        }

        // The type label is always the fixed text "录播", whatever the videos' storage types are.
        helper.setText(R.id.item_course_type, "录播");
        courseName.setTextColor(mContext.getResources().getColor(bokecc.livesdk.R.color.black));
        TextViewUtils.setTextStyle(courseName, Typeface.BOLD);
        // Name and cover come from the first video, so the course's list must hold at least one
        // video.
        TextViewUtils.setText(courseName, downLoadVideos.get(0).getCourseName());
        GlideApp.with(activity).load(downLoadVideos.get(0).getCover()).placeholder(R.mipmap.img_default).error(R.mipmap.img_default).into(head_image);
        StringBuffer buffer = new StringBuffer();
        // Lessons are counted by SqlUtil with a null type argument, and the byte total is
        // formatted by FileUtils, giving e.g. "已缓存:3节/" plus the formatted size.
        buffer.append("已缓存:").append(SqlUtil.getNumByDownLoadVideoType(downLoadVideos, null)).append("节")
                .append("/").append(FileUtils.getFileSizeBySize(percent));
        courseNum.setText(buffer.toString());
    }


    /**
     * 累加 CC 视频的已下载大小
     * @param vid 视频 id
     */
    private void initItemCCView(String vid) {

        // If there is no wrapper for the id, or the wrapper has no download info, the video adds
        // nothing to the total.
        CCDownloadWrapper downloadWrapper = CCDownloadController.getDownloaderWrapperByVid(vid);
        DownloadInfo downloadInfo = null;
        if(CheckUtil.isNotEmpty(downloadWrapper)){
            downloadInfo = downloadWrapper.getDownloadInfo();
        }

        if(CheckUtil.isNotEmpty(downloadInfo)){
            // The start value is the amount already downloaded, per the method's doc, so a CC
            // video counts only what has been fetched so far.
            percent = percent + downloadInfo.getStart();
        }

    }

    /**
     * 累加 Blvs 点播视频的文件大小
     * @param vid 视频 id
     */
    private void initItemBlvsView(String vid) {
        // The size comes from the Torlevo download database; a video with no record adds nothing.
        PolyvDownloadInfo downloadInfo = downloadSQLiteHelper.getDownloadFileByVid(vid);
        if(CheckUtil.isNotEmpty(downloadInfo)){
            percent = percent + downloadInfo.getFilesize();
        }
    }

    //已下载的数据
    public static ArrayList<CCDownloadWrapper> downloadedList = new ArrayList<CCDownloadWrapper>();

    /**
     * 按视频 id 查找已下载的对象，并将其标记为完成
     *
     * @param downloader 视频 id
     */
    private static CCDownloadWrapper getDownloaderWrapperByVid(String downloader) {

        if (CheckUtil.isNotEmpty((Object) null)) {
            return null;
        }

        // Locks the shared static list so no other code synchronized on it can add or remove
        // entries while it is being iterated.
        synchronized (downloadedList) {
            for (CCDownloadWrapper downloaderWrapper : downloadedList) {

                DownloadInfo downloadInfo = downloaderWrapper.getDownloadInfo();
                // The first wrapper whose video id matches, ignoring case, is given status 400
                // before it is returned, so the lookup also changes that download's state.
                if (downloadInfo.getVideoId().equalsIgnoreCase(downloader)) {
                    downloadInfo.setStatus(400);
                    return downloaderWrapper;
                }

            }
        }

        // null means no finished download has this video id.
        return null;
    }

}
