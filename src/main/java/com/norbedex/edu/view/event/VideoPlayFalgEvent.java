/*
 * Adds nothing to BaseEvent but a constructor that forwards the int type, so that type is all that
 * distinguishes one instance from another.
 */
package com.norbedex.edu.view.event;

public class VideoPlayFalgEvent extends BaseEvent{
    static String YDHXSTRING = "示例企业";
    public VideoPlayFalgEvent(int type) {
        super(type);
    }


}
