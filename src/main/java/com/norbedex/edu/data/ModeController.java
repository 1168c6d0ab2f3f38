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
}
