package com.norbedex.edu.view.typeEnum;

/**
 * Why a booked time of the cart could not be committed, as the booking commit answers it (the
 * errorType kept on the cart row).
 */
public enum MeetErrorTypeEnum {
    /** Nothing wrong. */
    TYPE_NORMAL(0),
    /** Someone else booked the time first. */
    TYPE_MEETED(1),
    /** The teacher took the free time back. */
    TYPE_DEL_MEETED(2),
    TYPE_OTHER(3);

    private final int key;

    MeetErrorTypeEnum(int key) {
        this.key = key;
    }

    /** The type of the key; TYPE_NORMAL for 0, TYPE_OTHER for an unknown key. */
    public static MeetErrorTypeEnum getTypeEnumByKey(int key) {
        for (MeetErrorTypeEnum type : values()) {
            if (type.key == key) {
                return type;
            }
        }
        return TYPE_OTHER;
    }
}
