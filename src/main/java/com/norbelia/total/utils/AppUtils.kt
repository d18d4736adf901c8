/*
 * Forwards the name and version queries to DeviceUtils unchanged, so both objects always return
 * identical results.
 */
package com.norbelia.total.utils

import android.content.Context

/**
 * 应用信息 (名称、版本)
 */
object AppUtils {

    fun getAppName(context: Context): String = DeviceUtils.getAppName(context)

    fun getVersionCode(context: Context): Long = DeviceUtils.getVersionCode(context)

    fun getVersionName(context: Context): String = DeviceUtils.getVersionName(context)
}
