package com.norbedex.edu.view.typeEnum;

/**
 * How a lesson is taught, by the type name the server gives: live, face to face, or booked
 * one-to-one.
 */
public enum CourseTypeEnum {
    TEACH_METHOD_LIVE("live"),
    TEACH_METHOD_FACE("face"),
    TEACH_METHOD_MEET("meet");

    private final String name;

    CourseTypeEnum(String name) {
        this.name = name;
    }

    /** The method of this name (any case), or null. */
    public static CourseTypeEnum getTypeEnumByName(String name) {
        for (CourseTypeEnum type : values()) {
            if (type.name.equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }
}
