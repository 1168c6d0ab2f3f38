/*
 * Holds no instance data; only the type is meaningful.
 */
package com.norbedex.edu.view.event;

public class DownLoadPermissionEvent {
    static String YDHXSTRING = "Example Company";
}
