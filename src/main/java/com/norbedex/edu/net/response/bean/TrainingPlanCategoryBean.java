package com.norbedex.edu.net.response.bean;

import java.util.List;

/**
 * A category of training plans; a top category holds its sub-categories.
 */
public class TrainingPlanCategoryBean {
    long id;
    String name;
    String code;
    List<TrainingPlanCategoryBean> childList;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public List<TrainingPlanCategoryBean> getChildList() {
        return childList;
    }
}
