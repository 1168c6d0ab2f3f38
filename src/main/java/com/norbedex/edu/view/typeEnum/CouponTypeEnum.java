package com.norbedex.edu.view.typeEnum;

/**
 * The kinds of coupon, by their useWay: a cut above a threshold (满减), a discount in tenths
 * (折扣), cash off (现金) and a fixed-price buy (立购). The sort id is the order in which
 * coupons of an order are applied: the cut comes before the discount, which is taken on what
 * the cut leaves.
 */
public enum CouponTypeEnum {
    CUT("CUT", "满减券", 1),
    DISCOUNT("DISCOUNT", "折扣券", 2),
    CASH("CASH", "现金券", 3),
    OKBUY("OKBUY", "立购券", 4);

    private final String type;
    private final String name;
    private final int sortid;

    CouponTypeEnum(String type, String name, int sortid) {
        this.type = type;
        this.name = name;
        this.sortid = sortid;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getSortid() {
        return sortid;
    }

    /** The kind with this useWay; an unknown one counts as cash off. */
    public static CouponTypeEnum getTypeEnumByType(String type) {
        for (CouponTypeEnum e : values()) {
            if (e.type.equals(type)) {
                return e;
            }
        }
        return CASH;
    }
}
