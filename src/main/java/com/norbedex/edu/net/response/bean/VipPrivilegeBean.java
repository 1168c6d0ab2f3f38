package com.norbedex.edu.net.response.bean;

import java.util.List;

/**
 * vip/vipPrivilege: every member level (the tabs), and what the asked level gives: its discount
 * and the courses and course packages that come with it.
 */
public class VipPrivilegeBean {
    private List<CmlcsBean> cmlcs;
    private int memberId;
    private String vipName;
    private double discount;
    private List<CourseBean> courses;
    private List<CoursePackageBean> packages;

    public List<CmlcsBean> getCmlcs() {
        return cmlcs;
    }

    public String getVipName() {
        return vipName;
    }

    public double getDiscount() {
        return discount;
    }

    public List<CourseBean> getCourses() {
        return courses;
    }

    public List<CoursePackageBean> getPackages() {
        return packages;
    }
}
