/*
 * Serializable record pairing a phone String with an isValid Int and a valid Boolean.
 */
package com.norbelia.love.bean

import java.io.Serializable

data class SMSMiaoYan(
    val isValid: Int,
    val phone: String,
    val valid: Boolean
) : Serializable
