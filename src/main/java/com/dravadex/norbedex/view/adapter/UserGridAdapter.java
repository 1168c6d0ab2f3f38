package com.dravadex.norbedex.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.router.ARouterUtils;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.view.bean.UserHold;
import com.norbedex.edu.data.ModeController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.hungbot.mingdegk.edu.R;

/**
 * The "mine" tab's entries: icon, name and a badge (a number, capped at 99+, or a bare dot for
 * -1). A tap opens the entry's route, or login first when the entry needs a user and nobody is
 * logged in.
 */
public class UserGridAdapter extends BaseQuickAdapter<UserHold, BaseViewHolder> {
    /** Badge counts by route; they outlive a change of the entries. */
    private final Map<String, Integer> badges = new HashMap<>();

    public UserGridAdapter() {
        super(R.layout.item_user_grid);
        setOnItemClickListener((adapter, view, position) -> open(view.getContext(), getItem(position)));
    }

    @Override
    protected void convert(BaseViewHolder helper, UserHold item) {
        ImageView icon = helper.getView(R.id.item_user_icon);
        icon.setImageResource(item.getId());
        TextView name = helper.getView(R.id.item_user_name);
        if (CheckUtil.isNotEmpty(item.getHoleName())) {
            name.setText(item.getHoleName());
        } else {
            name.setText(item.getName());
        }
        TextView badge = helper.getView(R.id.item_user_badge);
        Integer count = badges.get(item.getRouterPath());
        int shown = count == null ? item.getMsgUnReadCount() : count;
        if (shown == 0) {
            badge.setVisibility(View.GONE);
        } else {
            badge.setVisibility(View.VISIBLE);
            badge.setText(shown < 0 ? "" : shown > 99 ? "99+" : String.valueOf(shown));
        }
    }

    /**
     * Sets the badge of the entry with this route: a count above 0 shows the number, -1 a dot, 0
     * nothing.
     */
    public void reSetQBadgeViewCount(String routerPath, int count) {
        badges.put(routerPath, count);
        List<UserHold> data = getData();
        for (int i = 0; i < data.size(); i++) {
            if (routerPath.equals(data.get(i).getRouterPath())) {
                data.get(i).setMsgUnReadCount(count);
                notifyItemChanged(i);
            }
        }
    }

    void open(Context context, UserHold item) {
        if (item == null) {
            return;
        }
        if (item.isRequireLogin() && CheckUtil.isEmpty(Setting.getInstance().getToken())) {
            ModeController.startLogin(context);
            return;
        }
        ARouterUtils.getARouterPostcardInstance(item.getRouterPath()).with(item.getBd()).navigation(context);
    }
}
