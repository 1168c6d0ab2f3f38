/*
 * Shows the locally stored bookings in a list, with an empty text when there are none.
 * initMeetInfo loads every stored TeacherHourBean into the adapter. While attached, the view
 * listens on the default event bus and reloads from the same session on each MeetChangeEvent.
 * Events change nothing until initMeetInfo has given a session.
 */
package com.dravadex.norbedex.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hungbot.mingdegk.edu.R;

import com.dravadex.norbedex.database.bean.TeacherHourBean;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.adapter.MeetShoppingCartTeacherAdapter;
import com.norbedex.edu.view.event.MeetChangeEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The opened booking cart: the booked times, each with the teacher and a button that removes it.
 */
public class MeetShopCartContentView extends LinearLayout {
    static String YDHXSTRING = "示例公司";

    private final MeetShoppingCartTeacherAdapter adapter;
    private final TextView tvEmpty;
    private DaoSession mDaoSession;

    public MeetShopCartContentView(Context context) {
        this(context, null);
    }

    public MeetShopCartContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_meet_shopcart_content, this);
        tvEmpty = findViewById(R.id.tv_meet_cart_empty);
        RecyclerView recyclerView = findViewById(R.id.rv_meet_cart);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MeetShoppingCartTeacherAdapter(context);
        recyclerView.setAdapter(adapter);
    }

    /** Lists the stored bookings. */
    public void initMeetInfo(DaoSession daoSession) {
        this.mDaoSession = daoSession;
        adapter.setmDaoSession(daoSession);
        List<TeacherHourBean> beans = daoSession.getTeacherHourBeanDao().loadAll();
        adapter.setNewData(beans);
        // The empty text shows only when nothing is stored. The list itself is not hidden.
        tvEmpty.setVisibility(beans.isEmpty() ? VISIBLE : GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // EventBus throws when a subscriber registers twice, and this check avoids that on
        // reattaching.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMeetChangeEvent(MeetChangeEvent event) {
        // Events before initMeetInfo are ignored, since there is no session to read.
        if (mDaoSession != null) {
            initMeetInfo(mDaoSession);
        }
    }
}
