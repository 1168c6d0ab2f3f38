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

    /**
     * Opens a famous teacher's page, with the teacher's id as "teacherId". The teacher pages are
     * not among this app's screens, so the router finds no route for it.
     */
    public static void startFamousTeacherDetailActivity(android.content.Context context, long teacherId) {
        com.dravadex.norbedex.basemodule.router.ARouterUtils
                .getARouterPostcardInstance("/yd/FamousTeacherDetailActivity")
                .withLong("teacherId", teacherId)
                .navigation(context);
    }
}
