package com.norbelia.total.bean

/**
 * Root of assets/local_country_00.json.
 */
data class ListMobileCountry(val list: ArrayList<MobileCountry> = ArrayList())
