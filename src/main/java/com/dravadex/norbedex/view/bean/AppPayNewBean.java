/*
 * Carries the data for paying an order: the order itself, the item being sold, company bank and
 * personal account payment details, and the supported payment types. It also holds coupons split
 * into usable and unusable lists, along with the settings for coupons, recharge balance and
 * points. The class only stores and returns values; no amount is computed and no cap or ratio is
 * applied here. Commodity, CompanyPayConfig and ClassPackageStage are non-static inner classes, so
 * code that builds one directly needs an enclosing AppPayNewBean instance.
 */
package com.dravadex.norbedex.view.bean;

import com.norbedex.edu.net.response.bean.OrderBean;

import java.io.Serializable;
import java.util.List;

public class AppPayNewBean {
    static String YDHXSTRING = "Example Company";
    /**
     * The order being paid; null until set.
     */
    OrderBean payOrder;
    Commodity commodity;
    CompanyPayConfig companyPayConfig;
    /**
     * Payment type identifiers as plain strings, kept in the order given.
     */
    List<String> payTypeSupportList;
    /**
     * Usable and unusable coupons sit in two separate lists, and either one is null if never set.
     */
    List<MyCouponBean.DataBean> allowUsedCoupons;
    List<MyCouponBean.DataBean> deniedUsedCoupons;
    int couponsUseWay;  //优惠券使用方式
    /**
     * The three on/off switches are Boolean wrappers, so an unset switch is null and unboxing it
     * into a boolean throws NullPointerException.
     */
    Boolean couponsOpenFlag;
    /**
     * Recharge balance and points amount are doubles, while the points cap, ratio and percentage
     * below are ints that default to 0.
     */
    double rechargeNum;
    Boolean rechargeUseFlag;  //充值使用开关， true-开启，false-关闭
    double integralNum;
    Boolean integralUseFlag;
    int integralMaxUse;     //积分可消费额上限
    int integralExScae;     //积分兑换金额比例
    int integralMaxUseScale;     //积分最大可扣除百分比
    ClassPackageStage classPackageStage;
    /**
     * Two string identifiers that the bean stores and returns without any check.
     */
    String wechatOpenPlatformAppId;
    String wechatMiniOriginId;

    public double getIntegralNum() {
        return integralNum;
    }

    public void setIntegralNum(double integralNum) {
        this.integralNum = integralNum;
    }

    /**
     * May return null, so test it with Boolean.TRUE.equals rather than by unboxing.
     */
    public Boolean getIntegralUseFlag() {
        return integralUseFlag;
    }

    public void setIntegralUseFlag(Boolean integralUseFlag) {
        this.integralUseFlag = integralUseFlag;
    }

    public int getIntegralMaxUse() {
        return integralMaxUse;
    }

    public void setIntegralMaxUse(int integralMaxUse) {
        this.integralMaxUse = integralMaxUse;
    }

    public int getIntegralExScae() {
        return integralExScae;
    }

    public void setIntegralExScae(int integralExScae) {
        this.integralExScae = integralExScae;
    }

    public int getIntegralMaxUseScale() {
        return integralMaxUseScale;
    }

    public void setIntegralMaxUseScale(int integralMaxUseScale) {
        this.integralMaxUseScale = integralMaxUseScale;
    }

    public Boolean getRechargeUseFlag() {
        return rechargeUseFlag;
    }

    public void setRechargeUseFlag(Boolean rechargeUseFlag) {
        this.rechargeUseFlag = rechargeUseFlag;
    }

    public double getRechargeNum() {
        return rechargeNum;
    }

    public void setRechargeNum(double rechargeNum) {
        this.rechargeNum = rechargeNum;
    }

    public Boolean getCouponsOpenFlag() {
        return couponsOpenFlag;
    }

    public void setCouponsOpenFlag(Boolean couponsOpenFlag) {
        this.couponsOpenFlag = couponsOpenFlag;
    }

    public int getCouponsUseWay() {
        return couponsUseWay;
    }

