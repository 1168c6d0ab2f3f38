package com.dravadex.norbedex.view.bean;

import java.util.List;

/**
 * One page of the student's homework list.
 */
public class MyWorkBean {
    List<StudentHomeworkListBean> studentHomeworkList;

    public List<StudentHomeworkListBean> getStudentHomeworkList() {
        return studentHomeworkList;
    }

    /**
     * A homework: its name, the course it belongs to, when it is due, and, once reviewed, its
     * score; its id, and its type (MyWorkDetailBean.TYPE_EXAM is answered as a paper).
     */
    public static class StudentHomeworkListBean {
        long id;
        int homeworkType;
        String homeworkName;
        String courseName;
        String endTime;
        String score;

        public long getId() {
            return id;
        }

        public int getHomeworkType() {
            return homeworkType;
        }

        public String getHomeworkName() {
            return homeworkName;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getScore() {
            return score;
        }
    }
}
