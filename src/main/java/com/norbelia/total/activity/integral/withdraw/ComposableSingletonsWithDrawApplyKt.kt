/*
 * Holds two fixed composable lambdas for the withdraw-apply screen. lambda_1 shows the amount
 * prompt and lambda_2 shows the withdraw label. Both use 20sp bold text with 8dp vertical padding,
 * so they line up in height.
 */
package com.norbelia.total.activity.integral.withdraw

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norbelia.total.R
import com.norbelia.total.ui.compose.AGText99
import com.norbelia.total.ui.compose.AGTextWhite

internal object ComposableSingletonsWithDrawApplyKt {
    internal val lambda_1: @Composable () -> Unit = {
        AGText99(
            R.string.please_input_amount,
            TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold),
            Modifier.padding(vertical = 8.dp)
        )
    }

    /**
     * The RowScope receiver lets this lambda fill a Row-scoped content slot.
     */
    internal val lambda_2: @Composable RowScope.() -> Unit = {
        AGTextWhite(
            R.string.withdraw,
            TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold),
            Modifier.padding(vertical = 8.dp)
        )
    }
}
