/*
 * Carries one favourited training plan (package id, name, cover address, publish status and two
 * purchase counts) with a read-only getter for each field; no method here changes a field once the
 * object holds its values.
 */
package com.norbedex.edu.net.response.bean;

/**
 * A training plan the user keeps among the favourites.
 */
public class TrainingPlanCollectBean {
    long classPackageId;
    String packageName;
    String coverUrl;
    String publishStatus;
    int baseNum;
    int buyNum;

    public long getClassPackageId() {
        return classPackageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getPublishStatus() {
        return publishStatus;
    }

    public int getBaseNum() {
        return baseNum;
    }

    public int getBuyNum() {
        return buyNum;
    }
}
