/*
 * Holds fixed composable lambdas that show string resources for the Alipay binding screen. Each
 * lambda is created once and can be passed by reference as slot content.
 */
package com.norbelia.total.activity.integral.withdraw

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.norbelia.total.R
import com.norbelia.total.ui.compose.AGText66
import com.norbelia.total.ui.compose.AGTextWhite

internal object ComposableSingletonsBindingAlipayScreenKt {
    internal val lambda_1: @Composable () -> Unit = {
        AGText66(R.string.alipay_account)
    }

    internal val lambda_2: @Composable () -> Unit = {
        AGText66(R.string.alipay_name)
    }

    /**
     * The RowScope receiver lets this lambda fill a Row-scoped content slot.
     */
    internal val lambda_3: @Composable RowScope.() -> Unit = {
        AGTextWhite(R.string.bind)
    }
}
