/*
 * Holds three fixed pieces of UI as object-level values, each built once through
 * composableLambdaInstance, so the same instance is reused on every composition rather than a new
 * lambda being made on each recomposition. Each value has the Function2<Composer, Int, Any?> shape
 * of a composable content block that takes no parameters. None of them captures outside state; the
 * text and the image are read from resources while composing.
 */
package com.norbelia.total.activity.integral

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.norbelia.total.R
import com.norbelia.total.ui.COLOR_333333
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack

// Cached composable lambdas for the exchange VIP screen: title, back icon and VIP image.
internal object ComposableSingletonsExchangeVipActivityKt {
    /**
     * The integer is the group key that composableLambdaInstance uses to identify this block to
     * the composer, and false marks the block as untracked, which fits a lambda that captures
     * nothing.
     */
    internal val lambda_1: Function2<Composer, Int, Any?> = composableLambdaInstance(
        940564044,
        false,
        @Composable {
            // The weight is set here but the font size is not, so the size comes from whatever
            // text style is in effect where the block is placed.
            Text(
                text = stringResource(R.string.integral_exchange_member),
                color = COLOR_333333,
                fontWeight = FontWeight.Normal,
                )
        }
    )
    internal val lambda_2: Function2<Composer, Int, Any?> = composableLambdaInstance(
        686116813,
        false,
        @Composable {
            // A null contentDescription makes accessibility services treat the arrow as
            // decorative.
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = null
            )
        }
    )
    internal val lambda_3: Function2<Composer, Int, Any?> =
        composableLambdaInstance(197515614, false, @Composable {
            // The image is drawn at a fixed 44dp square, whatever the mipmap's own size is.
            Image(
                painter = painterResource(id = R.mipmap.vip),
                contentDescription = null,
                modifier = Modifier.size(44.dp),
            )
        })
}
