package com.norbelia.total.utils

import android.app.Activity
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import com.norbelia.total.R

/** A screen's own toolbar: its title, and a back arrow that closes the screen. */
object ToolbarUtils {
    @JvmStatic
    fun setToobar(@StringRes title: Int, toolbar: Toolbar, activity: Activity) {
        setToobar(activity.getString(title), toolbar, activity)
    }

    @JvmStatic
    fun setToobar(title: String?, toolbar: Toolbar, activity: Activity) {
        toolbar.title = title
        toolbar.setNavigationIcon(R.drawable.icon_back_black)
        toolbar.setNavigationOnClickListener { activity.finish() }
    }
}
