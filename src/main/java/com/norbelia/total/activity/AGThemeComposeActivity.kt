/*
 * In onCreate the activity sets Compose content that obtains a ThemeViewModel and wraps the screen
 * in AppTheme. Inside it draws ThemeGridContent, handing it that view model and the activity
 * itself.
 */
package com.norbelia.total.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.ui.compose.components.AppTheme
import theme.ThemeManager
import viewmodel.ThemeViewModel

/**
 * Activity whose Compose content is the theme grid, wrapped in AppTheme with the current theme.
 * Nothing in the app opens it; it is started by an intent.
 */
class AGThemeComposeActivity : AGBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // ThemeViewModel needs no injection, so the activity's default factory creates it.
            val themeViewModel: ThemeViewModel = viewModel()
            // The theme is read from ThemeManager's current value, so applying a theme recomposes.
            AppTheme(ThemeManager.currentTheme.value) {
                // A new ThemeGridContent is built each time this block recomposes; it keeps only
                // the two references, so nothing is lost.
                ThemeGridContent(themeViewModel, this@AGThemeComposeActivity).Content()
            }
        }
    }
}
