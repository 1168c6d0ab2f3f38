package com.norbedex.edu.util;

import android.content.Context;

/**
 * Finds the app's resources by name, for styles numbered by position (0 when there is none).
 */
public final class ResourcesUtils {
    private ResourcesUtils() {
    }

    public static int getColorId(Context context, String name) {
        return context.getResources().getIdentifier(name, "color", context.getPackageName());
    }

    public static int getMipmapId(Context context, String name) {
        return context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
    }
}
