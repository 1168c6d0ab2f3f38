package com.norbedex.edu.net.response.bean;

import com.norbedex.edu.util.CommonUtil;

import java.util.List;

/**
 * 课程包: a package of courses in stages, as the package lists and the package detail read it.
 * Whether it is bought (hasBuy) and whether the user is a member come from the server.
 */
public class CoursePackageNewBean {
    static String YDHXSTRING = "示例公司";
    int id;
    String name;
    String cover;
    double realPrice;
    double originalPrice;
    int isHideOriginalPrice;
    int sellType;
    Integer baseNums;
    Integer buyNums;
    int stageCount;
    int classTypeCount;
    int countLesson;
    int onlyVipFlag;
    int recommendFlag;
    List<RelatedTeachers> relatedTeachers;
    List<TeacherBean> teachers;
    /** Member prices: each entry's memberDiscount holds that level's price in yuan. */
    List<MemberBean> commodityVipPrices;
    String introduce;
    String description;
    String groupQrImg;
    int hasBuy;
    int showExam;
    int is_vali_day;
    /** 0 no limit, 1 validityDay days after purchase, 2 until validityDate. */
    int validityFlag;
    int validityDay;
    long validityDate;
    String validityDayStr;
    boolean outDate;
    int userIsVip;
    int userMemberId;
    /** CLASS_ON_SALE while on sale (PublishStatusEnum). */
    String publishStatus;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPublishStatus() {
        return publishStatus;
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

    public int getStageCount() {
        return stageCount;
    }

    public int getClassTypeCount() {
        return classTypeCount;
    }

    public int getCountLesson() {
        return countLesson;
    }

    public int getOnlyVipFlag() {
        return onlyVipFlag;
    }

    public int getRecommendFlag() {
        return recommendFlag;
    }

    public List<RelatedTeachers> getRelatedTeachers() {
        return relatedTeachers;
    }

    public List<TeacherBean> getTeachers() {
        return teachers;
    }

    public List<MemberBean> getCommodityVipPrices() {
        return commodityVipPrices;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getDescription() {
        return description;
    }

    public String getGroupQrImg() {
        return groupQrImg;
    }

    public int getHasBuy() {
        return hasBuy;
    }

    public int getShowExam() {
        return showExam;
    }

    public int getIs_vali_day() {
        return is_vali_day;
    }

    public int getValidityFlag() {
        return validityFlag;
    }

    public int getValidityDay() {
        return validityDay;
    }

    public long getValidityDate() {
        return validityDate;
    }

    public String getValidityDayStr() {
        return validityDayStr;
    }

    public boolean isOutDate() {
        return outDate;
    }

    /** The user is a member. */
    public boolean isVip() {
        return userIsVip == 1;
    }

    /**
     * What this user pays now: a member whose level has a package price pays that price (rounded
     * up to the fen, as the member list shows it); anyone else pays the real price.
     */
    public double getcurrentVipPrice() {
        if (isVip() && commodityVipPrices != null) {
            for (MemberBean member : commodityVipPrices) {
                if (member.getMemberId() == userMemberId) {
                    return CommonUtil.covertYuanToUp(member.getMemberDiscount());
                }
            }
        }
        return realPrice;
    }
}
