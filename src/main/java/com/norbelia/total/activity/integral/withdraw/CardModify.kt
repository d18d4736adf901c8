/*
 * Card wrapper for the withdraw screen: full width, white, rounded and slightly raised, with the
 * caller's content laid out in a padded Column.
 */
package com.norbelia.total.activity.integral.withdraw

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * 卡片容器：白底圆角卡片，内容按列排在 16dp 内边距里。
 */
@Composable
fun CardModify(content: @Composable ColumnScope.() -> Unit) {
    // The outer padding keeps the card 16dp from the screen edges and puts 16dp between two
    // stacked cards (8dp each).
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        // content runs in ColumnScope, so callers can use Column modifiers such as weight.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            content = content
        )
    }
}
