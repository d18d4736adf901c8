/*
 * Holds one shared composable lambda that draws the filled back-arrow icon with no content
 * description, so callers reuse a single instance.
 */
package com.norbelia.total.ui.compose

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

object ComposableSingletonsAGBackKt {
    // Back arrow icon shown by AGBack
    internal val backArrowIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.ArrowBack, contentDescription = null)
    }
}
