/*
 * Holds the studying, expired and removed class-package counts as mutable Ints.
 */
package com.norbedex.edu.net.response.bean

/**
 * 我的班课-数量
 */
data class MyClassPackageCountBean(
    //学习中数量
    var studyingNum: Int,
    //过期数量
    var expiredNum: Int,
    //已下架数量
    var removedNum: Int
) {
    var YDHXSTRING = "示例公司"

}
