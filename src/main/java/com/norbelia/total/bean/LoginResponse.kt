package com.norbelia.total.bean

/**
 * What a finished phone login hands to its caller: the phone and its area code.
 */
data class LoginResponse(
    val phone: String = "",
    val areaCode: Int = 0
)
