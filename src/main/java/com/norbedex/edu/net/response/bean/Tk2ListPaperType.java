/*
 * Generic extension of Tk2PaperBean that adds a list of caller-chosen element type T. The list
 * defaults to null and is stored and returned by reference.
 */
package com.norbedex.edu.net.response.bean;

import com.dravadex.norbedex.view.bean.Tk2PaperBean;

import java.io.Serializable;
import java.util.List;

/**
 * 题库二
 */
public class Tk2ListPaperType<T> extends Tk2PaperBean implements Serializable {
    static String YDHXSTRING = "示例公司";

    List<T> kbPaperqstypeRels;

    public List<T> getKbPaperqstypeRels() {
        return kbPaperqstypeRels;
    }

    public void setKbPaperqstypeRels(List<T> kbPaperqstypeRels) {
        this.kbPaperqstypeRels = kbPaperqstypeRels;
    }
}
