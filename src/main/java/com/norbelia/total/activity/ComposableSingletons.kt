/*
 * Holds one composable lambda as a val inside nested objects, so only one instance exists. It
 * draws a full-width column on a white background, with content stacked from the top and centered
 * horizontally. The column shows a 50 dp gap and then one line of fixed text in dark gray.
 */
package com.norbelia.total.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norbelia.total.ui.COLOR_333333
import com.norbelia.total.ui.COLOR_WHITE

object ComposableSingletons {

    object AGDebugActivityKt {

        internal val lambda1: @Composable () -> Unit = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(COLOR_WHITE),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(50.dp))
                Text(text = "这是一个测试页面。。", color = COLOR_333333)

            }
        }
    }
}
