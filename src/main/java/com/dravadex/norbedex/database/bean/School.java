package com.dravadex.norbedex.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A (branch) school of the company; xzqhCode is its region (province) code.
 */
@Entity
public class School {
    @Id(autoincrement = true)
    private Long id;
    private long companyId;
    private String schoolName;
    private String xzqhCode;

    @Generated(hash = 309764086)
    public School(Long id, long companyId, String schoolName, String xzqhCode) {
        this.id = id;
        this.companyId = companyId;
        this.schoolName = schoolName;
        this.xzqhCode = xzqhCode;
    }

    @Generated(hash = 1326730916)
    public School() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getCompanyId() {
        return this.companyId;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public String getSchoolName() {
        return this.schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getXzqhCode() {
        return this.xzqhCode;
    }

    public void setXzqhCode(String xzqhCode) {
        this.xzqhCode = xzqhCode;
    }
}
