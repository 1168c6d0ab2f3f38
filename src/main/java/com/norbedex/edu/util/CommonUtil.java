package com.norbedex.edu.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dravadex.norbedex.database.bean.UserInfo;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.view.typeEnum.ThemeModeEnum;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.UrlList;

/**
 * The app's shared helpers: resources through the application context, prices in yuan, sizes,
 * image addresses, names.
 */
public class CommonUtil {

    /** Course type of one-to-one booked lessons (一对一约课), which can be bought again. */
    static final int COURSE_TYPE_MEET = 5;

    private static final String[] CHINESE_DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] CHINESE_UNITS = {"", "十", "百", "千"};

    // The video download SDKs' keys, set when the download screens open.
    private static volatile String[] blvsConfig;
    private static volatile String[] ccConfig;

    private CommonUtil() {
    }

    // ---- resources

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(YunApplation.context, colorRes);
    }

    /** A colour of the app's resources, resolved with the application's theme. */
    public static int getSysColor(int colorRes) {
        return YunApplation.context.getResources().getColor(colorRes, YunApplation.context.getTheme());
    }

    public static Drawable getDrawable(int drawableRes) {
        return ContextCompat.getDrawable(YunApplation.context, drawableRes);
    }

    /**
     * Fills the view's background with the colour: a shape background keeps its corners and gets
     * the new colour, any other background becomes a shape with 4dp corners.
     */
    public static void setGradientDrawable(View view, int colorRes) {
        if (view == null) {
            return;
        }
        int color = getColor(colorRes);
        Drawable background = view.getBackground();
        if (background instanceof GradientDrawable) {
            GradientDrawable shape = (GradientDrawable) background.mutate();
            shape.setColor(color);
            view.setBackground(shape);
        } else {
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(dip2px(view.getContext(), 4));
            shape.setColor(color);
            view.setBackground(shape);
        }
    }

    /**
     * The image named {@code name} (mipmap, else drawable) in the look of the theme mode: MODE_TWO
     * and MODE_THREE use "name_two" / "name_three" where the app has them, else the plain image.
     * 0 when there is none.
     */
    public static int getResId(Context context, String name, ThemeModeEnum themeModeEnum) {
        Context ctx = context != null ? context : YunApplation.context;
        if (themeModeEnum == ThemeModeEnum.MODE_TWO || themeModeEnum == ThemeModeEnum.MODE_THREE) {
            int themed = imageId(ctx, name + (themeModeEnum == ThemeModeEnum.MODE_TWO ? "_two" : "_three"));
            if (themed != 0) {
                return themed;
            }
        }
        return imageId(ctx, name);
    }

    /** The image named prefix + index, e.g. ("yd_tk2_daily_icon_", 1); 0 when there is none. */
    public static int getResId(String prefix, int index) {
        return imageId(YunApplation.context, prefix + index);
    }

    private static int imageId(Context context, String name) {
        Resources res = context.getResources();
        int id = res.getIdentifier(name, "mipmap", context.getPackageName());
        if (id == 0) {
            id = res.getIdentifier(name, "drawable", context.getPackageName());
        }
        return id;
    }

    // ---- sizes

    public static int dip2px(Context context, float dp) {
        Context ctx = context != null ? context : YunApplation.context;
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, ctx.getResources().getDisplayMetrics()));
    }

    public static int getPixelsFromDp(Context context, int dp) {
        return dip2px(context, dp);
    }

    // ---- prices (yuan)

    /**
     * An amount for display, rounded half up to two decimals; a whole amount has no decimals:
     * 19.9 → "19.90", 20 → "20", 0.005 → "0.01".
     */
    public static String covertYuanToString(double yuan) {
        return covertYuanToString(yuan, 2);
    }

    /** As {@link #covertYuanToString(double)}, with {@code scale} decimals. */
    public static String covertYuanToString(double yuan, int scale) {
        BigDecimal value = new BigDecimal(String.valueOf(yuan)).setScale(scale, BigDecimal.ROUND_HALF_UP);
        if (value.signum() == 0 || value.stripTrailingZeros().scale() <= 0) {
            return value.setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString();
        }
        return value.toPlainString();
    }

    /** The amount with the yuan sign, e.g. 99 → "￥99", 9.9 → "￥9.90". */
    public static String covertRMB(double yuan) {
        return "￥" + covertYuanToString(yuan);
    }

    /** Text size (sp) beside a price: the longer the price, the smaller. */
    public static float getRMBTextSize(double yuan) {
        int length = covertRMB(yuan).length();
        if (length <= 5) {
            return 14;
        } else if (length <= 8) {
            return 12;
        }
        return 10;
    }

    /** Rounds an amount half up to whole cents: 9.995 → 10.0, 0.004 → 0.0. */
    public static double covertYuanToUp(double yuan) {
        return formatDouble2(yuan);
    }

    /** Rounds half up to two decimals. */
    public static double formatDouble2(double value) {
        return new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /** A count for display: below 10000 as is, else in 万 with {@code scale} decimals (12345 → "1.2万"). */
    public static String conversion(long count, int scale) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        BigDecimal wan = new BigDecimal(count).divide(new BigDecimal(10000), scale, BigDecimal.ROUND_DOWN);
        return wan.stripTrailingZeros().toPlainString() + "万";
    }

    /** Whether a bought course of this type can be bought again once expired. */
    public static boolean getCanRepeatBuy(int courseType) {
        return courseType == COURSE_TYPE_MEET;
    }

    /** The name the school gives its points. */
    public static String getIntegralName() {
        return YunApplation.context.getString(R.string.util_integral_name);
    }

    // ---- texts

    /** 1 → "一", 10 → "十", 12 → "十二", 20 → "二十", 105 → "一百零五" (0 to 9999). */
    public static String numberToChinese(int number) {
        if (number == 0) {
            return CHINESE_DIGITS[0];
        }
        if (number < 0 || number > 9999) {
            return String.valueOf(number);
        }
        String digits = String.valueOf(number);
        StringBuilder sb = new StringBuilder();
        boolean pendingZero = false;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(i) - '0';
            int unit = digits.length() - 1 - i;
            if (d == 0) {
                pendingZero = sb.length() > 0;
                continue;
            }
            if (pendingZero) {
                sb.append(CHINESE_DIGITS[0]);
                pendingZero = false;
            }
            // "十二", not "一十二", when the number starts in the tens
            if (!(d == 1 && unit == 1 && sb.length() == 0)) {
                sb.append(CHINESE_DIGITS[d]);
            }
            sb.append(CHINESE_UNITS[unit]);
        }
        return sb.toString();
    }

    /** The name to greet the user with: nickname, else name, else the masked mobile number. */
    public static String getUserNickName(UserInfo info) {
        if (info == null) {
            return "";
        }
        if (notBlank(info.getNickName())) {
            return info.getNickName();
        }
        if (notBlank(info.getName())) {
            return info.getName();
        }
        String mobile = info.getMobile();
        if (mobile != null && mobile.length() == 11) {
            return mobile.substring(0, 3) + "****" + mobile.substring(7);
        }
        return mobile == null ? "" : mobile;
    }

    /**
     * The full address of an image: an absolute (or scheme-relative) address stays as it is, a
     * path of the school's server is put under the API host. "" for none.
     */
    public static String getImageUrl(String url) {
        if (url == null || url.trim().isEmpty()) {
            return "";
        }
        String u = url.trim();
        String lower = u.toLowerCase(Locale.ROOT);
        if (lower.startsWith("http://") || lower.startsWith("https://") || lower.startsWith("file:")
                || lower.startsWith("content:")) {
            return u;
        }
        if (u.startsWith("//")) {
            return "https:" + u;
        }
        return UrlList.getApiUrl(u.startsWith("/") ? u.substring(1) : u);
    }

    /** The JSON object's members as request parameters (values as text). */
    public static Map<String, String> jsonObject2Map(JsonObject object) {
        Map<String, String> map = new LinkedHashMap<>();
        if (object == null) {
            return map;
        }
        for (Map.Entry<String, JsonElement> e : object.entrySet()) {
            JsonElement v = e.getValue();
            if (v == null || v.isJsonNull()) {
                continue;
            }
            map.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
        return map;
    }

    // ---- video download SDKs

    /** Keeps the school's keys for the recorded-video downloads (secret key, params key, SDK string). */
    public static void initBlVSConfig(String secretKey, String paramsKey, String sdkSecretStr) {
        blvsConfig = new String[]{secretKey, paramsKey, sdkSecretStr};
    }

    /** Keeps the school's keys for the CC video downloads. */
    public static void initCCConfig(String userId, String apiKey) {
        ccConfig = new String[]{userId, apiKey};
    }

    private static boolean notBlank(String s) {
        return s != null && !s.trim().isEmpty();
    }
}
