package com.norbedex.edu.net.response.bean;

import java.util.List;

/**
 * A course package with its member (VIP) price.
 */
public class CoursePackageNewBean {
    long id;
    String name;
    String cover;
    /** 0: sold to the public, so the price shows. */
    int sellType;
    double realPrice;
    double originalPrice;
    /** 1: the original price is hidden. */
    int isHideOriginalPrice;
    int baseNums;
    int buyNums;
    /** The reader is a member, so the member price applies. */
    boolean vip;
    double currentVipPrice;
    List<RelatedTeachers> relatedTeachers;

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

    public int getBaseNums() {
        return baseNums;
    }

    public int getBuyNums() {
        return buyNums;
    }

    public boolean isVip() {
        return vip;
    }

    public double getcurrentVipPrice() {
        return currentVipPrice;
    }

    public List<RelatedTeachers> getRelatedTeachers() {
        return relatedTeachers;
    }
}
