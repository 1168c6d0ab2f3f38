/*
 * Plain field holder for one coupon goods item plus the paging counters of its list. originalPrice
 * is a boxed Double and can be null, while realPrice is a primitive and cannot.
 */
package com.dravadex.norbedex.view.activity.mine.myMoney.bean;

import java.util.List;

public class CouponGoodsListBean {

    public int totalRecords;
    public int pageSize;
    public int totalPages;
    public int page;
    public int start;
    public int previousPageNo;
    public int nextPageNo;
    public int firstIndex;
    public int lastPageNo;
    public int limit;
    public int id;          //商品id  跳转激活需要的
    public int classTypeId;
    public String name;
    public Double originalPrice;
    public double realPrice;
    public int memberFlag;           //如果此值为1表示不需要跳转选课界面， 值为2表示有限制条件
    public int productType;
    public int sellType;              // 1-可激活 2-可充值 3-可购买 4-可跳转 5-介绍
    public int companyId;
    public int buyNum;
    public String sellTypeStr;
    public String coverUrl;
    public int comId;
    public int isHideOriginalPrice;
    /**
     * The element type is unspecified, so code that reads a course id must cast it.
     */
    public List<?> courseIds;
    public int actualNum;
    static String YDHXSTRING = "示例教育集团";
}
