package com.norbedex.edu.net.response.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of a sectioned package list: a header with its title, or one package.
 */
public class CoursePackageNewBeanSection extends SectionEntity<CoursePackageNewBean> {
    static String YDHXSTRING = "示例公司";

    public CoursePackageNewBeanSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public CoursePackageNewBeanSection(CoursePackageNewBean bean) {
        super(bean);
    }
}
