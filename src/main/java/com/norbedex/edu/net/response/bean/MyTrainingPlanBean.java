package com.norbedex.edu.net.response.bean;

/**
 * One of the user's training plans in "my training plans": the plan's id, its name, cover, study
 * progress and validity as the server words them.
 */
public class MyTrainingPlanBean {
    long id;
    String name;
    String cover;
    String totalPercent;
    String yxq;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getTotalPercent() {
        return totalPercent;
    }

    public String getYxq() {
        return yxq;
    }
}
