/*
 * A vertical player view inflated from its own layout: a video view, a title and four buttons that
 * open the speed, definition, episode and more-settings dialogs. The view is itself the callback
 * of those dialogs through the three menu interfaces and applies each choice straight to the video
 * view. Speed, auto-play and loop are read from Setting on each play, and the speed menu writes
 * its pick back, so the next lecture keeps it. Until setEpisodes has run, the episode button does
 * nothing.
 */
package com.dravadex.norbedex.view.fragment.video;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;

import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.view.activity.course.MeetCourseDetailBaseActivity;
import com.dravadex.norbedex.view.fragment.video.dialog.YDMoreSettingsDialog;
import com.dravadex.norbedex.view.fragment.video.dialog.YDSelectDefinitionDialog;
import com.dravadex.norbedex.view.fragment.video.dialog.YDSelectEpisodeDialog;
import com.dravadex.norbedex.view.fragment.video.dialog.YDSpeedMenuDialog;
import com.dravadex.norbedex.view.fragment.video.inter.SelectDefinition;
import com.dravadex.norbedex.view.fragment.video.inter.SelectEpisode;
import com.dravadex.norbedex.view.fragment.video.inter.YunDuoMoreSettings;
import com.norbedex.edu.net.response.bean.CourseBean;
import com.norbedex.edu.net.response.bean.VideoCourseBean;
import com.norbedex.edu.net.response.bean.YunduoLecture;

import net.torlevo.android.player.sdk.PLVVideoView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The player area of a screen (id video_player, hidden until a lecture plays): the video, the
 * lecture's name, and the controls that open the speed, definition, episode and "more settings"
 * menus and apply what they return. CourseVideoPlayManager.play hands it the lectures it allows.
 */
public class YDVideoPlayerView extends LinearLayout implements YunDuoMoreSettings, SelectDefinition, SelectEpisode {
    static String YDHXSTRING = "示例公司";
    /** The speed menu's rows; its default row (SPEED unset) is 2, normal speed. */
    static final String[] SPEEDS = {"0.5", "0.75", "1.0", "1.25", "1.5", "2.0"};
    /**
     * LinkedHashMap keeps the order of insertion for the menu: 流畅 1, 高清 2, 超清 3.
     */
    static final Map<String, Integer> DEFINITIONS = new LinkedHashMap<>();

    static {
        DEFINITIONS.put("流畅", 1);
        DEFINITIONS.put("高清", 2);
        DEFINITIONS.put("超清", 3);
    }

    private final PLVVideoView mVideoView;
    private final TextView mTitle;
    private MeetCourseDetailBaseActivity mActivity;
    private CourseBean mCourse;
    private List<VideoCourseBean> mChapters;
    private boolean mHideChapterName;
    private YDSelectEpisodeDialog mEpisodeMenu;

