package com.norbelia.total.bean

/**
 * One entry of assets/local_country_00.json: country name and its calling code.
 */
data class MobileCountry(
    val name: String = "",
    val code: Int = 0,
    val locale: String = ""
)
