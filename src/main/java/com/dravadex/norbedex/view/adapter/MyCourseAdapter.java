/*
 * Binds each purchased course to a list row showing its type, name, cover and a combined people
 * count. Two throttled click streams are set up on every bind: the agreement entry opens
 * ProtocolActivity with the course's protocol, product and order data, and a tap on the whole row
 * opens the course detail screen. The adapter also acts as paint, visibility and margin provider
 * for a horizontal divider decoration, giving every row a full-width 1-pixel gray line.
 */
package com.dravadex.norbedex.view.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.hungbot.mingdegk.edu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.data.ModeController;
import com.norbedex.edu.net.response.bean.CourseBean;
import com.norbedex.edu.view.divider.FlexibleDividerDecoration;
import com.norbedex.edu.view.divider.HorizontalDividerItemDecoration;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.view.activity.home.ProtocolActivity;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * <p>
 * <b>文件描述：</b><br>
 * 我的课程Adapter
 */

public class MyCourseAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> implements FlexibleDividerDecoration.PaintProvider,FlexibleDividerDecoration.VisibilityProvider
,HorizontalDividerItemDecoration.MarginProvider {

    
     static String YDHXSTRING = "Example Corp";
    /**
     * Each CourseBean in the given list becomes one item_my_course row.
     */
    public MyCourseAdapter(List<CourseBean> data) {
        super(R.layout.item_my_course, data);
    }

    @Override protected void convert(BaseViewHolder helper, CourseBean item) {

        // throttleFirst lets only the first click in each 500 ms window through, so a quick double
        // tap opens ProtocolActivity once instead of twice.
        RxView.clicks(helper.getView(R.id.item_course_agreement))
              .throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new
                Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(mContext, ProtocolActivity
                                .class);
                        // ProtocolActivity reads these keys: protocol id, class type id narrowed
                        // to int, the fixed product type "course", show type 1000 and the order id
                        // converted to a Long.
                        intent.putExtra("key_protocolId",item
                                .getProtocolId());
                        intent.putExtra("key_productid",item
                                .getClassTypeId().intValue());
                        intent.putExtra("key_producttype",
                                "course");
                        intent.putExtra("key_showtype", 1000);
                        intent.putExtra("orderId",Long.valueOf(item
                                .getOrderId()));
                        mContext.startActivity(intent);
                    }
                });
        // Tapping the row opens the course detail screen, using the same 500 ms throttle with the
        // class type id widened to long.
        RxView.clicks(helper.getView(com.gensee.demo.R.id.item_course_root))
                .throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                ModeController.startCourseDetailActivity(item.getClassTypeId().longValue());

            }
        });
        // GONE, not INVISIBLE, so rows without a protocol do not keep empty space for the
        // agreement entry.
        int visble = item.isShowProtocol() ? View.VISIBLE : View.GONE;
        helper.getView(R.id.item_course_agreement).setVisibility(visble);

        // Counts that fail CheckUtil.isNotEmpty are treated as 0 before adding, e.g. base 120 and
        // buy 35 show "155", and a missing base with buy 35 shows "35".
        int num = (CheckUtil.isNotEmpty(item.getBaseNums()) ? item
                .getBaseNums().intValue() : 0) + (CheckUtil.isNotEmpty
                (item.getBuyNums()) ? item.getBuyNums().intValue() : 0);
        helper.setText(R.id.item_course_type, item.getTypeName())
              .setText(R.id.item_course_people, num + "")
              .setText(R.id.item_course_name, item.getName());
        // The default image is shown while the cover loads and also replaces it if loading fails.
        GlideApp.with(mContext).load(item.getCover()).placeholder(R.mipmap
                .img_default).error(R.mipmap.img_default).into((ImageView)
                helper.getView(R.id.item_course_image));
    }

    /**
     * A new Paint is built on each call: 1-pixel stroke in the gray_five color.
     */
    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        Paint paint = new Paint();
        paint.setStrokeWidth(1);
        paint.setColor(mContext.getResources().getColor(com.yunduo.video.R.color.gray_five));
        return paint;
    }

    /**
     * Zero left and right margins make each divider span the full row width.
     */
    @Override
    public int dividerLeftMargin(int position, RecyclerView parent) {
        return 0 ;
    }

    @Override
    public int dividerRightMargin(int position, RecyclerView parent) {
        return 0;
    }

    /**
     * Returning false for every position means no row's divider is ever hidden.
     */
    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        return false;
    }
}
