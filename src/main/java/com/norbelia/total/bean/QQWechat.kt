package com.norbelia.total.bean

/**
 * Contact ways of the app's service (contact/getWechatAndQQ).
 */
data class QQWechat(
    val qq: String = "",
    val wechat: String = "",
    val email: String = ""
)
