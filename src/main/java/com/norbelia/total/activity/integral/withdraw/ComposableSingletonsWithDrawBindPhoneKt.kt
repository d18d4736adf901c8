/*
 * Holds one fixed Row-scoped lambda that shows the login label.
 */
package com.norbelia.total.activity.integral.withdraw

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.norbelia.total.R
import com.norbelia.total.ui.compose.AGTextWhite

internal object ComposableSingletonsWithDrawBindPhoneKt {
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        AGTextWhite(R.string.login)
    }
}
