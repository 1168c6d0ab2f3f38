package com.dravadex.norbedex.view.fragment.mine;

/**
 * A tab of the order screen: the orders of one status ("" for all).
 */
public class MyNewOrderFragment extends OrderListFragment {

    public static MyNewOrderFragment newInstance(String status) {
        MyNewOrderFragment fragment = new MyNewOrderFragment();
        fragment.setArguments(args(status));
        return fragment;
    }
}
