/*
 * Holds one course of the filtered course list with getters over its fields and nothing derived.
 * Unlike CourseBean, the id, prices and the member and live flags are primitives, so missing
 * values read as 0 rather than null.
 */
package com.norbedex.edu.net.response.bean;

import java.util.List;

/**
 * A course as the filtered course list (course/list) pages it.
 */
public class CourseNewBean {
    static String YDHXSTRING = "示例公司";
    long classTypeId;
    String name;
    String cover;
    double realPrice;
    double originalPrice;
    int isHideOriginalPrice;
    int sellType;
    /**
     * Still boxed here, so these two can be null and need a check before unboxing.
     */
    Integer baseNums;
    Integer buyNums;
    int buyNumMax;
    int memberFlag;
    int liveFlag;
    String beginDate;
    String endDate;
    /**
     * Null when the reply has no teachers; check before iterating.
     */
    List<RelatedTeachersBean> relatedTeachers;

    public long getClassTypeId() {
        return classTypeId;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public int getIsHideOriginalPrice() {
        return isHideOriginalPrice;
    }

    public int getSellType() {
        return sellType;
    }

    public Integer getBaseNums() {
        return baseNums;
    }

    public Integer getBuyNums() {
        return buyNums;
    }

    public int getBuyNumMax() {
        return buyNumMax;
    }

    public int getMemberFlag() {
        return memberFlag;
    }

    public int getLiveFlag() {
        return liveFlag;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public List<RelatedTeachersBean> getRelatedTeachers() {
        return relatedTeachers;
    }

    /**
     * Keeps only each teacher's name from the reply.
     */
    public static class RelatedTeachersBean {
        String name;

        public String getName() {
            return name;
        }
    }
}
