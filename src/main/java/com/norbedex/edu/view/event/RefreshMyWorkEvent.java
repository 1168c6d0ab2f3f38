package com.norbedex.edu.view.event;

/**
 * Asks the homework lists to load again: flag 1 after a homework was handed in, flag 2 when the
 * course filter changed to id (-1 for all courses).
 */
public class RefreshMyWorkEvent {
    private final int flag;
    private final int id;

    public RefreshMyWorkEvent(int flag, int id) {
        this.flag = flag;
        this.id = id;
    }

    public int getFlag() {
        return flag;
    }

    public int getId() {
        return id;
    }
}
