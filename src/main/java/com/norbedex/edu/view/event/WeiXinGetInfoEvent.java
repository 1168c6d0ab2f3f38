/*
 * Instances can be made from outside only through getInstance, which calls the two-argument
 * private constructor. Both constructors fix the BaseEvent type at 0. The message and isBindWX
 * fields are public and not final, so receivers read or even change them directly rather than
 * through getters.
 */
package com.norbedex.edu.view.event;

public class WeiXinGetInfoEvent extends BaseEvent {
    static String YDHXSTRING = "示例企业";
    public String message;
    public boolean isBindWX;

    public static WeiXinGetInfoEvent getInstance(String message, boolean isBindWX) {
        return new WeiXinGetInfoEvent(message, isBindWX);
    }

    private WeiXinGetInfoEvent(String message) {
        super(0);
        this.message = message;
    }

    private WeiXinGetInfoEvent(String message, boolean isBindWX) {
        super(0);
        this.message = message;
        this.isBindWX = isBindWX;
    }
}
