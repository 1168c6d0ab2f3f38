/*
 * Holds string codes for login-redirect configuration items: the personal redirect, course
 * sections, header menu entries and teacher settlement. Each value spells out its own constant
 * name. All are plain vals rather than const, so every use reads them through the object instance.
 */
package com.norbedex.edu.net.response.bean

object LoginConfigItemCode {
    val LOGIN_REDIRECT_PERSONAL = "LOGIN_REDIRECT_PERSONAL"
    /**
     * 课程
     */
    val PAGE_COURSE = "PAGE_COURSE"
    /**
     * These COURSE_ codes sit below the PAGE_COURSE entry and have no label comments of their own.
     */
    val COURSE_CLASS_TABLE = "COURSE_CLASS_TABLE"
    val COURSE_LESSONS = "COURSE_LESSONS"
    val COURSE_PACKAGE = "COURSE_PACKAGE"
    val COURSE_COLLECT = "COURSE_COLLECT"
    val COURSE_APPLY = "COURSE_APPLY"
    val COURSE_PLAN = "COURSE_PLAN"
    //顶部Header
    val LOGIN_REDIRECT_HEADER = "LOGIN_REDIRECT_HEADER"
    //菜单：首页
    val SYS_PAGE_HEAD_HOME = "SYS_PAGE_HEAD_HOME"
    //菜单：课程
    val SYS_PAGE_HEAD_COURSE = "SYS_PAGE_HEAD_COURSE"
    //菜单：资讯
    val SYS_PAGE_HEAD_NEWS= "SYS_PAGE_HEAD_NEWS"
    //菜单：题库
    val SYS_PAGE_HEAD_TIKU = "SYS_PAGE_HEAD_TIKU"
    //菜单：作业
    val SYS_PAGE_HEAD_HOMEWORK = "SYS_PAGE_HEAD_HOMEWORK"
    //菜单：公开课
    val SYS_PAGE_HEAD_OPENCLASS = "SYS_PAGE_HEAD_OPENCLASS"
    //菜单：习题
    val SYS_PAGE_HEAD_QUESTION = "SYS_PAGE_HEAD_QUESTION"
    //菜单：学员天地
    val SERVICE_STUDENT_ASPIRATIONS = "SERVICE_STUDENT_ASPIRATIONS"
    //菜单：名师
    val SYS_PAGE_HEAD_TEACHER = "SYS_PAGE_HEAD_TEACHER"
    //菜单：班课
    val SYS_PAGE_HEAD_CLASS_PACKAGE = "SYS_PAGE_HEAD_CLASS_PACKAGE"
    //菜单：班级
    val SYS_PAGE_HEAD_GROUP = "SYS_PAGE_HEAD_GROUP"
    //菜单：会员
    val SYS_PAGE_HEAD_MEMBER = "SYS_PAGE_HEAD_MEMBER"
    val SYS_PAGE_HEAD_DBK = "SYS_PAGE_HEAD_DBK"
    //教师入驻
    val TEACHER_SETTLE_AUDIT = "TEACHER_SETTLE_AUDIT"

    val SYS_PAGE_HEAD_ZYGX = "SYS_PAGE_HEAD_ZYGX"

    /** 老师备考计划
     */
    val SYS_PAGE_HEAD_PLAN = "SYS_PAGE_HEAD_PLAN"
    /**
     * Like every SYS_PAGE_HEAD_ code here, its value is the same text as its name.
     */
    val SYS_PAGE_HEAD_OTHER = "SYS_PAGE_HEAD_OTHER"

}
