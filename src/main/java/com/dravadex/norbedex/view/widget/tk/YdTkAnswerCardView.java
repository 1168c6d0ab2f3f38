/*
 * Answer-card panel that must be created with a YdTk2AnswerCardActivity as its context, because
 * initView casts the context to that type. On construction it inflates its layout, binds a back
 * button, a title and a list, puts an icon on the left of the back button, and fills the vertical
 * outer list with ten placeholder section labels. Each outer row builds its own five-column grid
 * with a new AnswerCardAdapter holding twenty placeholder entries, and that inner adapter styles
 * each cell from its position alone. Both adapters use the activity stored in mCtx for layout
 * managers and colour lookups.
 */
package com.dravadex.norbedex.view.widget.tk;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.necer.R;
import com.norbedex.edu.util.TextViewUtils;
import com.dravadex.norbedex.view.activity.tkTwo.YdTk2AnswerCardActivity;

import java.util.ArrayList;
import java.util.List;

public class YdTkAnswerCardView extends LinearLayout {

    static String YDHXSTRING = "示例在线教育";



    @BindView(cn.hungbot.mingdegk.edu.R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.title)
    TextView mTitle;

    @BindView(cn.hungbot.mingdegk.edu.R.id.back_btn)
    Button mBack;



    DataListAdapter answerAdapter;

    YdTk2AnswerCardActivity mCtx;

    public YdTkAnswerCardView(Context context) {
        this(context, null);
    }

    public YdTkAnswerCardView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public YdTkAnswerCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // If the view is inflated with any other context this throws ClassCastException, so the
        // cast must stay before anything that uses mCtx.
        mCtx = (YdTk2AnswerCardActivity) context;
        ButterKnife.bind(this, inflate(context, cn.hungbot.mingdegk.edu.R.layout.yd_tk2_view_answer_card, this));



        // setCompoundDrawables does not size the drawable itself, so bounds are set to the
        // drawable's minimum width and height before it is attached on the left.
        Drawable img_left = getResources().getDrawable(cn.hungbot.mingdegk.edu.R.mipmap.guanbi);
        int minimumWidth = img_left.getMinimumWidth();
        int minimumHeight = img_left.getMinimumHeight();
        img_left.setBounds(0, 0, minimumWidth, minimumHeight);
        mBack.setCompoundDrawables(img_left, null, null, null);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Converts 3 dp to whole pixels by truncation; at density 2.0 this gives 6 px.
        int px_8 = (int) (3 * dm.density);
        mTitle.setCompoundDrawablePadding(px_8);
        mTitle.setText("答题卡1");
        answerAdapter = new DataListAdapter();
        rv_list.setLayoutManager(new LinearLayoutManager(mCtx));
        rv_list.setAdapter(answerAdapter);
        List<String> dataList = new ArrayList<>();
        // Builds ten labels from one prefix and the indexes 0 to 9, so the outer list always shows
        // ten rows.
        for (int i = 0; i < 10; i++) {
            dataList.add("题型" + i);
        }
        answerAdapter.setNewData(dataList);

    }




    /**
     * 答题卡所有数据
     *
     */
    public class DataListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public DataListAdapter() {
            super(cn.hungbot.mingdegk.edu.R.layout.yd_tk2_item_answer_card_layout);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            TextView titleTv = holder.getView(cn.hungbot.mingdegk.edu.R.id.answer_title_tv);
            RecyclerView rvAnswerCard = holder.getView(cn.hungbot.mingdegk.edu.R.id.answer_card_view);

            // A new layout manager and adapter are created on every bind, including when a
            // recycled row is rebound, so no inner state carries over from the row that used the
            // view before.
            rvAnswerCard.setLayoutManager(new GridLayoutManager(mCtx, 5));
            TextViewUtils.setText(titleTv, item);
            AnswerCardAdapter answerCardAdapter = new AnswerCardAdapter(mCtx);
            rvAnswerCard.setAdapter(answerCardAdapter);
            List<String> dataList = new ArrayList<>();
            // Twenty entries in a five-column grid give four full rows of cells.
            for (int i = 0; i < 20; i++) {
                dataList.add("题型" + i);
            }
            answerCardAdapter.setNewData(dataList);
        }
    }

    /**
     * 题型分类，及题量
     *
     */
    public class AnswerCardAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public AnswerCardAdapter(YdTk2AnswerCardActivity ctx) {
            super(cn.hungbot.mingdegk.edu.R.layout.yd_tk2_item_answer_card);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            SuperButton sb_tia = holder.getView(cn.hungbot.mingdegk.edu.R.id.sb_yd_tk2_topic);
            ImageView item_answer_sign = holder.getView(cn.hungbot.mingdegk.edu.R.id.item_answer_sign);

            // Styling uses only the position, and the item string is ignored. With position modulo
            // 3, positions 0, 3, 6 get white text on the correct colour, 1, 4, 7 get white text on
            // the second fill, and 2, 5, 8 get black text on white with a grey stroke of width 1.
            int layoutPosition = holder.getLayoutPosition();
            int val = layoutPosition % 3;
            if (val == 0) {
                sb_tia.setTextColor(mCtx.getResources().getColor(bokecc.livesdk.R.color.white));
                sb_tia.setShapeSolidColor(mCtx.getResources().getColor(cn.hungbot.mingdegk.edu.R.color.tk2_correct_color)).setUseShape();
            } else if (val == 1) {
                sb_tia.setTextColor(mCtx.getResources().getColor(bokecc.livesdk.R.color.white));
                sb_tia.setShapeSolidColor(mCtx.getResources().getColor(cn.hungbot.mingdegk.edu.R.color.org_course_datail_tv_money)).setUseShape();
            } else {
                sb_tia.setTextColor(mCtx.getResources().getColor(bokecc.livesdk.R.color.black));
                sb_tia.setShapeSolidColor(mCtx.getResources().getColor(bokecc.livesdk.R.color.white)).setShapeStrokeColor(mCtx.getResources().getColor(com.gensee.demo.R.color.gray_six)).setShapeStrokeWidth(1).setUseShape();
            }
            // Even positions show the sign icon and odd positions hide it. Both branches are
            // needed because a recycled cell keeps its earlier visibility.
            if (layoutPosition % 2 == 0) {
                item_answer_sign.setVisibility(VISIBLE);
            } else {
                item_answer_sign.setVisibility(GONE);
            }
            // The label is the zero-based layout position as text, so the first cell reads 0.
            sb_tia.setText(layoutPosition + "");
        }


    }

}
