/*
 * One entry of the user page: an int label, an id, a router path and an optional Bundle, plus
 * flags for login requirement, divider and top spacing and an unread message count. The
 * constructors set only label, id, path and bundle; the flags keep their field defaults until
 * changed through setters.
 */
package com.dravadex.norbedex.view.bean;

import android.os.Bundle;

/**
 * 我的页面条目以及相关数据
 */
public class UserHold {

    static String YDHXSTRING = "Example Co.";

    //是否需要登录
    boolean requireLogin = true;
    //是否显示分割线
    boolean showDivider = false;
    //是否显示顶部空白
    boolean showTopSpace = false;
    //未读消息数量
    private int msgUnReadCount = 0;


    private int id;
    /**
     * name is an int, not text; getName returns that int, and holeName is a separate String with
     * its own setter.
     */
    private int name;
    private String holeName;
    private Bundle bd;
    private String routerPath;

    /**
     * Argument order is name before id, the reverse of the field order; since both are int,
     * swapping them at a call site still compiles.
     */
    public UserHold(int name, int id, String routerPath) {
        this.id = id;
        this.name = name;
        this.routerPath = routerPath;
    }

    /**
     * Same as the three-argument form but also keeps the given Bundle; the other constructor
     * leaves bd null.
     */
    public UserHold(int name, int id, String routerPath, Bundle bd) {
        this.id = id;
        this.name = name;
        this.routerPath = routerPath;
        this.bd = bd;
    }

    public boolean isRequireLogin() {
        return requireLogin;
    }

    public void setRequireLogin(boolean requireLogin) {
        this.requireLogin = requireLogin;
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    public boolean isShowTopSpace() {
        return showTopSpace;
    }

    public void setShowTopSpace(boolean showTopSpace) {
        this.showTopSpace = showTopSpace;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getName() {
        return name;
    }

    public void setName(int name) {
        this.name = name;
    }

    public String getHoleName() {
        return holeName;
    }

    public void setHoleName(String holeName) {
        this.holeName = holeName;
    }

    public Bundle getBd() {
        return bd;
    }

    public void setBd(Bundle bd) {
        this.bd = bd;
    }

    public int getMsgUnReadCount() {
        return msgUnReadCount;
    }

    public void setMsgUnReadCount(int msgUnReadCount) {
        this.msgUnReadCount = msgUnReadCount;
    }

    public String getRouterPath() {
        return routerPath;
    }

    public void setRouterPath(String routerPath) {
        this.routerPath = routerPath;
    }
}
