package com.norbedex.edu.data;

import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.database.bean.TemplateStyle;
import com.norbedex.edu.YunApplation;

import java.util.List;

/**
 * Where the app decides by the school's stored template and opens its screens.
 */
public class ModeController {

    /** The school's stored template, or null before the start has loaded one. */
    public static TemplateStyle queryTemplateStyle() {
        List<TemplateStyle> styles = YunApplation.getYunApplation().getMDaoSession().getTemplateStyleDao().loadAll();
        return CheckUtil.isNotEmpty(styles) ? styles.get(0) : null;
    }

    /** The style of the main pages, from the stored template's colour name ("…Two", "…Three"). */
    public static com.norbedex.edu.view.typeEnum.ThemeModeEnum queryMainMode() {
        TemplateStyle style = queryTemplateStyle();
        String color = style == null || style.getThemeColor() == null ? "" : style.getThemeColor();
        if (color.contains("Three")) {
            return com.norbedex.edu.view.typeEnum.ThemeModeEnum.MODE_THREE;
        }
        return color.contains("Two") ? com.norbedex.edu.view.typeEnum.ThemeModeEnum.MODE_TWO
                : com.norbedex.edu.view.typeEnum.ThemeModeEnum.MODE_ONE;
    }

    /** The style of the "mine" pages; they follow the main pages. */
    public static com.norbedex.edu.view.typeEnum.ThemeModeEnum queryUserCenterMode() {
        return queryMainMode();
    }

    /** Opens the login screen. */
    public static void startLogin(android.content.Context context) {
        com.dravadex.norbedex.basemodule.router.ARouterUtils.getARouterPostcardInstance("/yd/LoginActivity").navigation(context);
    }

    /** Opens the VIP area on its own screen. */
    public static void startVipAreaActivity() {
        com.dravadex.norbedex.basemodule.router.ARouterUtils.toNavigationByPath("/yd/VipAreaActivity");
    }
}
