/*
 * Applies colour and icon shade to the window of the Activity behind the composition's context.
 * The work sits in SideEffect, so it reruns after every successful recomposition with the latest
 * arguments.
 */
package statusbar

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/**
 * Colours the status bar of the hosting activity after each composition; dark icons on light
 * colours unless told otherwise.
 */
@Composable
fun SetStatusBarColor(color: Color, darkIcons: Boolean = color.luminance() > 0.5f) {
    val view = LocalView.current
    // Previews in edit mode have no activity window to change.
    if (view.isInEditMode) {
        return
    }
    SideEffect {
        val activity = view.context.findActivity() ?: return@SideEffect
        val window = activity.window
        window.statusBarColor = color.toArgb()
        // True gives dark icons, as the default picks for colours with luminance above 0.5, such
        // as white.
        WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = darkIcons
    }
}

/**
 * Walks the ContextWrapper chain, since a view's context may wrap the activity; returns null once
 * a non-wrapper base is reached.
 */
private fun Context.findActivity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}
