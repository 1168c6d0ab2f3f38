package com.norbedex.edu.view.typeEnum;

import cn.hungbot.mingdegk.edu.R;

/**
 * The ways an order can be paid, by the key the server lists in payTypeSupportList. Online types
 * (ALIPAY, WECHAT, PAY_TYPE_HF_ZFB, PAY_TYPE_HF_WX) pay through a pay page, LBFPAY pays in
 * instalments, and the offline types (WECHAT_QRCODE, ALIPAY_QRCODE, REMITTANCE) show the payee
 * for a transfer that is confirmed by hand.
 */
public enum PayTypeInfoEnum {
    ALIPAY("ALIPAY", "支付宝支付", R.mipmap.pay_icon_alipay),
    WECHAT("WECHAT", "微信支付", R.mipmap.pay_icon_wechat),
    PAY_TYPE_HF_ZFB("PAY_TYPE_HF_ZFB", "支付宝快捷支付", R.mipmap.pay_icon_alipay),
    PAY_TYPE_HF_WX("PAY_TYPE_HF_WX", "微信快捷支付", R.mipmap.pay_icon_wechat),
    LBFPAY("LBFPAY", "分期付款", R.mipmap.pay_icon_stage),
    WECHAT_QRCODE("WECHAT_QRCODE", "微信转账", R.mipmap.pay_icon_offline),
    ALIPAY_QRCODE("ALIPAY_QRCODE", "支付宝转账", R.mipmap.pay_icon_offline),
    REMITTANCE("REMITTANCE", "银行汇款", R.mipmap.pay_icon_offline),
    PAY_TYPE_OTHER("PAY_TYPE_OTHER", "其他", R.mipmap.pay_icon_offline);

    private final String key;
    private final String name;
    private final int icon;

    PayTypeInfoEnum(String key, String name, int icon) {
        this.key = key;
        this.name = name;
        this.icon = icon;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    /** The type with this key; an unknown key is PAY_TYPE_OTHER. */
    public static PayTypeInfoEnum getTypeEnumByName(String key) {
        for (PayTypeInfoEnum type : values()) {
            if (type.key.equals(key)) {
                return type;
            }
        }
        return PAY_TYPE_OTHER;
    }
}
