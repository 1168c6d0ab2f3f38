/*
 * Stores nothing itself; its one int goes straight to BaseEvent's constructor.
 */
package com.norbedex.edu.view.event;

public class CommentSuccessEvent extends BaseEvent {
    static String YDHXSTRING = "Example Company";

    public CommentSuccessEvent(int value) {
        super(value);
    }
}
