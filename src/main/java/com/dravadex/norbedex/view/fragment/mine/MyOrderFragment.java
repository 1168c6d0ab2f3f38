package com.dravadex.norbedex.view.fragment.mine;

import com.dravadex.norbedex.view.activity.mine.MyOrderActivity;

/**
 * A tab of the counted order screen: the orders of one status ("" for all). A cancelled order
 * also has the screen count its orders again.
 */
public class MyOrderFragment extends OrderListFragment {
    private MyOrderActivity mActivity;

    public static MyOrderFragment newInstance(MyOrderActivity activity, String status) {
        MyOrderFragment fragment = new MyOrderFragment();
        fragment.mActivity = activity;
        fragment.setArguments(args(status));
        return fragment;
    }

    @Override
    protected void onOrderChanged() {
        super.onOrderChanged();
        if (mActivity != null) {
            mActivity.getOrderCount();
        }
    }
}
