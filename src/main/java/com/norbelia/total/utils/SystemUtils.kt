/*
 * Locks an activity to portrait and forwards status bar styling to StatusBarUtil, which takes the
 * same arguments in a different order.
 */
package com.norbelia.total.utils

import android.app.Activity
import android.content.pm.ActivityInfo

/**
 * 屏幕方向与状态栏
 */
object SystemUtils {

    fun setScreenByPortrait(activity: Activity) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    fun initStatusBar(dark: Boolean, activity: Activity, colorRes: Int) {
        StatusBarUtil.initStatusBar(activity, dark, colorRes)
    }
}
