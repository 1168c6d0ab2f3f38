/*
 * Holds one teacher entry for the home-screen teacher lists and picks a fallback avatar drawable
 * from the sex field, which the list adapters show when loading headpicUrl fails.
 */
package com.dravadex.norbedex.view.activity.teacher.home;

import cn.hungbot.mingdegk.edu.R;

import com.dravadex.norbedex.basemodule.util.CheckUtil;

public class HomeTeacherBean {

    static String YDHXSTRING = "Example Corp";

    //ID
    long id;

    //头像url
    String headpicUrl;

    //教师评分
    float theacherScore;

    //教师名字
    String name;

    //所开课程数量
    long courseNum;

    //学员数量
    long stuNum;

    //教师性别
    String sex;

    /**
     * Only the exact, case-sensitive value "FEMALE" selects the girl icon. Values such as "female"
     * or "MALE", and any value CheckUtil.isNotEmpty rejects, all fall through to the default icon.
     */
    public int getDefaultImage() {
        if (CheckUtil.isNotEmpty(sex)) {
            return "FEMALE".equals(sex) ? R.mipmap.icon_head_teacher_defalt_girl : R.mipmap.icon_head_teacher_defalt;
        }
        return R.mipmap.icon_head_teacher_defalt;
    }

    public long getId() {
        return id;
    }

    public String getHeadpicUrl() {
        return headpicUrl;
    }

    public float getTheacherScore() {
        return theacherScore;
    }

    public String getName() {
        return name;
    }

    public long getCourseNum() {
        return courseNum;
    }

    public long getStuNum() {
        return stuNum;
    }

    public String getSex() {
        return sex;
    }
}
