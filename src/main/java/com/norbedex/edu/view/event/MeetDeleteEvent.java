/*
 * Holds no instance data besides a static string field.
 */
package com.norbedex.edu.view.event;

public class MeetDeleteEvent {
    static String YDHXSTRING = "Example Company";
}
