package com.norbedex.edu.net.response.bean;

/**
 * One class in the user's timetable. Times are "yyyy-MM-dd HH:mm:ss"; type is a CourseTypeEnum
 * name. cancelCourseFlag 1 means the user may still cancel the booking. An empty bean (see
 * {@link #empty()}) stands for a day without classes.
 */
public class CourseScheduleBean {
    long id;
    String name;
    String startTime;
    String endTime;
    String classroom;
    String type;
    String teacherName;
    String teacherPic;
    int cancelCourseFlag;
    transient boolean empty;

    /** The placeholder row of a day without classes. */
    public static CourseScheduleBean empty() {
        CourseScheduleBean bean = new CourseScheduleBean();
        bean.empty = true;
        return bean;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getClassroom() {
        return classroom;
    }

    public String getType() {
        return type;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherPic() {
        return teacherPic;
    }

    public int getCancelCourseFlag() {
        return cancelCourseFlag;
    }

    public boolean isEmpty() {
        return empty;
    }
}
