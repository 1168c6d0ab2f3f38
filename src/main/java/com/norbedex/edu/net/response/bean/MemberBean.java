/*
 * Describes one membership offer: a level, discount, price, ico string and openWay code, tied to a
 * company and a class type by id. Each accessor reads or writes one field directly, with no
 * checks.
 */
package com.norbedex.edu.net.response.bean;

public class MemberBean {

	static String YDHXSTRING="Example Co.";

	String memberLevel;
    /**
     * memberDiscount and memberPrice are held side by side; nothing here computes one from the
     * other, so changing one leaves the other as it was.
     */
    double memberDiscount;
    /**
     * memberId is an int while companyId and classTypeId are long, so ids beyond int range fit
     * only in the latter two.
     */
    int memberId;
    long companyId;
    long classTypeId;
    double memberPrice;
    String ico;
    int openWay;

    public String getMemberLevel() {
        return memberLevel;
    }

    public void setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
    }

    public double getMemberDiscount() {
        return memberDiscount;
    }

    public void setMemberDiscount(double memberDiscount) {
        this.memberDiscount = memberDiscount;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public long getClassTypeId() {
        return classTypeId;
    }

    public void setClassTypeId(long classTypeId) {
        this.classTypeId = classTypeId;
    }

    public long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public double getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(double memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getIco() {
        return ico;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public int getOpenWay() {
        return openWay;
    }

    public void setOpenWay(int openWay) {
        this.openWay = openWay;
    }
}
