package com.norbedex.edu.net.response.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of a package list: the section title, or a course package.
 */
public class CoursePackageNewBeanSection extends SectionEntity<CoursePackageNewBean> {

    public CoursePackageNewBeanSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public CoursePackageNewBeanSection(CoursePackageNewBean coursePackage) {
        super(coursePackage);
    }
}
