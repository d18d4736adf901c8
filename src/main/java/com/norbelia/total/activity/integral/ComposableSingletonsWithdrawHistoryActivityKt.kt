/*
 * Provides two reusable content blocks: a bold 24sp title and a back arrow. Both are
 * Function2<Composer, Int, Any?> values created once through composableLambdaInstance, so callers
 * get the same instance on every composition. Neither block captures outside state.
 */
package com.norbelia.total.activity.integral

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.norbelia.total.R
import com.norbelia.total.ui.COLOR_333333
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack

// Cached composable lambdas for the withdraw history screen: title and back icon.
internal object ComposableSingletonsWithdrawHistoryActivityKt {

    /**
     * The title text is read from resources each time this block composes. Its 24sp bold styling
     * matches the withdraw screen's title.
     */
    internal val lambda_1: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            1730981977, false, @Composable {
                Text(
                    text = stringResource(R.string.withdraw_hsitory),
                    color = COLOR_333333, fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        )

    /**
     * This icon has the same content as the withdraw screen's back icon, but it is a separate
     * instance with its own key.
     */
    internal val lambda_2: Function2<Composer, Int, Any?> = composableLambdaInstance(1496553080, false, @Composable {
        Icon(
            imageVector = Icons.Filled.ArrowBack, contentDescription = null
        )
    })
}
