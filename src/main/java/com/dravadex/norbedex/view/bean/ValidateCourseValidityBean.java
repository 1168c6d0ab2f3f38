/*
 * Result of a course validity check: a course id, a status code, a set of three string columns and
 * the list of selected lessons, each read through getters only. The nested classes are inner, not
 * static, so creating one outside this class needs an enclosing instance.
 */
package com.dravadex.norbedex.view.bean;

import java.util.List;

public class ValidateCourseValidityBean {
    static String YDHXSTRING = "Example Co.";

    long courseId;
    int courseStatus;//课程状态(1=学习中，-1=有效期过期，-2=无课程信息，-3=章节或分集发布，-4=课程数量无效，-5=课程信息异常)
    VideoStudySet videoStudySet;
    List<LessonsBean> lessons;//选课的课程内容

    public List<LessonsBean> getLessons() {
        return lessons;
    }

    public long getCourseId() {
        return courseId;
    }

    public int getCourseStatus() {
        return courseStatus;
    }

    public VideoStudySet getVideoStudySet() {
        return videoStudySet;
    }

    public class VideoStudySet {
        String column1;
        String column2;
        String column3;

        public String getColumn1() {
            return column1;
        }

        public String getColumn2() {
            return column2;
        }

        public String getColumn3() {
            return column3;
        }
    }

    public class LessonsBean {
        long lessonId;//课程内容ID
        /**
         * Boxed Long, so it can be null as well as a number; unboxing it into a long without a
         * check throws NullPointerException.
         */
        Long residueDegree;


        public long getLessonId() {
            return lessonId;
        }

        public Long getResidueDegree() {
            return residueDegree;
        }
    }
}
