package com.norbedex.edu.util;

import android.content.Context;

/** Resource ids looked up by name (0 when the app has none of that name). */
public class ResourcesUtils {

    private ResourcesUtils() {
    }

    public static int getMipmapId(Context context, String name) {
        return context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
    }

    public static int getColorId(Context context, String name) {
        return context.getResources().getIdentifier(name, "color", context.getPackageName());
    }
}
