package com.norbedex.edu.view.event;

/**
 * The number of unread messages changed; the "mine" tab badges its message entry with it.
 */
public class EventShowDotEvent {
    private final int count;

    public EventShowDotEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
