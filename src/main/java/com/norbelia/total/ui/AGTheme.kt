/*
 * Wraps content in MaterialTheme with a light scheme built from the shared colour constants.
 */
package com.norbelia.total.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * The library's light Material theme: AG_COLOR_MAIN as primary on white.
 */
@Composable
fun AGTheme(content: @Composable () -> Unit) {
    // Slots not set here, such as secondary, keep lightColorScheme's defaults.
    MaterialTheme(
        colorScheme = lightColorScheme(
            primary = AG_COLOR_MAIN,
            onPrimary = COLOR_WHITE,
            background = COLOR_WHITE,
            surface = COLOR_WHITE
        ),
        content = content
    )
}
