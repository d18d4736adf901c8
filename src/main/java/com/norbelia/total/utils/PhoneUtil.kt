/*
 * Gives the device's manufacturer and model as one space-joined string, and the Android release
 * version string.
 */
package com.norbelia.total.utils

import android.content.Context
import android.os.Build

/** The device facts a feedback report carries. */
object PhoneUtil {
    @JvmStatic
    fun getMobileModel(context: Context): String = "${Build.MANUFACTURER} ${Build.MODEL}"

    @JvmStatic
    fun getSystemVersion(): String = Build.VERSION.RELEASE
}
