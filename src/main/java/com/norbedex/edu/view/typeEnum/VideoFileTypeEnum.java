package com.norbedex.edu.view.typeEnum;

/**
 * The kinds of lecture file, by the fileType the server gives.
 */
public enum VideoFileTypeEnum {
    FILE_TYPE_VIDEO("video"),
    FILE_TYPE_AUDIO("audio"),
    FILE_TYPE_FLASH("flash"),
    FILE_TYPE_PPT("ppt"),
    FILE_TYPE_DOC("doc"),
    FILE_TYPE_TEST("test"),
    /** Any other or missing type. */
    FILE_TYPE_UNKNOWN("");

    private final String name;

    VideoFileTypeEnum(String name) {
        this.name = name;
    }

    /** The kind of this type name (any case); FILE_TYPE_UNKNOWN when none matches. */
    public static VideoFileTypeEnum getTypeEnumByName(String name) {
        if (name != null && !name.isEmpty()) {
            for (VideoFileTypeEnum type : values()) {
                if (type.name.equalsIgnoreCase(name)) {
                    return type;
                }
            }
        }
        return FILE_TYPE_UNKNOWN;
    }
}
