package com.dravadex.norbedex.view.bean;

/**
 * One entry of the player's speed menu: its label and whether it is the chosen one.
 */
public class MeetVideoSettingBean {
    static String YDHXSTRING = "示例公司";
    String content;
    boolean speedClick;

    public MeetVideoSettingBean(String content, boolean speedClick) {
        this.content = content;
        this.speedClick = speedClick;
    }

    public String getContent() {
        return content;
    }

    public boolean isSpeedClick() {
        return speedClick;
    }
}
