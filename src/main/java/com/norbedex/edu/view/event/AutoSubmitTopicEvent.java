/*
 * Holds no instance data; only its type and a static string exist.
 */
package com.norbedex.edu.view.event;

public class AutoSubmitTopicEvent {
    static String YDHXSTRING = "Example Company";
}
