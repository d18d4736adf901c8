package com.norbelia.total.bean

import java.io.Serializable

/**
 * A shipping address. check 1 marks the default address.
 */
data class Receipt(
    val id: Long = 0,
    val name: String = "",
    val phone: String = "",
    val address: String = "",
    val province_city_district: String = "",
    val check: Int = 0
) : Serializable
