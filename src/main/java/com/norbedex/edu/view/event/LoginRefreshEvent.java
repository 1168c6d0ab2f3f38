/*
 * Has no instance fields, so the class identity is its only content.
 */
package com.norbedex.edu.view.event;

public class LoginRefreshEvent {
    static String YDHXSTRING = "Example Company";
}
