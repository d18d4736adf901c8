/*
 * Composable wrapper that puts any column content inside a common card frame built from shared
 * constants.
 */
package com.norbelia.total.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norbelia.total.ui.COLOR_WHITE

/**
 * White full-width card with rounded corners that lays its content out in a padded column; the
 * building block of the withdraw screens.
 */
@Composable
fun CardModify(content: @Composable ColumnScope.() -> Unit) {
    // The outer padding is 16 dp at the sides and 8 dp above and below, so stacked cards sit 16 dp
    // apart and clear of the screen edges.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = COLOR_WHITE),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        // The caller's lambda runs as the Column's content, so it gets ColumnScope and stacks its
        // children vertically inside 16 dp of inner padding.
        Column(modifier = Modifier.padding(16.dp), content = content)
    }
}