    public YDVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // With this view as the root, the layout's children are added inside this LinearLayout.
        inflate(context, R.layout.yd_video_player, this);
        mVideoView = findViewById(R.id.video_view);
        mTitle = findViewById(R.id.video_title);
        findViewById(R.id.video_speed).setOnClickListener(v -> showSpeedMenu());
        findViewById(R.id.video_definition).setOnClickListener(v -> showDefinitionMenu());
        findViewById(R.id.video_episode).setOnClickListener(v -> showEpisodeMenu());
        findViewById(R.id.video_more).setOnClickListener(v -> showMoreMenu());
    }

    /** The course whose chapters the episode menu offers, and the screen that plays them. */
    public void setEpisodes(MeetCourseDetailBaseActivity activity, CourseBean course, List<VideoCourseBean> chapters, boolean hideChapterName) {
        mActivity = activity;
        mCourse = course;
        mChapters = chapters;
        mHideChapterName = hideChapterName;
    }

    /** Plays the lecture's video from its start, at the chosen speed, with the chosen auto-play and loop. */
    public void play(YunduoLecture lecture) {
        // The view stays visible once a lecture has played.
        setVisibility(VISIBLE);
        mTitle.setText(lecture.getLectureName());
        // The stored index picks a row of SPEEDS, e.g. 4 gives "1.5" and speed 1.5f; SPEED has to
        // hold 0..5.
        mVideoView.setSpeed(Float.parseFloat(SPEEDS[Setting.getInstance().getIntSp("SPEED", 2)]));
        // Read on each play, so a change made elsewhere takes effect with the next lecture.
        mVideoView.setAutoPlay(Setting.getInstance().getBooleanSp("AUTO"));
        mVideoView.setLoop(Setting.getInstance().getBooleanSp("CYCLE"));
        // Keeps the video view's current definition and starts at position 0.
        mVideoView.play(lecture.getVideoId(), mVideoView.getDefinition(), 0);
    }

    private void showSpeedMenu() {
        // The dialog gets the current index; a pick updates both the stored setting and the
        // running video.
        YDSpeedMenuDialog menu = new YDSpeedMenuDialog(getContext(), Setting.getInstance().getIntSp("SPEED", 2), SPEEDS);
        menu.setOnItemClickListener(pos -> {
            Setting.getInstance().setIntSp("SPEED", pos);
            mVideoView.setSpeed(Float.parseFloat(SPEEDS[pos]));
        });
        menu.show();
    }

    private void showDefinitionMenu() {
        YDSelectDefinitionDialog menu = new YDSelectDefinitionDialog(getContext(), this);
        menu.show();
        // Passes the label-to-code map along with the video's current definition code.
        menu.setDefinitions(DEFINITIONS, mVideoView.getDefinition());
    }

    private void showEpisodeMenu() {
        // Without setEpisodes the button does nothing.
        if (mChapters != null) {
            // A new dialog on each tap; the field keeps it so selectedEpisode can dismiss it.
            mEpisodeMenu = new YDSelectEpisodeDialog(mActivity, mCourse.getName(), mChapters, this, mHideChapterName);
            mEpisodeMenu.show();
        }
    }

    private void showMoreMenu() {
        YDMoreSettingsDialog menu = new YDMoreSettingsDialog(getContext(), this);
        menu.show();
        AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // The dialog is filled with the current music volume, the video view's brightness and its
        // screen scale; the third value is passed as false.
        menu.changeData(audio.getStreamVolume(AudioManager.STREAM_MUSIC), mVideoView.getBrightness(), false, mVideoView.getScreenScale());
    }

    /** Another definition goes on from where the video is. */
    @Override
    public void selectedDefinition(String definitionText, int definition) {
        // Same video id with the new definition code, restarted at the current position so
        // playback goes on from there.
        mVideoView.play(mVideoView.getVideoId(), definition, mVideoView.getCurrentPosition());
    }

    /** Another lecture plays, through the screen's own lecture path, only if the user may watch it. */
    @Override
    public void selectedEpisode(YunduoLecture lecture) {
        // getParentPosition indexes mChapters to find the lecture's chapter; false is passed as it
        // stands.
        mActivity.onVideoClick(mChapters.get(lecture.getParentPosition()), lecture, false);
        // Otherwise the menu stays open.
        if (lecture.isPlaying()) {
            mEpisodeMenu.dismiss();
        }
    }

    @Override
    public void setBrightness(int brightness) {
        mVideoView.setBrightness(brightness);
    }

    @Override
    public void setVideoSize(int videoSize) {
        mVideoView.setScreenScale(videoSize);
    }

    @Override
    public void playAutoVideo(boolean autoPlay) {
        mVideoView.setAutoPlay(autoPlay);
        // Auto-play and loop exclude each other: turning one on turns the other off, while turning
        // one off leaves the other as it was.
        if (autoPlay) {
            mVideoView.setLoop(false);
        }
    }

    @Override
    public void playWhileVideo(boolean loop) {
        mVideoView.setLoop(loop);
        // The same exclusion seen from the loop side.
        if (loop) {
            mVideoView.setAutoPlay(false);
        }
    }

    @Override
    public void playBackGroundVideo(boolean background) {
        mVideoView.setBackgroundPlay(background);
    }
}
