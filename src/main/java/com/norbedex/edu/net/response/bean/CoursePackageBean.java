package com.norbedex.edu.net.response.bean;

import java.util.List;

/**
 * A course package as the lists show it: name, cover, stages, prices, learners and, in the
 * learner's own lists, progress and selection.
 */
public class CoursePackageBean {
    long id;
    String name;
    String cover;
    /** 0: sold to the public, so the price shows. */
    int sellType;
    double realPrice;
    double originalPrice;
    /** 1: the original price is hidden. */
    int isHideOriginalPrice;
    Integer baseNums;
    Integer buyNums;
    /** How many learn it, as the school counts them. */
    int totalCount;
    int stageCount;
    int classTypeCount;
    int countLesson;
    /** The learner's progress through the package, in percent. */
    String classPackageLearnPercent;
    /** The package has a purchase agreement to show. */
    boolean showProtocol;
    List<RelatedTeachers> relatedTeachers;
    /** Ticked in an editing list (not from the server). */
    transient boolean chose;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public int getSellType() {
        return sellType;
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

    public Integer getBaseNums() {
        return baseNums;
    }

    public Integer getBuyNums() {
        return buyNums;
    }

    public int getTotalCount() {
        return totalCount;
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
