/*
 * Sets up a screen's toolbar. Both overloads end in the String one, so a resource title is read
 * once and then handled exactly like a literal title.
 */
package com.norbelia.total.utils

import android.app.Activity
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.norbelia.total.R

/** A screen's own toolbar: its action bar (so that its options menu shows there), its title, and a back arrow that closes the screen. */
object ToolbarUtils {
    @JvmStatic
    fun setToobar(@StringRes title: Int, toolbar: Toolbar, activity: Activity) {
        setToobar(activity.getString(title), toolbar, activity)
    }

    @JvmStatic
    fun setToobar(title: String?, toolbar: Toolbar, activity: Activity) {
        toolbar.title = title
        toolbar.setNavigationIcon(R.drawable.icon_back_black)
        // After the title and the arrow, which the action bar then keeps; before the click, which it replaces.
        (activity as? AppCompatActivity)?.setSupportActionBar(toolbar)
        // Set last so this listener is the one left on the arrow. A non-AppCompat activity skips
        // the action bar step but still gets the title, the arrow and this click.
        toolbar.setNavigationOnClickListener { activity.finish() }
    }
}
