package com.norbedex.edu.net.response.bean;

/**
 * One of the user's training plans in "my training plans": its name, cover, study progress and
 * validity as the server words them.
 */
public class MyTrainingPlanBean {
    String name;
    String cover;
    String totalPercent;
    String yxq;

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
