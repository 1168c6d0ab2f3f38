/*
 * Every getter reads through get, which turns a null bundle or null key into a null value, and
 * then converts the result. Text comes from String.valueOf. Numbers come through number, so stored
 * text can be read as a number. Booleans come from a Boolean, matching text or a non-zero number.
 * A value that does not fit gives the default, 0 or null.
 */
package com.norbedex.edu.util;

import android.os.Bundle;

import java.io.Serializable;

/**
 * Reads extras from a bundle that may be null. A value stored as another type is converted
 * where that makes sense (a number stored as text, an int read as long …); otherwise the
 * default comes back.
 */
public class BundleUtil {

    private BundleUtil() {
    }

    public static String getStringFormBundle(Bundle bundle, String key) {
        return getStringFormBundle(bundle, key, "");
    }

    public static String getStringFormBundle(Bundle bundle, String key, String defValue) {
        Object v = get(bundle, key);
        // Any stored object is turned into text, so an int 5 gives "5"; only an absent or null
        // value gives defValue.
        return v == null ? defValue : String.valueOf(v);
    }

    public static int getIntFormBundle(Bundle bundle, String key) {
        return getIntFormBundle(bundle, key, 0);
    }

    public static int getIntFormBundle(Bundle bundle, String key, int defValue) {
        Number n = number(get(bundle, key));
        // Narrows with intValue, so a stored 3.9 or the text "3.9" gives 3, and the text "12"
        // gives 12.
        return n == null ? defValue : n.intValue();
    }

    public static long getLongFormBundle(Bundle bundle, String key) {
        Number n = number(get(bundle, key));
        return n == null ? 0L : n.longValue();
    }

    public static double getDoubleFormBundle(Bundle bundle, String key) {
        Number n = number(get(bundle, key));
        return n == null ? 0d : n.doubleValue();
    }

    public static boolean getBooleanFormBundle(Bundle bundle, String key, boolean defValue) {
        Object v = get(bundle, key);
        if (v instanceof Boolean) {
            return (Boolean) v;
        }
        if (v instanceof String) {
            String s = ((String) v).trim();
            // The text is trimmed before it is compared, so " TRUE " gives true, while "yes" falls
            // through to defValue.
            if ("true".equalsIgnoreCase(s) || "1".equals(s)) {
                return true;
            }
            if ("false".equalsIgnoreCase(s) || "0".equals(s)) {
                return false;
            }
        }
        if (v instanceof Number) {
            // The number is read with intValue first, so 0.5 becomes 0 and counts as false.
            return ((Number) v).intValue() != 0;
        }
        return defValue;
    }

    public static Serializable getSerializableFormBundle(Bundle bundle, String key) {
        Object v = get(bundle, key);
        return v instanceof Serializable ? (Serializable) v : null;
    }

    @SuppressWarnings("deprecation")
    private static Object get(Bundle bundle, String key) {
        return bundle == null || key == null ? null : bundle.get(key);
    }

    private static Number number(Object v) {
        if (v instanceof Number) {
            return (Number) v;
        }
        if (v instanceof String) {
            String s = ((String) v).trim();
            try {
                // Text with a dot is parsed as a Double, any other text as a Long. For example,
                // "7" gives 7L and "7.5" gives 7.5. Blank or non-numeric text throws and yields
                // null.
                return s.contains(".") ? (Number) Double.parseDouble(s) : (Number) Long.parseLong(s);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }
}
