/*
 * A settings dialog docked at the right edge for the video player. It toggles autoplay-next, loop
 * and background playback, picks a video size, and adjusts screen brightness and music-stream
 * volume. onCreate inflates a layout chosen by theme and wires the listeners. onStart repaints the
 * three toggles on every show from the shared "AUTO", "CYCLE" and "BACKGROUND" boolean
 * preferences. Each toggle click flips its preference, tints its row blue (on) or plain white
 * (off), passes the new value to the YunDuoMoreSettings callback and dismisses; turning autoplay
 * on writes false for loop, and turning loop on writes false for autoplay.
 */
package com.dravadex.norbedex.view.fragment.video.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;

import com.norbedex.edu.YunApplation;
import com.norbedex.edu.data.ModeController;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.DrawableUtils;
import com.norbedex.edu.view.dialog.BaseAlertDialog;
import com.norbedex.edu.view.typeEnum.ThemeModeEnum;
import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.view.fragment.video.huode.MultiUtils;
import com.dravadex.norbedex.view.fragment.video.inter.YunDuoMoreSettings;

/**
 * 更多设置 dialog
 */
public class YDMoreSettingsDialog extends BaseAlertDialog {
    static String YDHXSTRING = "Sample Company Ltd.";

    LinearLayout llPlayAudio;
    LinearLayout llLandCycle;
    LinearLayout llBackGround;

    private LinearLayout ll_video_size;
    TextView tvTwentyFivePercent;
    TextView tvOneHundredPercent;
    TextView tvSeventyFivePercent;
    TextView tvFiftyPercent;
    ImageView  ivAutoPlay;
    TextView tvAutoPlay;
    ImageView ydDmSettLooperImage,ydDmSettBackgroundImage;
    TextView ydDmSettLooperTv,ydDmSettBackgroundTv;
    private SeekBar sb_brightness;
    private SeekBar sb_volume;
    private Context context;
    SeekBar sbBrightness;
    SeekBar sbVolume;
    /**
     * Recorded by changeData to remember whether the player is in audio mode.
     */
    private boolean isAudioMode;
    /**
     * Stays 0 unless the system config table has rows, and only the value 1 makes the autoplay row
     * visible.
     */
    private int autoFlag;
    private AudioManager audioManager;
    private YunDuoMoreSettings moreSettings;
    /**
     * Read in initView; it picks the layout variant and is passed to CommonUtil.getResId so every
     * toggle icon resolves for the current theme.
     */
    private ThemeModeEnum themeModeEnum;

    /**
     * The brightness listener casts this context to Activity, so the dialog must be built with an
     * Activity context.
     */
    public YDMoreSettingsDialog(Context context, YunDuoMoreSettings moreSettings) {
        super(context, R.style.SetVideoDialog);
        this.context = context;
        this.moreSettings = moreSettings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first because init attaches listeners to the view fields that initView
        // fills.
        initView();
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every show, not just the first, so the toggle rows match preferences that
        // changed while the dialog was hidden.
        initData(ivAutoPlay, tvAutoPlay, ydDmSettBackgroundImage, ydDmSettBackgroundTv, ydDmSettLooperImage, ydDmSettLooperTv);
    }

