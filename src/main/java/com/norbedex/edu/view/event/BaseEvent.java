package com.norbedex.edu.view.event;

/** An EventBus event that carries one int: a flag, a type, an index or an id, as the event says. */
public class BaseEvent {

    private final int flag;

    public BaseEvent(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
