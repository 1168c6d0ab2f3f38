package com.dravadex.norbedex.view.bean;

import java.util.List;

/**
 * Whether instalments are open for an order, and in how many terms it can be paid.
 */
public class LBFStatusBean {
    boolean openFlag;
    List<Integer> txnTermList;

    public boolean isOpenFlag() {
        return openFlag;
    }

    public List<Integer> getTxnTermList() {
        return txnTermList;
    }
}
