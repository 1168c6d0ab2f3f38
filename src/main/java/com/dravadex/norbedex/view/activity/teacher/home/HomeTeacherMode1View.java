/*
 * Builds the horizontal teacher strip. It inflates its layout, sends taps on the more link to the
 * shared listener, and slides a small indicator bar along a track as the list scrolls. setNewData
 * hands the list to a HomeTeacherMode1Adapter and shows the indicator area only when there are
 * more than three teachers.
 */
package com.dravadex.norbedex.view.activity.teacher.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hungbot.mingdegk.edu.R;

import com.blankj.utilcode.util.ScreenUtils;

import java.util.List;

public class HomeTeacherMode1View extends HomeTeacherModeAbsView {
    static String YDHXSTRING = "Example Corp";

    /**
     * These are assigned inside initView, which runs from the superclass constructor before this
     * class's field initializers. Giving any of these fields an initializer would overwrite the
     * views found there.
     */
    private HomeTeacherMode1Adapter mAdapter;
    private RecyclerView recyclerView;
    private View item_home_title_more;
    private View fl_scroll;
    private View scroll_line_bg;
    private View scroll_line;

    public HomeTeacherMode1View(Context context) {
        super(context);
    }


    @Override
    protected void initView() {
        LayoutInflater.from(context).inflate(R.layout.view_home_teacher1, this);
        scroll_line_bg = findViewById(R.id.scroll_line_bg);
        scroll_line = findViewById(R.id.scroll_line);
        fl_scroll = findViewById(R.id.fl_scroll);

        recyclerView = findViewById(R.id.rv_table);
        item_home_title_more = findViewById(R.id.item_home_title_more);
        item_home_title_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onMoreClick();
                }
            }
        });
        mTitle = findViewById(R.id.item_home_title_name);
        recycleViewScrollAction(recyclerView, scroll_line);
        mAdapter = new HomeTeacherMode1Adapter(R.layout.item_home_teacher1);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * The scroll_line parameter shadows the field of the same name, while the track width is read
     * from the scroll_line_bg field.
     */
    private void recycleViewScrollAction(RecyclerView subjectRv, View scroll_line) {
        subjectRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int range = subjectRv.computeHorizontalScrollRange();
                ScreenUtils.getScreenDensity();
                //RecyclerView中内容的真实宽度不变，不会随着RecyclerView的滚动而改变
                float gridSpace = range - subjectRv.computeHorizontalScrollExtent();
                //RecyclerView所需偏移量 也会随着RecyclerView的滚动而改变
                float offsetFactor = gridSpace > 0 ? subjectRv.computeHorizontalScrollOffset() / gridSpace : 0f;
                int offset2 = scroll_line_bg.getWidth() - scroll_line.getWidth();
                // With range 1000 and extent 400, gridSpace is 600, so an offset of 300 gives a
                // factor of 0.5. A 200px track and a 50px bar give offset2 = 150, so the bar
                // shifts 75px.
                scroll_line.setTranslationX(offset2 * offsetFactor);
            }
        });
    }

    @Override
    public void setNewData(List<HomeTeacherBean> list) {
        if (mAdapter != null) {
            mAdapter.setNewData(list);
            // list must not be null, because its size is read here. INVISIBLE, unlike GONE, keeps
            // the indicator's space in the layout.
            fl_scroll.setVisibility(list.size() > 3 ? VISIBLE : INVISIBLE);
        }

    }
}
