/*
 * getInstance is the only outside way to build one and uses the two-argument private constructor.
 * Either constructor fixes the BaseEvent type at 0. The public, non-final message and isBindWX
 * fields are read directly by receivers and can be reassigned by any of them.
 */
package com.norbedex.edu.view.event;

public class WeiXinLoginEvent extends BaseEvent {
    static String YDHXSTRING = "示例企业";
    public String message;
    public boolean isBindWX;

    public static WeiXinLoginEvent getInstance(String message, boolean isBindWX) {
        return new WeiXinLoginEvent(message, isBindWX);
    }

    private WeiXinLoginEvent(String message) {
        super(0);
        this.message = message;
    }

    private WeiXinLoginEvent(String message, boolean isBindWX) {
        super(0);
        this.message = message;
        this.isBindWX = isBindWX;
    }


}
