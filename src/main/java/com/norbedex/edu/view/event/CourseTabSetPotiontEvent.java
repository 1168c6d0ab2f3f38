/*
 * Adds no fields; its int argument is handed to BaseEvent.
 */
package com.norbedex.edu.view.event;

public class CourseTabSetPotiontEvent extends BaseEvent {
    static String YDHXSTRING = "Example Company";

    public CourseTabSetPotiontEvent(int value) {
        super(value);
    }
}
