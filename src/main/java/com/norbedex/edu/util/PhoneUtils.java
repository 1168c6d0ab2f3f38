package com.norbedex.edu.util;

import java.util.regex.Pattern;

/**
 * Mainland mobile numbers: eleven digits, a 1 then 3 to 9.
 */
public class PhoneUtils {
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }
}