    public void setCouponsUseWay(int couponsUseWay) {
        this.couponsUseWay = couponsUseWay;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show up in this bean.
     */
    public List<MyCouponBean.DataBean> getAllowUsedCoupons() {
        return allowUsedCoupons;
    }

    public void setAllowUsedCoupons(List<MyCouponBean.DataBean> allowUsedCoupons) {
        this.allowUsedCoupons = allowUsedCoupons;
    }

    public List<MyCouponBean.DataBean> getDeniedUsedCoupons() {
        return deniedUsedCoupons;
    }

    public void setDeniedUsedCoupons(List<MyCouponBean.DataBean> deniedUsedCoupons) {
        this.deniedUsedCoupons = deniedUsedCoupons;
    }

    public List<String> getPayTypeSupportList() {
        return payTypeSupportList;
    }

    public void setPayTypeSupportList(List<String> payTypeSupportList) {
        this.payTypeSupportList = payTypeSupportList;
    }

    public Commodity getCommodity() {
        return commodity;
    }

    public void setCommodity(Commodity commodity) {
        this.commodity = commodity;
    }

    public CompanyPayConfig getCompanyPayConfig() {
        return companyPayConfig;
    }

    public void setCompanyPayConfig(CompanyPayConfig companyPayConfig) {
        this.companyPayConfig = companyPayConfig;
    }

    public OrderBean getPayOrder() {
        return payOrder;
    }

    public void setPayOrder(OrderBean payOrder) {
        this.payOrder = payOrder;
    }

    public ClassPackageStage getClassPackageStage() {
        return classPackageStage;
    }

    public void setClassPackageStage(ClassPackageStage classPackageStage) {
        this.classPackageStage = classPackageStage;
    }

    public String getWechatOpenPlatformAppId() {
        return wechatOpenPlatformAppId;
    }

    public void setWechatOpenPlatformAppId(String wechatOpenPlatformAppId) {
        this.wechatOpenPlatformAppId = wechatOpenPlatformAppId;
    }

    public String getWechatMiniOriginId() {
        return wechatMiniOriginId;
    }

    public void setWechatMiniOriginId(String wechatMiniOriginId) {
        this.wechatMiniOriginId = wechatMiniOriginId;
    }

    /**
     * The item being sold: a cover image URL, an int sale category and an int flag about hiding
     * the original price.
     */
    public class Commodity{
        String coverUrl;
        int sellType;//商品分类
        /**
         * Stored as an int; this class gives no meaning to its values.
         */
        int isHideOriginalPrice;
        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public int getSellType() {
            return sellType;
        }

        public void setSellType(int sellType) {
            this.sellType = sellType;
        }

        public int getIsHideOriginalPrice() {
            return isHideOriginalPrice;
        }

        public void setIsHideOriginalPrice(int isHideOriginalPrice) {
            this.isHideOriginalPrice = isHideOriginalPrice;
        }
    }

    /**
     * Company bank account and personal account details. Of the three inner classes, only this one
     * implements Serializable.
     */
    public class CompanyPayConfig implements Serializable{
        String bankAccountName;
        String bankAccountNumber;
        String bankCompanyName;
        String personName;
        String personZfbAccount;
        String personZfbUrl;
        String personWxAccount;
        String personWxUrl;

        public String getBankAccountName() {
            return bankAccountName;
        }

        public void setBankAccountName(String bankAccountName) {
            this.bankAccountName = bankAccountName;
        }

        public String getBankAccountNumber() {
            return bankAccountNumber;
        }

        public void setBankAccountNumber(String bankAccountNumber) {
            this.bankAccountNumber = bankAccountNumber;
        }

        public String getBankCompanyName() {
            return bankCompanyName;
        }

        public void setBankCompanyName(String bankCompanyName) {
            this.bankCompanyName = bankCompanyName;
        }

        public String getPersonName() {
            return personName;
        }

        public void setPersonName(String personName) {
            this.personName = personName;
        }

        public String getPersonZfbAccount() {
            return personZfbAccount;
        }

        public void setPersonZfbAccount(String personZfbAccount) {
            this.personZfbAccount = personZfbAccount;
        }

        public String getPersonZfbUrl() {
            return personZfbUrl;
        }

        public void setPersonZfbUrl(String personZfbUrl) {
            this.personZfbUrl = personZfbUrl;
        }

        public String getPersonWxAccount() {
            return personWxAccount;
        }

        public void setPersonWxAccount(String personWxAccount) {
            this.personWxAccount = personWxAccount;
        }

        public String getPersonWxUrl() {
            return personWxUrl;
        }

        public void setPersonWxUrl(String personWxUrl) {
            this.personWxUrl = personWxUrl;
        }
    }

    /**
     * Holds only a title string for the class package stage.
     */
    public class ClassPackageStage{
        String title;//名字

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
