package com.norbedex.edu.util;

import java.util.regex.Pattern;

/** Phone numbers. */
public class PhoneUtils {

    /** A mainland mobile number: 11 digits, "1" then 3–9. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private PhoneUtils() {
    }

    public static boolean isPhone(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
