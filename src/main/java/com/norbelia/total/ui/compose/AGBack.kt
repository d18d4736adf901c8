/*
 * Screen scaffold with a Material top app bar in the given color, holding a back arrow, an
 * optional leading icon and the title, above a column that hosts the caller's content. Tapping the
 * arrow finishes the hosting Activity. The body column is padded by the Scaffold's inner padding
 * plus 16 dp, stacks children from the top and centers them horizontally.
 */
package com.norbelia.total.ui.compose

import android.app.Activity
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.norbelia.total.ui.COLOR_WHITE

@Composable
fun AGBack(
    color: Color,
    modifier: Modifier = Modifier,
    title: Int,
    @DrawableRes
    icon: Int? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    // The context is read during composition so the back-arrow click can reach the screen. The
    // cast in that click requires this context to be an Activity, otherwise it throws
    // ClassCastException.
    val context = LocalContext.current
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // When no icon is given, the title alone starts the row.
                        if (icon != null) {
                            IconButton(onClick = { }) {
                                Icon(
                                    painter = painterResource(icon),
                                    contentDescription = null, tint = COLOR_WHITE
                                )
                            }
                        }
                        AGTextWhite(text = title)

                    }
                },
                navigationIcon = {

                    IconButton(onClick = {
                        (context as Activity).finish()
                    }) {

                        Icon(
                            imageVector = Icons.Default.ArrowBack,
                            contentDescription = "Menu Items", tint = COLOR_WHITE
                        )

                    }
                },
                backgroundColor = color,
                contentColor = Color.White,
                elevation = 12.dp
            )
        },
        content = { paddingValues ->
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(paddingValues)
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The content runs in ColumnScope, so callers can use weight and align on its
                // children. The caller's modifier comes first in the chain, ahead of fillMaxWidth
                // and both paddings. The Scaffold's paddingValues keep the content below the top
                // bar.
                content()
            }
        }
    )
}
