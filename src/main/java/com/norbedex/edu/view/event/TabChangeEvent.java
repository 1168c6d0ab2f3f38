/*
 * Has no instance fields, so only the class itself tells a receiver which event this is.
 */
package com.norbedex.edu.view.event;

public class TabChangeEvent {
    static String YDHXSTRING = "示例企业";
}
