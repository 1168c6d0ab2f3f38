package com.dravadex.norbedex.view.bean;

/**
 * An entry of the home page's top tab strip: a name with the school's icon, or the bundled one.
 */
public class HomeTopTabBean {
    String name;
    /** The icon's path on the school's server; empty means the bundled icon. */
    String ico;
    /** The bundled icon. */
    int imgResId;

    public HomeTopTabBean(String name, String ico, int imgResId) {
        this.name = name;
        this.ico = ico;
        this.imgResId = imgResId;
    }

    public String getName() {
        return name;
    }

    public String getIco() {
        return ico;
    }

    public int getImgResId() {
        return imgResId;
    }
}
