/*
 * Composable placeholder that fills the available width and centers a 100 dp drawable icon in it.
 * By default the tint is the ambient LocalContentColor, so the icon matches surrounding content
 * unless a color is passed.
 */
package com.norbelia.total.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.norbelia.total.R

@Composable
fun AGEmpty(
    tint: Color = LocalContentColor.current
) {
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {

        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it.
        Icon(
            painterResource(R.drawable.empty),
            contentDescription = null,
            modifier = Modifier
                .size(100.dp),
            tint = tint
        )
    }

}
