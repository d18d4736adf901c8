package com.norbelia.total.bean

import androidx.annotation.DrawableRes

/**
 * One row of the permission sheet. isAgree follows the grant state; permissionIcon 0 means no icon.
 */
data class PermissionBean(
    val permission: String,
    var isAgree: Boolean = false,
    val permissionName: String = "",
    val permissionDesc: String = "",
    @DrawableRes val permissionIcon: Int = 0
)
