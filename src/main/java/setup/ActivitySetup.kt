/*
 * One shared, lazily made instance checks the activity's current theme and swaps the style only
 * when that theme lacks AppCompat's windowActionBar.
 */
package setup

import android.app.Activity
import android.util.TypedValue
import com.norbelia.total.R

/**
 * Prepares every AGBaseActivity before its super.onCreate builds the window: a screen started
 * without an AppCompat theme (no windowActionBar attribute) gets the app's AGNoBarTheme, so the
 * AppCompat delegate can start.
 */
class ActivitySetup private constructor() {

    fun prepare(activity: Activity) {
        val value = TypedValue()
        // resolveAttribute is false only when no theme in the chain defines the attribute; a theme
        // defining it, even as false, is kept.
        if (!activity.theme.resolveAttribute(androidx.appcompat.R.attr.windowActionBar, value, true)) {
            activity.setTheme(R.style.AGNoBarTheme)
        }
    }

    companion object {
        @JvmStatic
        val instance: ActivitySetup by lazy { ActivitySetup() }
    }
}
