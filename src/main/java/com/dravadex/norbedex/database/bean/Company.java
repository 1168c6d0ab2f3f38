package com.dravadex.norbedex.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * The company (organisation) the app belongs to.
 */
@Entity
public class Company {
    @Id(autoincrement = true)
    private Long id;
    private String name;

    @Generated(hash = 296479392)
    public Company(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    @Generated(hash = -511126920)
    public Company() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
