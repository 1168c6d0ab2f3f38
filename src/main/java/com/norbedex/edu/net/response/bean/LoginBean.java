package com.norbedex.edu.net.response.bean;

import com.dravadex.norbedex.database.bean.UserInfo;

/**
 * What a login answers: the session token, the user's id and the user.
 */
public class LoginBean {
    private String token;
    private long userId;
    private UserInfo userInfo;

    public String getToken() {
        return token;
    }

    public long getUserId() {
        return userId;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
