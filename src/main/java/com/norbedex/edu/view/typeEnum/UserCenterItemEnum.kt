/*
 * Maps the codes of user-center service entries to known kinds with display titles, and answers
 * whether an entry is present and enabled in a list of beans. Lookups compare codes ignoring case,
 * and any unknown code maps to OTHER.
 */
package com.norbedex.edu.view.typeEnum

import com.dravadex.norbedex.database.bean.UserCenterItemBean

enum class UserCenterItemEnum(var code: String, var title: String) {

    MY_COLLECT("MY_COLLECT", "我的收藏"),
    MY_ORDER("MY_ORDER", "我的订单"),
    MY_MESSAGE("MY_MESSAGE", "我的消息"),

    SERVICE_TIKU("SERVICE_TIKU", "我的题库"),
    MY_COURSE("MY_COURSE", "我的课程"),
    SERVICE_CLASS_PACKAGE("SERVICE_CLASS_PACKAGE", "我的课程包"),
    SERVICE_PLAN("SERVICE_PLAN", "我的计划"),
    SERVICE_AGENT("SERVICE_AGENT", "我的代报考"),
    SERVICE_HOMEWORK("SERVICE_HOMEWORK", "我的作业"),
    SERVICE_TIKU_EXAM("SERVICE_TIKU_EXAM", "我的考试"),
    SERVICE_STUDYCARD("SERVICE_STUDYCARD", "学习码兑换"),
    SERVICE_MEMBER("SERVICE_MEMBER", "我的会员"),
    SERVICE_QUESTION_ANSWER("SERVICE_QUESTION_ANSWER", "我的问答"),
    SERVICE_INTEGRAL("SERVICE_INTEGRAL", "我的积分"),
    RECHARGECARD_OPENFLAG("RECHARGECARD_OPENFLAG", "我的余额"),
    COMPANY_COUPONS_SERVICE("COMPANY_COUPONS_SERVICE", "我的优惠券"),
    CERTIFICATE_MANAGE("CERTIFICATE_MANAGE", "我的证书"),
    MY_CACHE("MY_CACHE", "我的缓存"),
    INVITE_CODE("INVITE_CODE", "我的邀请码"),

    OTHER("Other", "Other");

    companion object {
        @JvmStatic
        fun getTypeEnumByCode(code: String): UserCenterItemEnum {
            values().forEach {
                if (it.code.equals(code, ignoreCase = true)) {
                    return it
                }
            }
            return OTHER
        }

        /**找到服务列表中对应的入口*/
        @JvmStatic
        fun getUserCenterItemBeanByCode(data: List<UserCenterItemBean>, code: String): UserCenterItemBean? {
            // Each bean's code is first normalized through getTypeEnumByCode, so an unknown bean
            // code becomes "Other" and matches when code is "other"; the first match wins.
            return data
                    .filter { getTypeEnumByCode(it.code).code.equals(code, ignoreCase = true) }
                    .getOrNull(0)
        }

        /**判断服务列表中对应的code是否存在*/
        @JvmStatic
        fun userCenterItemBeanIsExist(data: List<UserCenterItemBean>, code: String): Boolean {
            // A missing bean and a bean whose status is false both give false.
            val bean = getUserCenterItemBeanByCode(data, code) ?: return false
            return bean.status
        }

        @JvmStatic
        fun userCenterItemBeanByEMIsExist(data: List<UserCenterItemBean>, em: UserCenterItemEnum): Boolean {
            return userCenterItemBeanIsExist(data, em.code)
        }

    }

}
