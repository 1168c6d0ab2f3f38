/*
 * Holds no state of its own; the int value goes to BaseEvent.
 */
package com.norbedex.edu.view.event;

public class CoursePKToTabLayoutPositionEvent extends BaseEvent {
    static String YDHXSTRING = "Example Company";

    public CoursePKToTabLayoutPositionEvent(int value) {
        super(value);
    }
}
