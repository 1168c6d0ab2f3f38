package com.norbedex.edu.net.response.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of the home teacher grid: a section title, or a teacher with its place in the grid.
 */
public class HomeTeacherBeanSection extends SectionEntity<TeacherBean> {
    /** The teacher's place in its section (0-based); its parity picks the side of the gap. */
    public int postion;

    public HomeTeacherBeanSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public HomeTeacherBeanSection(TeacherBean teacher, int postion) {
        super(teacher);
        this.postion = postion;
    }
}
