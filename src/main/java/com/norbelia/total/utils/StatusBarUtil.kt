/*
 * Sets the status bar colour and whether its icons are drawn dark, and can make a screen's root
 * view leave room for the bar. white pairs a white bar with dark icons; colorMain pairs the main
 * colour with light icons.
 */
package com.norbelia.total.utils

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import com.norbelia.total.R

/**
 * 状态栏颜色与文字颜色
 */
object StatusBarUtil {

    /**
     * Colours the status bar with colorRes; dark = dark (black) status bar text and icons.
     */
    fun initStatusBar(activity: Activity, dark: Boolean, colorRes: Int) {
        activity.window.statusBarColor = ContextCompat.getColor(activity, colorRes)
        setStatusBarDarkTheme(activity, dark)
    }

    fun setStatusBarDarkTheme(activity: Activity, dark: Boolean) {
        // isAppearanceLightStatusBars = true means a light bar, which gets dark icons and text.
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            .isAppearanceLightStatusBars = dark
    }

    /**
     * The content view's first child keeps clear of the status bar.
     */
    fun setRootViewFitsSystemWindows(activity: Activity) {
        // No content view, or a content view with no child, leaves the screen unchanged.
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val root: View? = content.getChildAt(0)
        root?.fitsSystemWindows = true
    }

    fun white(activity: Activity) {
        initStatusBar(activity, true, android.R.color.white)
    }

    fun colorMain(activity: Activity) {
        initStatusBar(activity, false, R.color.color_main)
    }
}
