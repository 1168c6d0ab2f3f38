package com.dravadex.norbedex.view.bean;

/**
 * A month's header in the balance history: the month and what was got and used in it.
 */
public class MyPointsHeadBean {
    private final String obtain;
    private final String use;
    private final String yearMonth;

    public MyPointsHeadBean(String obtain, String use, String yearMonth) {
        this.obtain = obtain;
        this.use = use;
        this.yearMonth = yearMonth;
    }

    public String getObtain() {
        return obtain;
    }

    public String getUse() {
        return use;
    }

    public String getYearMonth() {
        return yearMonth;
    }
}
