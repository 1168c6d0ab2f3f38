package com.dravadex.norbedex.view.activity.teacher.bean;

import com.dravadex.norbedex.basemodule.util.CheckUtil;

import cn.hungbot.mingdegk.edu.R;

/**
 * A teacher of the famous-teacher list.
 */
public class TeacherBean {
    long id;
    String name;
    String headpicUrl;
    String resume;
    float theacherScore;
    long courseNum;
    long stuNum;
    /** "FEMALE" or "MALE". */
    String sex;

    /** The head picture shown when the teacher has none: by the teacher's sex. */
    public int getDefaultImage() {
        return CheckUtil.isNotEmpty(sex) && "FEMALE".equals(sex)
                ? R.mipmap.icon_head_teacher_defalt_girl : R.mipmap.icon_head_teacher_defalt;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHeadpicUrl() {
        return headpicUrl;
    }

    public String getResume() {
        return resume;
    }

    public float getTheacherScore() {
        return theacherScore;
    }

    public long getCourseNum() {
        return courseNum;
    }

    public long getStuNum() {
        return stuNum;
    }
}
