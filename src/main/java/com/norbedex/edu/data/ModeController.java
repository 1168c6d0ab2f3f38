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

    /** Opens an order's detail. */
    public static void startOrderDetailActivity(android.content.Context context, int orderId) {
        android.content.Intent intent = new android.content.Intent(context, com.dravadex.norbedex.view.activity.mine.OrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    /** Opens the cashier for an order made before; leaving an instalment page refreshes the order. */
    public static void startPayByOrder(android.content.Context context, int orderId) {
        android.content.Intent intent = new android.content.Intent(context, com.dravadex.norbedex.view.activity.pay.PayNewActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("GOTO_LBF_PAY", "MORE_ORDER");
        context.startActivity(intent);
    }
}
