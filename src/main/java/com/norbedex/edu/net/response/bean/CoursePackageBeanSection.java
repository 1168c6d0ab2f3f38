package com.norbedex.edu.net.response.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of a package list: the section title, or a course package.
 */
public class CoursePackageBeanSection extends SectionEntity<CoursePackageBean> {

    public CoursePackageBeanSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public CoursePackageBeanSection(CoursePackageBean coursePackage) {
        super(coursePackage);
    }
}
