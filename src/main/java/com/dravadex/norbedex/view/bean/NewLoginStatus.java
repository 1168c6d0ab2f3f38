/*
 * A plain holder of booleans, one per part of the login page, which the page reads to decide what
 * to show in its current mode. Nothing here links the flags to each other, so a caller switching
 * modes sets each one itself, and a flag it skips keeps its old value.
 */
package com.dravadex.norbedex.view.bean;

/**
 * Which parts the login page shows in its current mode (password or SMS-code login).
 */
public class NewLoginStatus {
    /**
     * Every flag starts false by Java's default, so a fresh instance shows no part until a setter
     * turns it on; no setter here changes any flag but its own.
     */
    private boolean protocol;
    private boolean loginWXIV;
    private boolean poneLogin;
    private boolean passWord;
    private boolean passWordConfirm;
    private boolean username;
    private boolean verifyCode;
    private boolean forgotPWD;
    private boolean toLogin;

    public void setProtocol(boolean protocol) {
        this.protocol = protocol;
    }

    public boolean isLoginWXIV() {
        return loginWXIV;
    }

    public void setLoginWXIV(boolean loginWXIV) {
        this.loginWXIV = loginWXIV;
    }

    public boolean isPoneLogin() {
        return poneLogin;
    }

    public void setPoneLogin(boolean poneLogin) {
        this.poneLogin = poneLogin;
    }

    public boolean isPassWord() {
        return passWord;
    }

    public void setPassWord(boolean passWord) {
        this.passWord = passWord;
    }

    public void setPassWordConfirm(boolean passWordConfirm) {
        this.passWordConfirm = passWordConfirm;
    }

    public void setUsername(boolean username) {
        this.username = username;
    }

    public boolean isVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(boolean verifyCode) {
        this.verifyCode = verifyCode;
    }

    public boolean isForgotPWD() {
        return forgotPWD;
    }

    public void setForgotPWD(boolean forgotPWD) {
        this.forgotPWD = forgotPWD;
    }

    public boolean isToLogin() {
        return toLogin;
    }

    public void setToLogin(boolean toLogin) {
        this.toLogin = toLogin;
    }
}
