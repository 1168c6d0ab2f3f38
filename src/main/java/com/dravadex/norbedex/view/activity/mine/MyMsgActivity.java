/*
 * Shows the user's messages in a two-page pager, one fragment for all messages and one for unread
 * messages only. After the views are bound and the pages are built, the activity registers on the
 * EventBus and asks MineSettingHelper to refresh the message count. onUnreadCount then rewrites
 * the unread tab's title from any EventShowDotEvent it receives. The registration lasts until
 * onDestroy. The right toolbar action asks the helper to mark everything read and reports the
 * result code.
 */
package com.dravadex.norbedex.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.adapter.BasePagerAdapter;
import com.dravadex.norbedex.view.fragment.mine.MyMsgFragment;
import com.dravadex.norbedex.view.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.norbedex.edu.data.MineSettingHelper;
import com.norbedex.edu.view.event.EventShowDotEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import cn.hungbot.mingdegk.edu.R;

/**
 * The user's messages in two tabs, all and unread (with their count); the toolbar's action marks
 * them all read.
 */
public class MyMsgActivity extends BaseActivity {
    TextView mTitle;
    Button mBack;
    View toolbar_line;
    Button mRightAction;
    SlidingTabLayout slidingtablayout;
    NoScrollViewPager mVpContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_msg);
        // Binding has to happen first, because the calls below dereference the bound fields.
        butterKnifeUnBinder = ButterKnife.bind(this);
        mTitle.setText(R.string.my_msg);
        mBack.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.fanhui, 0, 0, 0);
        mRightAction.setText(R.string.msg_read_all);
        mRightAction.setVisibility(View.VISIBLE);
        List<Fragment> pages = new ArrayList<>();
        // Page order matters. Index 0 is the all-messages page (false) and index 1 is the unread
        // page (true), which matches the titles array and the getTitleView(1) lookup in
        // onUnreadCount.
        pages.add(MyMsgFragment.newInstance(false));
        pages.add(MyMsgFragment.newInstance(true));
        mVpContent.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), pages));
        slidingtablayout.setViewPager(mVpContent, new String[]{getString(R.string.msg_all), getString(R.string.msg_unread)});
        // Registration comes before the count refresh, so an event posted in reply cannot arrive
        // before the subscriber exists.
        EventBus.getDefault().register(this);
        MineSettingHelper.refreshMsgCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnreadCount(EventShowDotEvent event) {
        // A count above 0 formats msg_unread_count, so a count of 3 puts 3 into the title. A count
        // of 0 or less restores the plain unread title.
        slidingtablayout.getTitleView(1).setText(event.getCount() > 0
                ? getString(R.string.msg_unread_count, event.getCount()) : getString(R.string.msg_unread));
    }

    void back() {
        finish();
    }

    void doRightAction() {
        // The helper reports back through a result code rather than an exception.
        MineSettingHelper.readAllMsg(this, code -> {
            // Code 0 counts as success and any other code as a network failure. Both messages are
            // shown through noticeError.
            if (code == 0) {
                noticeError(getString(R.string.msg_all_read));
            } else {
                noticeError(getString(R.string.network_error));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops later count events from reaching the tab
        // layout of a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
