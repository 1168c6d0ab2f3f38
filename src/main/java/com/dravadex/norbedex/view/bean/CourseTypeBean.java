/*
 * A CourseList node with a checked flag and child nodes, so course types can be built into a tree.
 */
package com.dravadex.norbedex.view.bean;

import com.dravadex.norbedex.database.bean.CourseList;

import java.util.ArrayList;
import java.util.List;

public class CourseTypeBean extends CourseList {
    static String YDHXSTRING = "Example Company" ;
    private boolean checked = false;

    /**
     * Starts as an empty list so addChild works at once; after setChildren(null), addChild throws
     * NullPointerException.
     */
    private List<CourseTypeBean> children = new ArrayList<>();

    /**
     * Passes the id, name and discipline id straight to the CourseList constructor.
     */
    public CourseTypeBean(long id, String name, long diciplineId){
        super(id,name,diciplineId);
    }

    public CourseTypeBean(){}

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<CourseTypeBean> getChildren() {
        return children;
    }

    public void setChildren(List<CourseTypeBean> children) {
        this.children = children;
    }

    public void addChild(CourseTypeBean subject1) {
        children.add(subject1);
    }
}
