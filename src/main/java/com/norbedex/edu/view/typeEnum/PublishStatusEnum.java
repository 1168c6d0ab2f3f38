package com.norbedex.edu.view.typeEnum;

/**
 * The publish state of a course package or training plan, as the server names it.
 */
public enum PublishStatusEnum {
    /** 已上架: on sale. */
    CLASS_ON_SALE("CLASS_ON_SALE");

    private final String name;

    PublishStatusEnum(String name) {
        this.name = name;
    }

    /** The state of that name, or null for any other (taken off sale, not yet published). */
    public static PublishStatusEnum getTypeEnumByName(String name) {
        for (PublishStatusEnum e : values()) {
            if (e.name.equals(name)) {
                return e;
            }
        }
        return null;
    }
}
