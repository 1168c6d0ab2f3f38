package com.dravadex.norbedex.view.activity.teacher.bean;

import com.dravadex.norbedex.basemodule.util.CheckUtil;

import java.util.List;

import cn.hungbot.mingdegk.edu.R;

/**
 * A teacher's post: text, pictures, its likes and replies, and whether the reader liked it.
 */
public class TeacherTimelineBean {
    long id;
    String teaherName;
    String headpicUrl;
    /** The teacher's sex: "FEMALE" or "MALE". */
    String sex;
    String publishTime;
    String content;
    List<String> images;
    int supportNum;
    int commentsNum;
    /** 1: the reader has liked the post. */
    int flagNum;

    public long getId() {
        return id;
    }

    public String getTeaherName() {
        return teaherName;
    }

    public String getHeadpicUrl() {
        return headpicUrl;
    }

    public int getDefaultImage() {
        return CheckUtil.isNotEmpty(sex) && "FEMALE".equals(sex)
                ? R.mipmap.icon_head_teacher_defalt_girl : R.mipmap.icon_head_teacher_defalt;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImages() {
        return images;
    }

    /** The like count as shown. */
    public String getSupportNum() {
        return String.valueOf(supportNum);
    }

    public void addSupportNum(int delta) {
        supportNum = Math.max(0, supportNum + delta);
    }

    public String getCommentsNum() {
        return String.valueOf(commentsNum);
    }

    public boolean hasSupport() {
        return flagNum == 1;
    }

    public int getFlagNum() {
        return flagNum;
    }

    public void setFlagNum(int flagNum) {
        this.flagNum = flagNum;
    }
}
