package com.norbedex.edu.view.event;

/**
 * Clears the badge of the "mine" tab's entry whose route is type (e.g. "/yd/MyWorkActivity").
 */
public class EventGoneDotEvent {
    private final String type;

    public EventGoneDotEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
