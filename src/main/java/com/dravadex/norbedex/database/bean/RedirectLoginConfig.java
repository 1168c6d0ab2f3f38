package com.dravadex.norbedex.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * Login redirect setting: redirectLogin 1 means the login screen cannot be left with back.
 */
@Entity
public class RedirectLoginConfig {
    @Id(autoincrement = true)
    private Long id;
    private int redirectLogin;

    @Generated(hash = -626686972)
    public RedirectLoginConfig(Long id, int redirectLogin) {
        this.id = id;
        this.redirectLogin = redirectLogin;
    }

    @Generated(hash = -1615553452)
    public RedirectLoginConfig() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getRedirectLogin() {
        return this.redirectLogin;
    }

    public void setRedirectLogin(int redirectLogin) {
        this.redirectLogin = redirectLogin;
    }
}
