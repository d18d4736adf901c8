/*
 * Holds the view model and activity for the theme screen. Content picks the status bar colour from
 * the dark-mode setting and ThemeManager, then fills a five-column LazyVerticalGrid by running a
 * GridBuilder inside its scope.
 */
package com.norbelia.total.activity

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import statusbar.SetStatusBarColor
import theme.ThemeColors
import theme.ThemeManager
import viewmodel.ThemeViewModel

/**
 * Body passed to AppTheme. It sets the status bar colour and then lays out the theme grid.
 */
internal class ThemeGridContent(
    val themeViewModel: ThemeViewModel,
    val activity: AGThemeComposeActivity
) {

    @Composable
    fun Content() {
        // The dark bar colour is used in dark mode, and the theme's primary colour otherwise.
        SetStatusBarColor(
            if (isSystemInDarkTheme()) ThemeColors.darkBarColor else ThemeManager.colorScheme.primary
        )
        // Five columns with 10 dp on both sides. The grid contents are built from the same view
        // model and activity this content holds.
        val grid = GridBuilder(themeViewModel, activity)
        // Each column gets a fifth of the width left after padding; for example, 360dp − 20dp
        // gives 68dp.
        LazyVerticalGrid(
            columns = GridCells.Fixed(5),
            modifier = Modifier.padding(horizontal = 10.dp)
        ) {
            // The builder runs with the grid scope as its argument, so its items are added to this
            // grid.
            grid.invoke(this)
        }
    }
}
