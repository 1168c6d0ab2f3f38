package com.norbedex.edu.view.typeEnum;

/**
 * How a class is taught, by the name the server gives it: live online, face to face, or a
 * one-to-one meeting.
 */
public enum CourseTypeEnum {
    TEACH_METHOD_LIVE("teach_method_live"),
    TEACH_METHOD_FACE("teach_method_face"),
    TEACH_METHOD_MEET("teach_method_meet");

    private final String name;

    CourseTypeEnum(String name) {
        this.name = name;
    }

    /** The type of that name, or null for an unknown one. */
    public static CourseTypeEnum getTypeEnumByName(String name) {
        for (CourseTypeEnum type : values()) {
            if (type.name.equals(name)) {
                return type;
            }
        }
        return null;
    }
}
