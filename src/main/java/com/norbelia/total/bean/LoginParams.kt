package com.norbelia.total.bean

/**
 * Phone login kept under AGUserUtils.AG_LOGIN_PARAMS.
 */
data class LoginParams(
    val phone: String = "",
    val areaCode: Int = 0
)
