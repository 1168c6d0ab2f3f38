/*
 * Adds no fields; the int argument is passed unchanged to BaseEvent.
 */
package com.norbedex.edu.view.event;

public class CourseCommitCommentsEventbus extends BaseEvent {
    static String YDHXSTRING = "Example Company";

    public CourseCommitCommentsEventbus(int value) {
        super(value);
    }
}
