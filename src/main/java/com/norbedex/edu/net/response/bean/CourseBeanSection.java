package com.norbedex.edu.net.response.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of a home course section: the section title, or a course with its place in the section.
 */
public class CourseBeanSection extends SectionEntity<CourseBean> {
    /** The course's place in its section (0-based); its parity picks the side of the gap. */
    public int postion;
    /** The section is the VIP section, so each of its courses shows the VIP badge. */
    private boolean vip;

    public CourseBeanSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public CourseBeanSection(CourseBean course, int postion, boolean vip) {
        super(course);
        this.postion = postion;
        this.vip = vip;
    }

    public boolean isVip() {
        return vip;
    }
}
