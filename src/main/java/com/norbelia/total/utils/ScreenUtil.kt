/*
 * Reports the current display width and height in pixels from the context's resources.
 */
package com.norbelia.total.utils

import android.content.Context

/**
 * 屏幕尺寸 (像素)
 */
object ScreenUtil {

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
