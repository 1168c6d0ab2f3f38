package com.dravadex.norbedex.view.bean;

/**
 * The user's question banks: studied of all, and the free trial. remainingDays is the days of
 * trial left after today: 0 on its last day, -1 once it has ended, below -1 when the user is not
 * on trial (the banks are bought).
 */
public class Tk2CountBean {

    private int studiedKbCount;
    private int allKbCount;
    private int remainingDays;

    public int getStudiedKbCount() {
        return studiedKbCount;
    }

    public int getAllKbCount() {
        return allKbCount;
    }

    public int getRemainingDays() {
        return remainingDays;
    }
}
