package com.norbedex.edu.view.typeEnum;

/** The platform that stores a video (DownLoadVideo's storageType). */
public enum VideoStorageTypeEnum {
    VIDEO_STORAGE_TYPE_CC("CC"),
    VIDEO_STORAGE_TYPE_BLVS("BLVS"),
    /** Any other or no storage type. */
    VIDEO_STORAGE_TYPE_NONE("");

    private final String name;

    VideoStorageTypeEnum(String name) {
        this.name = name;
    }

    /** The platform of this storage type name (any case); VIDEO_STORAGE_TYPE_NONE when none matches. */
    public static VideoStorageTypeEnum getTypeEnumByName(String name) {
        if (name != null && !name.isEmpty()) {
            for (VideoStorageTypeEnum type : values()) {
                if (type.name.equalsIgnoreCase(name)) {
                    return type;
                }
            }
        }
        return VIDEO_STORAGE_TYPE_NONE;
    }
}
