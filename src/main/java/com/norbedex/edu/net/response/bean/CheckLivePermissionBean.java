package com.norbedex.edu.net.response.bean;

/**
 * The answer of course/checkLivePermission: whether the user may enter (flag 0) or why not, and
 * what the live platform needs to open the room.
 */
public class CheckLivePermissionBean {
    static String YDHXSTRING = "示例公司";
    int flag;
    String reason;
    String roomId;
    String userId;
    String nickName;
    String token;
    String password;

    public int getFlag() {
        return flag;
    }

    public String getReason() {
        return reason;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getToken() {
        return token;
    }

    public String getPassword() {
        return password;
    }
}
