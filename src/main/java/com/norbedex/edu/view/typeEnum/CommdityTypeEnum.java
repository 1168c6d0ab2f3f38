package com.norbedex.edu.view.typeEnum;

/**
 * What an order buys, by the commdityType the server gives it: balance (YUER) and points
 * (INTEGRAL) recharges, a membership, a question bank, a class (first or repeat purchase) or a
 * class package.
 */
public enum CommdityTypeEnum {
    YUER("YUER"),
    INTEGRAL("INTEGRAL"),
    MEMBER("MEMBER"),
    TIKU("TIKU"),
    COMMODITY_CLASS("COMMODITY_CLASS"),
    COMMODITY_CLASS_REBUY("COMMODITY_CLASS_REBUY"),
    COMMODITY_PACKAGE("COMMODITY_PACKAGE"),
    OTHER("OTHER");

    private final String name;

    CommdityTypeEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The type with this name; an unknown name is OTHER. */
    public static CommdityTypeEnum getTypeEnumByName(String name) {
        for (CommdityTypeEnum type : values()) {
            if (type.name.equals(name)) {
                return type;
            }
        }
        return OTHER;
    }
}
