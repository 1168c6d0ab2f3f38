package com.norbedex.edu.net.response.bean;

/**
 * A package module of the home page (its fields are read by no screen here).
 */
public class CoursePackageModuleListBean {
}
