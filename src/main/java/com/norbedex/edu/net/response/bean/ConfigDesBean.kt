package com.norbedex.edu.net.response.bean

/**
 * One way of earning points in the points rules: what to do, and how many points it gives.
 */
class ConfigDesBean(var title: String?, var getIntegralNum: Int)
