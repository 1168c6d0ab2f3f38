/*
 * Holds a training plan's listing and purchase details (name, cover, prices, sell type, validity
 * settings, QR code and buy flag) and turns the validity settings into display text.
 * getValidityTime checks buyFlag through hasBuy and reads validityFlag. It then builds the text
 * from yxq, validityDay or the two validity timestamps formatted by DateUtil, and both of its
 * returns prefix the text with 有效期：. Every other member is a plain accessor, so that method holds
 * the only rule that combines fields.
 */
package com.norbedex.edu.net.response.bean;

import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.DateUtil;

import java.util.Locale;

public class TrainingPlanBean {
    static String YDHXSTRING = "示例公司";

    long id;//ID
    String name;//名称
    String cover;//封面图片
    String introduce;//介绍
    String publishStatus;//发布状态
    boolean hasCol;//是否收藏
    String customName;//自定义系列名称
    int signUp;
    int serialize;
    double realPrice;//真实价格
    double originalPrice;//原价
    int sellType;//付费类型
    String totalPercent; //课程进度
    String sellTypeStr;

    int leanMode;
    int stageCount;//分期数
    /**
     * Selects the getValidityTime branch: 1 uses yxq or validityDay, 2 formats the end date only,
     * 3 formats the start-to-end range, and any other value gives empty text.
     */
    int validityFlag;  //有效期类型
    /**
     * Read only for unbought plans with validityFlag 1; 0 is shown as 无限期.
     */
    int validityDay;  //有效期: 天
    /**
     * Both timestamps are passed unchanged to DateUtil.getYearMonthDay, so they must be in the
     * unit that helper expects.
     */
    long validityDateSta;  //有效期: 开始日期
    long validityDate;  //有效期: 结束日期
    int outDateFlag;
    int valDayFlag;
    String courseCount;//课程总课次数

    String description;//课程描述
    long commodityId;

    int qrCodeOpen;
    String qrCode;

    /**
     * A value of 1 marks the plan as bought (see hasBuy) and changes how validityFlag 1 is
     * displayed.
     */
    int buyFlag;
    /**
     * Ready-made validity text, shown only for bought plans with validityFlag 1; null or empty
     * falls back to 无限期.
     */
    String yxq;

    int examShow;

    public int getExamShow() {
        return examShow;
    }

    public void setExamShow(int examShow) {
        this.examShow = examShow;
    }

    /**
     * Builds the validity label with two sets of rules that differ only for validityFlag 1. A
     * bought plan shows yxq, or 无限期 when CheckUtil reports it empty. An unbought plan shows
     * validityDay as N天, or 无限期 when it is 0. Flags 2 and 3 behave the same whether or not the
     * plan is bought, and any other flag leaves only the prefix.
     */
    public String getValidityTime() {
        // Default text, kept for flags 2 and 3 when validityDate is not positive, so an unset end
        // date reads 有效期：无限期 instead of formatting 0.
        String time = "无限期";
        int validityFlag = getValidityFlag();
        boolean hasBuy = hasBuy();
        if (hasBuy) {
            if (validityFlag == 1) {
                String yxq = getYxq();
                time = CheckUtil.isEmpty(yxq) ? "无限期" : yxq;
            }else if (validityFlag == 2) {
                // Example: flag 2 with a positive validityDate gives 有效期： followed by the
                // formatted end date; with validityDate 0 the default stays.
                if (this.validityDate > 0) {
                    time = DateUtil.getYearMonthDay(this.validityDate);
                }
            } else if (validityFlag == 3) {
                // Only validityDate gates this range, and validityDateSta is formatted as given,
                // so both bounds must be set together for a sensible start-至-end text.
                if (this.validityDate > 0) {
                    time = DateUtil.getYearMonthDay(this.validityDateSta) + "至" + DateUtil.getYearMonthDay(this.validityDate);
                }
            } else {
                // Flag 0 or any unlisted value clears the text, so the result is the bare prefix
                // 有效期：.
                time = "";
            }
            // Returning here keeps a bought plan from reaching the unbought rules below.
            return String.format("有效期：%s", time);
        }

        if (validityFlag == 1) {
            int validityDay = getValidityDay();
           // A day count of 0 means no limit. For example, validityDay 0 gives 有效期：无限期 and
           // validityDay 30 gives 有效期：30天.
           boolean isSong = validityDay == 0;
            // Locale.CHINA fixes the number formatting for %d, so the day count does not depend on
            // the device's default locale.
            time = isSong ? "无限期" : String.format(Locale.CHINA, "%d天", validityDay);
        } else if (validityFlag == 2) {
            if (this.validityDate > 0) {
                time = DateUtil.getYearMonthDay(this.validityDate);
            }
        } else if (validityFlag == 3) {
            if (this.validityDate > 0) {
                time = DateUtil.getYearMonthDay(this.validityDateSta) + "至" + DateUtil.getYearMonthDay(this.validityDate);
            }
        } else {
            time = "";
        }
        return String.format("有效期：%s", time);
    }

