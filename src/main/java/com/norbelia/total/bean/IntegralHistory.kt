package com.norbelia.total.bean

/**
 * One points record. operation 1 income, 2 expense; total_fraction is the balance after it.
 */
data class IntegralHistory(
    val subject: String = "",
    val app_name: String = "",
    val package_name: String = "",
    val created_time: String = "",
    val operation: Int = 0,
    val fraction: Long = 0,
    val total_fraction: Long = 0
)