    private void init() {
        llLandCycle.setOnClickListener(view -> setCycleViewStats());

        llPlayAudio.setOnClickListener(view -> setAutoViewStats());

        llBackGround.setOnClickListener(view -> setBackGroundViewStats());

        // Each size label passes a fixed index to setViewStatus (100% is 0, 75% is 1, 50% is 2,
        // 25% is 3), and that method highlights the child of ll_video_size at the same index, so
        // the layout's child order must follow these indices.
        tvTwentyFivePercent.setOnClickListener(view -> {
            setViewStatus(3);
            dismiss();
        });
        tvOneHundredPercent.setOnClickListener(view -> {
            setViewStatus(0);

            dismiss();
        });
        tvSeventyFivePercent.setOnClickListener(view -> {
            setViewStatus(1);

            dismiss();
        });
        tvFiftyPercent.setOnClickListener(view -> {
            setViewStatus(2);

            dismiss();
        });
        // Starts at 0 until changeData supplies the player's current brightness.
        sb_brightness.setProgress(0);
        sb_brightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Applies brightness live on every progress change, including programmatic ones
                // from changeData, while the callback is told only once the user releases the bar.
                MultiUtils.setBrightness((Activity) context, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                moreSettings.setBrightness(seekBar.getProgress());
            }

        });

        audioManager = (android.media.AudioManager) context.getSystemService(android.content.Context.AUDIO_SERVICE);
        // The bar's range is the music stream's own scale; for example, with a maximum of 15 and a
        // current level of 7, the thumb sits at 7 of 15 and each step is one system volume step.
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        sb_volume.setMax(maxVolume);
        sb_volume.setProgress(curVolume);
        sb_volume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // A flags value of 0 sets the volume without showing the system volume panel.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Docks the dialog at the right edge, passing the 0.4 scale through to
        // BaseAlertDialog.setWindow.
        setWindow(context, 0.4F, Gravity.RIGHT);
    }

    @Override
    public void setWindow(Context context, float scale, int gravity) {
        super.setWindow(context, scale, gravity);
    }

    private void initView() {
        LayoutInflater mInflater = LayoutInflater.from(context);
        View contentView = null;

        themeModeEnum = ModeController.queryUserCenterMode();

        // MODE_TWO and MODE_THREE get their own layouts; every other theme value uses the default
        // layout, which must still contain all the ids looked up below.
        switch (themeModeEnum){
            case MODE_TWO:
                contentView = mInflater.inflate(R.layout.yd_dialog_more_settings_2,null);
                break;
            case MODE_THREE:
                contentView = mInflater.inflate(R.layout.yd_dialog_more_settings_3,null);
                break;
            default:
                contentView = mInflater.inflate(R.layout.yd_dialog_more_settings,null);
                break;
        }
        setContentView(contentView);
        // 是否显示自动连播
        if (CheckUtil.isNotEmpty(YunApplation.getYunApplation().getMDaoSession().getSysConfigServiceDao().loadAll()))
            autoFlag = ModeController.getVideoAutoPlay();
        //  =============================== View 区域 ================================
        llPlayAudio = contentView.findViewById(R.id.ll_play_audio); // 自动连播
        llLandCycle = contentView.findViewById(R.id.ll_landscape_projection_screen); // 自动循环
        llBackGround = contentView.findViewById(R.id.ll_download_video); // 背景播放
        //以上三个 项为 播放界面控制 项
        tvTwentyFivePercent  = contentView.findViewById(R.id.tv_twenty_five_percent);  // 25 %
        tvOneHundredPercent = contentView.findViewById(R.id.tv_one_hundred_percent); // 100 %
        tvSeventyFivePercent = contentView.findViewById(R.id.tv_seventy_five_percent); // 75 %
        tvFiftyPercent = contentView.findViewById(R.id.tv_fifty_percent); // 50 %
        sbBrightness = contentView.findViewById(R.id.sb_brightness);      //      亮度
        sbVolume = contentView.findViewById(com.yunduo.video.R.id.sb_volume);          //      音量

        ivAutoPlay = contentView.findViewById(R.id.iv_switch_play_mode); // 自动连播图片
        tvAutoPlay = contentView.findViewById(R.id.tv_play_mode); // 自动连播
        ydDmSettBackgroundImage= contentView.findViewById(R.id.yd_dm_sett_background_image);//背景播放图片
        ydDmSettBackgroundTv= contentView.findViewById(R.id.yd_dm_sett_background_tv);//背景播放
        ydDmSettLooperImage =contentView.findViewById(R.id.yd_dm_sett_looper_image);//自动循环图片
        ydDmSettLooperTv= contentView.findViewById(R.id.yd_dm_sett_looper_tv);//自动循环
        // These two fields are the bars that init and changeData work on.
        sb_brightness = (SeekBar) contentView.findViewById(R.id.sb_brightness);
        sb_volume = (SeekBar) contentView.findViewById(com.yunduo.video.R.id.sb_volume);
        ll_video_size = (LinearLayout) contentView.findViewById(R.id.ll_video_size);

        // Hides the autoplay row unless autoFlag is 1, which also covers the empty-config case
        // where autoFlag keeps its default 0.
        llPlayAudio.setVisibility(autoFlag == 1 ? View.VISIBLE : View.GONE);
    }

    /*********************************** 数据区 **********************************/

    /**
     *  用于 切换 音量  亮度 使用
     */
    public void changeData(int volume, int brightness , boolean isAudioMode , int videoSize){
        // changeData may be called before onCreate has inflated the views; the bars are then
        // skipped, but the audio flag is still stored and the size still reaches the callback.
        if(CheckUtil.isNotEmpty(sb_volume)){
            sb_volume.setProgress(volume);
        }
        if(CheckUtil.isNotEmpty(sb_brightness)){
            sb_brightness.setProgress(brightness);
        }
        // 保存 当前是 否 是 播客模式
        this.isAudioMode = isAudioMode;
        // Besides the highlight, setViewStatus calls moreSettings.setVideoSize, so changeData also
        // reports the size back to the callback.
        setViewStatus(videoSize);
    }

    /**
     * 设置 视频尺寸 选中状态
     */
    private void setViewStatus(int select) {
        // With no layout yet, childCount is 0, so the loop is skipped but the selection is still
        // passed to the callback.
        int childCount = ll_video_size == null ? 0 : ll_video_size.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Every child of ll_video_size is cast to TextView, so the size row may hold only
            // TextViews.
            TextView childAt = (TextView) ll_video_size.getChildAt(i);
            // Only the child at the selected index turns blue; an index outside the child range,
            // such as 4, leaves every label white yet is still reported.
            if (i == select) {
                childAt.setTextColor(CommonUtil.getColor(com.yunduo.video.R.color.blue));
            } else {
                childAt.setTextColor(CommonUtil.getColor(bokecc.livesdk.R.color.white));
            }
        }
        moreSettings.setVideoSize(select);
    }

    /**
     * 点击  背景播放的 时候 界面 变化
     */
    private void setBackGroundViewStats() {
        //背景音源图片 正常态
        int yd_icon_video_bgplay = CommonUtil.getResId(context, "yd_icon_video_bgplay", themeModeEnum);
        // The default true means that when the key is missing, the first click switches background
        // playback off.
        if (Setting.getInstance().getBooleanSp("BACKGROUND", true)) {// 取消背景播放
            ydDmSettBackgroundImage.setImageResource(yd_icon_video_bgplay);
            ydDmSettBackgroundTv.setTextColor(CommonUtil.getColor(bokecc.livesdk.R.color.white));
            Setting.getInstance().setBooleanSp("BACKGROUND", false);
        } else {

            // 背景播放 选中态
            setBackGroundView(ydDmSettBackgroundImage, ydDmSettBackgroundTv, yd_icon_video_bgplay);
            // 背景播放
            Setting.getInstance().setBooleanSp("BACKGROUND", true);
        }

        //设置背景播放
        moreSettings.playBackGroundVideo(Setting.getInstance().getBooleanSp("BACKGROUND"));

        // Each toggle dismisses at once; the next onStart repaints the rows from the stored
        // preferences.
        dismiss();
    }

    /**
     * 点击  自动连播的 时候 界面 变化
     */
    private void setAutoViewStats() {

        //自动连播图片 正常态
        int yd_icon_video_autoplay = CommonUtil.getResId(context, "yd_icon_video_autoplay", themeModeEnum);
        //自动循环图片  正常
        int yd_icon_video_xunhuanplay = CommonUtil.getResId(context, "yd_icon_video_xunhuanplay", themeModeEnum);

        // Both branches first draw autoplay in its plain look; only the on branch then tints it
        // through setCycleView.
        if (Setting.getInstance().getBooleanSp("AUTO")) {// 取消自动连播
            ivAutoPlay.setImageResource(yd_icon_video_autoplay);
            tvAutoPlay.setTextColor(CommonUtil.getColor(bokecc.livesdk.R.color.white));
            Setting.getInstance().setBooleanSp("AUTO", false);
        } else {
            // 自动连播 图片正常显示
            ivAutoPlay.setImageResource(yd_icon_video_autoplay);
            tvAutoPlay.setTextColor(CommonUtil.getColor(bokecc.livesdk.R.color.white));
            // With autoplay as the primary pair, setCycleView tints autoplay blue and resets the
            // loop row to its plain icon and white text, matching the CYCLE=false written just
            // after.
            setCycleView(ivAutoPlay, tvAutoPlay, ydDmSettLooperImage, ydDmSettLooperTv, yd_icon_video_autoplay, yd_icon_video_xunhuanplay);
            Setting.getInstance().setBooleanSp("AUTO", true);
            //取消自动循环
            Setting.getInstance().setBooleanSp("CYCLE", false);

        }
        //设置自动连播
        moreSettings.playAutoVideo(Setting.getInstance().getBooleanSp("AUTO", false));
        dismiss();
    }

    /**
     * 处理自动循环点击事件
     */
    private void setCycleViewStats() {
        //自动连播图片 正常态
        int yd_icon_video_autoplay = CommonUtil.getResId(context, "yd_icon_video_autoplay", themeModeEnum);
        //自动循环图片  正常
        int yd_icon_video_xunhuanplay = CommonUtil.getResId(context, "yd_icon_video_xunhuanplay", themeModeEnum);
        // Mirrors setAutoViewStats with the roles swapped: turning loop on clears AUTO and tints
        // loop blue while resetting the autoplay row.
        if (Setting.getInstance().getBooleanSp("CYCLE")) {// 取消自动循环
            Setting.getInstance().setBooleanSp("CYCLE", false);
            ydDmSettLooperImage.setImageResource(yd_icon_video_xunhuanplay);//自动循环图片正常态
            ydDmSettLooperTv.setTextColor(CommonUtil.getColor(bokecc.livesdk.R.color.white));//自动循环文字
        } else {   // 选中自动循环
            Setting.getInstance().setBooleanSp("CYCLE", true);
            Setting.getInstance().setBooleanSp("AUTO", false);
            setCycleView(ydDmSettLooperImage, ydDmSettLooperTv, ivAutoPlay, tvAutoPlay, yd_icon_video_xunhuanplay, yd_icon_video_autoplay);
        }
        //设置自动循环
        moreSettings.playWhileVideo(Setting.getInstance().getBooleanSp("CYCLE"));
        // The callback gets only the new loop value; the AUTO=false written above is not passed on
        // here.
        dismiss();
    }

    /**
     * 初始化更多设置数据
     */
    private void initData(ImageView ivAutoPlay, TextView tvAutoPlay, ImageView ydDmSettBackgroundImage, TextView ydDmSettBackgroundTv, ImageView ydDmSettLooperImage, TextView ydDmSettLooperTv) {
        //自动连播图片 正常态
        int yd_icon_video_autoplay = CommonUtil.getResId(context, "yd_icon_video_autoplay", themeModeEnum);
        //自动循环图片  正常
        int yd_icon_video_xunhuanplay = CommonUtil.getResId(context, "yd_icon_video_xunhuanplay", themeModeEnum);
        //背景音源图片 正常态
        int yd_icon_video_bgplay = CommonUtil.getResId(context, "yd_icon_video_bgplay", themeModeEnum);
        //循环播放
        if (Setting.getInstance().getBooleanSp("CYCLE")) {
            //图片和文字改变
            setCycleView(ydDmSettLooperImage, ydDmSettLooperTv, ivAutoPlay, tvAutoPlay, yd_icon_video_xunhuanplay, yd_icon_video_autoplay);

        } else {
            //普通态
            ydDmSettLooperImage.setImageResource(yd_icon_video_xunhuanplay);
            // The plain loop look uses the untinted icon resource and white text.
            ydDmSettLooperTv.setTextColor(CommonUtil.getColor(bokecc.livesdk.R.color.white));

        }
        //自动连播
        if (Setting.getInstance().getBooleanSp("AUTO")) {
            // If both CYCLE and AUTO are stored as true, this later call wins: the loop branch
            // tints loop blue, then this one tints autoplay blue and resets loop to plain.
            setCycleView(ivAutoPlay, tvAutoPlay, ydDmSettLooperImage, ydDmSettLooperTv, yd_icon_video_autoplay, yd_icon_video_xunhuanplay);

        } else {

            // Plain autoplay look: untinted icon and white text.
            ivAutoPlay.setImageResource(yd_icon_video_autoplay);
            tvAutoPlay.setTextColor(CommonUtil.getColor(bokecc.livesdk.R.color.white));

        }
        //后台播放

        if (Setting.getInstance().getBooleanSp("BACKGROUND")) {

            // Background playback uses the same blue tint for its on look, with no partner row to
            // reset.
            setBackGroundView(ydDmSettBackgroundImage, ydDmSettBackgroundTv, yd_icon_video_bgplay);
        } else {
            ydDmSettBackgroundImage.setImageResource(yd_icon_video_bgplay);
            ydDmSettBackgroundTv.setTextColor(CommonUtil.getColor(bokecc.livesdk.R.color.white));
        }

    }

    /**
     * 后台
     */
    private void setBackGroundView(ImageView image, TextView tv, int shawDrawableId) {
        // Builds the on look shared by all three toggles: the themed icon tinted blue through
        // DrawableUtils.tintDrawable, plus blue text.
        Drawable shawDrawable = CommonUtil.getDrawable(shawDrawableId);
        ColorStateList colorStateList = ColorStateList.valueOf(CommonUtil.getColor(com.yunduo.video.R.color.blue));
        Drawable tintDrawable = DrawableUtils.tintDrawable(shawDrawable, colorStateList);
        image.setImageDrawable(tintDrawable);
        tv.setTextColor(CommonUtil.getColor(com.yunduo.video.R.color.blue));
    }

    /**
     * 自动循环产生的相关图片的变化
     */
    private void setCycleView(ImageView image, TextView tv, ImageView cycleImage, TextView cycleTv, int shawDrawableId, int cycleDrawableId) {
        // Draws the first pair in the on look and forces the second pair to its plain icon and
        // white text, so the two rows never both show as on.
        setBackGroundView(image, tv, shawDrawableId);

        cycleImage.setImageResource(cycleDrawableId);
        cycleTv.setTextColor(CommonUtil.getColor(bokecc.livesdk.R.color.white));
    }

}
