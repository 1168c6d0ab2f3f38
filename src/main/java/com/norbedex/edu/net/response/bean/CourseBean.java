/*
 * Holds one course as the server sends it, with getters over the raw fields and a few derived
 * answers: whether it is a one-to-one booking course, whether a purchase is in force, whether a
 * fixed-date validity has passed, and what the user pays after a member discount. It crosses
 * screens as a Parcelable by writing itself as one Gson JSON string that CREATOR parses back.
 */
package com.norbedex.edu.net.response.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.norbedex.edu.util.CommonUtil;

import java.util.List;

/**
 * 课程（班级类型）: one course as the lists, the package stages and the course detail read it.
 * Purchase, expiry and VIP state come from the server and are only read here.
 */
public class CourseBean extends CourseBean2Base implements MultiItemEntity, Parcelable {
    static String YDHXSTRING = "示例公司";
    /** Row type of a course inside a package stage list (ExpandableItemAdapter.TYPE_LEVEL_1). */
    public static final int ITEM_TYPE = 1;

    /**
     * Boxed and possibly null; ProtocolManager.detectionPlayPerfect calls intValue() on it when an
     * agreement must be signed, which throws on null.
     */
    Long classTypeId;
    long comId;
    String name;
    int type;
    String typeName;
    String cover;
    String coverUrl;
    Double realPrice;
    /**
     * Starts at 0.0 so a reply without this key reads as 0; an explicit null in the reply still
     * sets it to null.
     */
    Double originalPrice = 0.0;
    Double currentPrice;
    int isHideOriginalPrice;
    int sellType;
    Integer baseNums;
    Integer buyNums;
    int buyNumMax;
    int limitBuyFlag;
    int onlyVipFlag;
    Integer memberFlag;
    Integer liveFlag;
    String beginDate;
    String endDate;
    int countLesson;
    int recommendFlag;
    String itemOneName;
    String itemSecondName;
    List<RelatedTeachers> relatedTeachers;
    /**
     * Discount rows per member level; getcurrentVipPrice scans them for the row matching
     * userMemberId.
     */
    List<MemberBean> classTypeMemberDiscounts;
    String ctLearnCount;
    int postion;
    /**
     * With protocolId above 0 and protocolSigned false, a true value makes ProtocolManager open
     * the agreement before study.
     */
    boolean showProtocol;
    long protocolId;
    boolean protocolSigned;
    String orderId;
    boolean limitLearn;
    boolean agentCourseFlag;
    /** 1 bought. */
    int buyFlag;
    /** 1 the purchase has expired. */
    int isOutDate;
    Integer collectFlag;
    String counselMobile;
    String counselQrCode;
    int userIsVip;
    int userMemberId;
    /** 0 no limit, 1 a number of days after purchase, 2 until validityDate. */
    int validityFlag;
    int validityDay;
    /**
     * Milliseconds, as isDataValid compares it with System.currentTimeMillis(); 0 or less means no
     * end date.
     */
    long validityDate;
    int meet_totalClassHour;
    int meet_lessonPlan;

    public Long getClassTypeId() {
        return classTypeId;
    }

    public long getComId() {
        return comId;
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

    /**
     * A missing real price reads as 0, so this getter never returns null.
     */
    public Double getRealPrice() {
        return realPrice == null ? 0d : realPrice;
    }

    public Double getOriginalPrice() {
        return originalPrice;
    }

    /**
     * Falls back to getRealPrice, so with neither price set the result is 0.
     */
    public Double getCurrentPrice() {
        return currentPrice == null ? getRealPrice() : currentPrice;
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

    public int getLimitBuyFlag() {
        return limitBuyFlag;
    }

    public int getOnlyVipFlag() {
        return onlyVipFlag;
    }

    public Integer getMemberFlag() {
        return memberFlag;
    }

    public Integer getLiveFlag() {
        return liveFlag;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getCountLesson() {
        return countLesson;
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

    public List<RelatedTeachers> getRelatedTeachers() {
        return relatedTeachers;
    }

    public List<MemberBean> getClassTypeMemberDiscounts() {
        return classTypeMemberDiscounts;
    }

    public String getCtLearnCount() {
        return ctLearnCount;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public boolean isShowProtocol() {
        return showProtocol;
    }

    public long getProtocolId() {
        return protocolId;
    }

    /** The user has signed this course's agreement. */
    public boolean isProtocolSigned() {
        return protocolSigned;
    }

    /**
     * ProtocolManager sets this to true after the signed event, so later checks on the same object
     * skip the agreement.
     */
    public void setProtocolSigned(boolean protocolSigned) {
        this.protocolSigned = protocolSigned;
    }

    public String getOrderId() {
        return orderId;
    }

    public boolean isLimitLearn() {
        return limitLearn;
    }

    public boolean isAgentCourseFlag() {
        return agentCourseFlag;
    }

    public int getBuyFlag() {
        return buyFlag;
    }

    public int getIsOutDate() {
        return isOutDate;
    }

    public Integer getCollectFlag() {
        return collectFlag;
    }

    public void setCollectFlag(Integer collectFlag) {
        this.collectFlag = collectFlag;
    }

    public String getCounselMobile() {
        return counselMobile;
    }

    public String getCounselQrCode() {
        return counselQrCode;
    }

    public int getUserIsVip() {
        return userIsVip;
    }

    public int getMeet_totalClassHour() {
        return meet_totalClassHour;
    }

    public int getMeet_lessonPlan() {
        return meet_lessonPlan;
    }

    /** 一对一约课 is type 5. */
    public boolean isMeet() {
        return type == 5;
    }

    /** Bought and the purchase still in force. */
    public boolean isValidBuy() {
        // Any isOutDate other than 1 counts as in force: buyFlag 1 with isOutDate 0 gives true,
        // and buyFlag 0 gives false whatever isOutDate is.
        return buyFlag == 1 && isOutDate != 1;
    }

    /** False once a course sold until a fixed date has passed that date. */
    public boolean isDataValid() {
        // validityFlag 0 or 1 gives true at once; flag 2 with validityDate 0 also gives true; flag
        // 2 with a date already past gives false.
        return validityFlag != 2 || validityDate <= 0 || validityDate > System.currentTimeMillis();
    }

    /**
     * What this user pays now: a VIP user whose level has a discount here pays the real price
     * times that discount (in tenths, rounded up to the fen as the member list shows it); anyone
     * else pays the real price.
     */
    public double getcurrentVipPrice() {
        double price = getRealPrice();
        if (userIsVip == 1 && classTypeMemberDiscounts != null) {
            // The first row whose memberId equals userMemberId decides; with no match, or no VIP,
            // the real price is returned. A real price of 100 and a discount of 8 give 100 * 8 /
            // 10 = 80 before covertYuanToUp.
            for (MemberBean member : classTypeMemberDiscounts) {
                if (member.getMemberId() == userMemberId) {
                    return CommonUtil.covertYuanToUp(price * member.getMemberDiscount() / 10.0);
                }
            }
        }
        return price;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the whole object as one Gson JSON string and ignores flags; CREATOR reads that
        // string back, so both sides must stay in step. A copy read from a Parcel is a new object,
        // so setProtocolSigned or setCollectFlag on it does not reach the sender's instance.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<CourseBean> CREATOR = new Creator<CourseBean>() {
        @Override
        public CourseBean createFromParcel(Parcel source) {
            return new Gson().fromJson(source.readString(), CourseBean.class);
        }

        @Override
        public CourseBean[] newArray(int size) {
            return new CourseBean[size];
        }
    };
}
