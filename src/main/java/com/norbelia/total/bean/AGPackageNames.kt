package com.norbelia.total.bean

/**
 * One app of the family (admin/allPackageName).
 */
data class AGPackageNames(
    val name: String = "",
    val package_name: String = "",
    val logo_url: String = "",
    val app_desc: String = "",
    val down_app_url: String = ""
)
