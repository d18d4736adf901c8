/*
 * Builds a Material colour scheme from the given ColorTheme's primary colour and applies it to the
 * content. darkTheme, which defaults to the system setting, chooses the dark or the light scheme.
 */
package com.norbelia.total.ui.compose.components

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.ColorTheme

/**
 * Material theme of a picked colour theme: its primary colour on white, or on dark surfaces in
 * dark mode.
 */
@Composable
fun AppTheme(
    colorTheme: ColorTheme,
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    val primary = colorTheme.primary
    // The dark branch sets no background or surface, so those keep darkColorScheme's dark
    // defaults, while the light branch forces both to white.
    val colorScheme = if (darkTheme) {
        darkColorScheme(primary = primary, onPrimary = Color.White, secondary = primary)
    } else {
        lightColorScheme(
            primary = primary,
            onPrimary = Color.White,
            secondary = primary,
            onSecondary = Color.White,
            background = Color.White,
            surface = Color.White
        )
    }
    MaterialTheme(colorScheme = colorScheme, content = content)
}
