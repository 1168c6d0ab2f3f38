/*
 * Holds one course package's listing data (prices, sale and lesson counts, learning progress and
 * teachers), read only through getters. The one writable field is chose, a selection mark changed
 * through setChose.
 */
package com.norbedex.edu.net.response.bean;

import java.util.List;

/**
 * A course package as the older package lists read it.
 */
public class CoursePackageBean {
    static String YDHXSTRING = "示例公司";
    int id;
    String name;
    String cover;
    String coverUrl;
    double realPrice;
    double originalPrice;
    int isHideOriginalPrice;
    int sellType;
    /**
     * Boxed, unlike the other counts, so baseNums and buyNums can be null; unboxing a null one
     * into int arithmetic throws NullPointerException.
     */
    Integer baseNums;
    Integer buyNums;
    int stageCount;
    int classTypeCount;
    int countLesson;
    int totalCount;
    /**
     * Progress is held as text, not a number, and is returned unparsed.
     */
    String classPackageLearnPercent;
    boolean showProtocol;
    /**
     * The getter returns this list reference directly, not a copy, so a caller's changes show in
     * this bean; it can be null.
     */
    List<RelatedTeachers> relatedTeachers;
    /**
     * The only field with a setter; it is false until setChose changes it, so it carries selection
     * state set on the client side.
     */
    boolean chose;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getCoverUrl() {
        return coverUrl;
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

    public int getStageCount() {
        return stageCount;
    }

    public int getClassTypeCount() {
        return classTypeCount;
    }

    public int getCountLesson() {
        return countLesson;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getClassPackageLearnPercent() {
        return classPackageLearnPercent;
    }

    public boolean isShowProtocol() {
        return showProtocol;
    }

    public List<RelatedTeachers> getRelatedTeachers() {
        return relatedTeachers;
    }

    public boolean isChose() {
        return chose;
    }

    public void setChose(boolean chose) {
        this.chose = chose;
    }
}