    /**
     * leanMode has a getter but no setter, so only code in this package or field-level
     * deserialization can fill it.
     */
    public int getLeanMode() {
        return leanMode;
    }


    public String getSellTypeStr() {
        return sellTypeStr;
    }

    public void setSellTypeStr(String sellTypeStr) {
        this.sellTypeStr = sellTypeStr;
    }

    public String getTotalPercent() {
        return totalPercent;
    }

    public void setTotalPercent(String totalPercent) {
        this.totalPercent = totalPercent;
    }

    /**
     * Only buyFlag 1 counts as bought; 0 or any other value is treated as not bought, which
     * switches getValidityTime to its second set of rules.
     */
    public boolean hasBuy() {
        return getBuyFlag() == 1;
    }


    public long getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(long commodityId) {
        this.commodityId = commodityId;
    }

    public String getYxq() {
        return yxq;
    }

    public void setYxq(String yxq) {
        this.yxq = yxq;
    }

    public boolean isHasCol() {
        return hasCol;
    }

    public void setHasCol(boolean hasCol) {
        this.hasCol = hasCol;
    }

    public int getOutDateFlag() {
        return outDateFlag;
    }

    public void setOutDateFlag(int outDateFlag) {
        this.outDateFlag = outDateFlag;
    }

    public int getValDayFlag() {
        return valDayFlag;
    }

    public void setValDayFlag(int valDayFlag) {
        this.valDayFlag = valDayFlag;
    }

    public int getBuyFlag() {
        return buyFlag;
    }

    public void setBuyFlag(int buyFlag) {
        this.buyFlag = buyFlag;
    }

    public String getCourseCount() {
        return courseCount;
    }

    public void setCourseCount(String courseCount) {
        this.courseCount = courseCount;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSignUp() {
        return signUp;
    }

    public void setSignUp(int signUp) {
        this.signUp = signUp;
    }

    public int getSerialize() {
        return serialize;
    }

    public void setSerialize(int serialize) {
        this.serialize = serialize;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(double realPrice) {
        this.realPrice = realPrice;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public int getSellType() {
        return sellType;
    }

    public void setSellType(int sellType) {
        this.sellType = sellType;
    }

    public int getStageCount() {
        return stageCount;
    }

    public void setStageCount(int stageCount) {
        this.stageCount = stageCount;
    }

    public int getValidityFlag() {
        return validityFlag;
    }

    public void setValidityFlag(int validityFlag) {
        this.validityFlag = validityFlag;
    }

    public int getValidityDay() {
        return validityDay;
    }

    public void setValidityDay(int validityDay) {
        this.validityDay = validityDay;
    }

    public long getValidityDate() {
        return validityDate;
    }

    public void setValidityDate(long validityDate) {
        this.validityDate = validityDate;
    }

    public long getValidityDateSta() {
        return validityDateSta;
    }

    public void setValidityDateSta(long validityDateSta) {
        this.validityDateSta = validityDateSta;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getPublishStatus() {
        return publishStatus;
    }

    public void setPublishStatus(String publishStatus) {
        this.publishStatus = publishStatus;
    }

    public int getQrCodeOpen() {
        return qrCodeOpen;
    }

    public void setQrCodeOpen(int qrCodeOpen) {
        this.qrCodeOpen = qrCodeOpen;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
