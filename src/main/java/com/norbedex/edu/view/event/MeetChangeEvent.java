/*
 * Carries no per-instance values; receivers can rely only on its type.
 */
package com.norbedex.edu.view.event;

public class MeetChangeEvent {
    static String YDHXSTRING = "Example Company";
}
