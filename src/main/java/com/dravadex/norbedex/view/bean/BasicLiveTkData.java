/*
 * Contract for a live lesson's exercise data: the supplier id, the exercise bean, an int exercise
 * flag and the node id.
 */
package com.dravadex.norbedex.view.bean;

import com.norbedex.edu.net.response.bean.CourseExerciseBean;

/**
 * 直播课TK数据
 */
public interface BasicLiveTkData {
    Integer getSupplyCompanyId();

    CourseExerciseBean getCourseExerciseBean();

    int getHasCourseExercise();

    /**
     * 节点id
     */
    long getclassNodeId();

}
