/*
 * Status-bar helpers for an activity window: darkMode switches the bar's icons to their dark form,
 * and setPaddingSmart moves a view's content below the bar.
 */
package com.norbelia.love.utlis

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.core.view.WindowCompat

object StatusBarUtil {

    /** Dark status-bar icons (for light title bars). */
    @JvmStatic
    fun darkMode(activity: Activity) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            .isAppearanceLightStatusBars = true
    }

    /** Adds the status-bar height to [view]'s top padding, so a bar drawn under it stays readable. */
    @JvmStatic
    fun setPaddingSmart(context: Context, view: View) {
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        val height = if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
        // The bar height is added to the current top padding, so every call adds it again.
        view.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
    }
}
