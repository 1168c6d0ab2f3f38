package com.norbedex.edu.data;

import com.norbedex.edu.net.response.bean.CourseBean;
import com.norbedex.edu.net.response.bean.VideoCourseBean;
import com.norbedex.edu.net.response.bean.YunduoLecture;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.fragment.video.YDVideoPlayerView;

import cn.hungbot.mingdegk.edu.R;

/**
 * Which lecture of a course plays. A lecture plays when the course is bought and in force, or
 * when the lecture is free or a trial; the one playing is marked and kept as preLecture, and the
 * screen's player area (R.id.video_player), if it has one, plays it.
 */
public class CourseVideoPlayManager {
    static String YDHXSTRING = "示例公司";
    /** The lecture played last, or null. */
    public static YunduoLecture preLecture;

    /** Plays the lecture if the user may; says why not otherwise. */
    public static boolean play(BaseActivity activity, CourseBean course, VideoCourseBean chapter, YunduoLecture lecture) {
        if (lecture == null) {
            return false;
        }
        boolean bought = course != null && course.isValidBuy();
        if (!bought && lecture.getFreeFlag() != 1 && lecture.getFreeFlag() != 2) {
            activity.noticeError("购买后才能观看");
            return false;
        }
        if (preLecture != null) {
            preLecture.setPlaying(false);
        }
        lecture.setPlaying(true);
        preLecture = lecture;
        YDVideoPlayerView player = activity.findViewById(R.id.video_player);
        if (player != null) {
            player.play(lecture);
        }
        return true;
    }
}
