package com.dravadex.norbedex.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * Splash-screen ad of a company (and school): image and background colour; the newest row is shown.
 */
@Entity
public class AdInfo {
    @Id(autoincrement = true)
    private Long id;
    private long companyId;
    private long schoolId;
    private String imgUrl;
    private String bgColor;

    @Generated(hash = -519445521)
    public AdInfo(Long id, long companyId, long schoolId, String imgUrl, String bgColor) {
        this.id = id;
        this.companyId = companyId;
        this.schoolId = schoolId;
        this.imgUrl = imgUrl;
        this.bgColor = bgColor;
    }

    @Generated(hash = -1971867388)
    public AdInfo() {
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

    public long getSchoolId() {
        return this.schoolId;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getBgColor() {
        return this.bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }
}
