package com.dravadex.norbedex.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * The school's template style (theme colour name).
 */
@Entity
public class TemplateStyle {
    @Id(autoincrement = true)
    private Long id;
    private String themeColor;

    @Generated(hash = -1057350795)
    public TemplateStyle(Long id, String themeColor) {
        this.id = id;
        this.themeColor = themeColor;
    }

    @Generated(hash = -506467644)
    public TemplateStyle() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getThemeColor() {
        return this.themeColor;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }
}
