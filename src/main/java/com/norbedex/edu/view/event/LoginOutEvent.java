/*
 * Holds no instance data; only a static string is declared.
 */
package com.norbedex.edu.view.event;

public class LoginOutEvent {
    static String YDHXSTRING = "Example Company";
}
