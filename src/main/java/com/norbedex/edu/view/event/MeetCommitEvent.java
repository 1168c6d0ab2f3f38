/*
 * Declares no instance fields; only the type carries meaning.
 */
package com.norbedex.edu.view.event;

public class MeetCommitEvent {
    static String YDHXSTRING = "Example Company";
}
