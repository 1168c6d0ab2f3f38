package com.norbedex.edu.net.response.bean;

import java.util.List;

/**
 * A course as the lists show it: name, cover, type, prices, learner counts, dates and teachers.
 */
public class CourseBean {
    long id;
    String name;
    /** 0 recorded, 1 live, 2 small class, 4/5/6 face-to-face and VIP kinds. */
    int type;
    String typeName;
    String cover;
    String coverUrl;
    /** 0: sold to the public, so the price shows; other values: sold through a channel. */
    int sellType;
    Double realPrice = 0.0;
    Double currentPrice = 0.0;
    Double originalPrice = 0.0;
    /** 1: the original price is hidden. */
    int isHideOriginalPrice;
    /** The learner count the school starts the course with. */
    Integer baseNums;
    /** How many bought it. */
    Integer buyNums;
    /** The most who may buy it; 0 or less: no limit. */
    int buyNumMax;
    int countLesson;
    String beginDate;
    String endDate;
    /** 1: a live course. */
    Integer liveFlag;
    /** 1: a member (VIP) course. */
    Integer memberFlag;
    int recommendFlag;
    String itemOneName;
    String itemSecondName;
    boolean agentCourseFlag;
    List<RelatedTeachers> relatedTeachers;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getCover() {
        return cover;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getSellType() {
        return sellType;
    }

    public Double getRealPrice() {
        return realPrice;
    }

    public Double getCurrentPrice() {
        return currentPrice;
    }

    public Double getOriginalPrice() {
        return originalPrice;
    }

    public int getIsHideOriginalPrice() {
        return isHideOriginalPrice;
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

    public int getCountLesson() {
        return countLesson;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public Integer getLiveFlag() {
        return liveFlag;
    }

    public Integer getMemberFlag() {
        return memberFlag;
    }

    public int getRecommendFlag() {
        return recommendFlag;
    }

    public String getItemOneName() {
        return itemOneName;
    }

    public String getItemSecondName() {
        return itemSecondName;
    }

    public boolean isAgentCourseFlag() {
        return agentCourseFlag;
    }

    public List<RelatedTeachers> getRelatedTeachers() {
        return relatedTeachers;
    }
}
