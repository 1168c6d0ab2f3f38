package com.norbedex.edu.net.response.bean;

/**
 * A course as the training plan screens read it: its name and type, what it takes to open it,
 * and the learner's state in it. CourseBean is one.
 */
public abstract class CourseBean2Base {
    public abstract Long getClassTypeId();

    public abstract String getName();

    public abstract String getTypeName();

    public abstract Integer getBaseNums();

    public abstract Integer getBuyNums();

    /** The course's learning progress in percent, as text. */
    public abstract String getCtLearnCount();

    /** Locked until the courses before it in the plan are learnt. */
    public abstract boolean isLimitLearn();
}
