package com.dravadex.norbedex.basemodule.base.typeEnum;

/**
 * The live platforms a lesson's room can be on, by the code the server gives in
 * liveCompanyType, and whether the app can play their replays.
 */
public enum LiveCompanyTypeEnum {
    /** Gensee. */
    ZS("zs", true),
    GH("gh", false),
    HT("ht", false),
    BJY("bjy", false),
    /** The vendor's live-class platform. */
    CC("cc", true),
    /** Polyv. */
    BLVS("blvs", true);

    private final String name;
    private final boolean back;

    LiveCompanyTypeEnum(String name, boolean back) {
        this.name = name;
        this.back = back;
    }

    public String getName() {
        return name;
    }

    /** The platform of this code (any case), or null for an unknown one. */
    public static LiveCompanyTypeEnum getTypeEnumByName(String name) {
        for (LiveCompanyTypeEnum type : values()) {
            if (type.name.equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }

    /** Whether replays of this platform can be played; false for an unknown platform. */
    public static boolean hasBackType(LiveCompanyTypeEnum type) {
        return type != null && type.back;
    }
}
