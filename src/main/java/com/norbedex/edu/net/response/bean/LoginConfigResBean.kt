package com.norbedex.edu.net.response.bean

import com.dravadex.norbedex.database.bean.RedirectLoginConfig

/**
 * 重定向的配置
 */
data class LoginConfigResBean(
    val redirectLogin: Int,
    var redirectLoginConfig: RedirectLoginConfig
)
