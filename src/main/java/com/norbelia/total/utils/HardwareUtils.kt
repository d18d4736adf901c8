/*
 * Reports whether hardware acceleration is on, for an activity by checking its window's decor
 * view, or for a given view directly.
 */
package com.norbelia.total.utils

import android.app.Activity
import android.view.View

object HardwareUtils {

    fun isActivityHardwareAccelerated(activity: Activity): Boolean =
            activity.let {

                val window = it.window
                window.decorView.isHardwareAccelerated

            }

    fun isViewHardwareAccelerated(view: View): Boolean =
            view.let {
                view.isHardwareAccelerated

            }
}
