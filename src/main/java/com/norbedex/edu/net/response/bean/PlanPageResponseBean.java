package com.norbedex.edu.net.response.bean;

import java.util.List;

/**
 * One page of training plans, with the number of all plans that match.
 */
public class PlanPageResponseBean {
    List<TrainingPlanBean> records;
    int total;

    public List<TrainingPlanBean> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }
}
