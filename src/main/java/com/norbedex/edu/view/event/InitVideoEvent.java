/*
 * Carries no per-instance data; the type alone is meaningful.
 */
package com.norbedex.edu.view.event;

/**
 * 通知初始化视频
 */

public class InitVideoEvent {
    static String YDHXSTRING = "Example Company";
}
