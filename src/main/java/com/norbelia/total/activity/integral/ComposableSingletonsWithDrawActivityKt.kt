/*
 * Supplies four reusable content blocks: a bold 24sp title, back and history icons, and a full
 * loading indicator. The first three share the Function2<Composer, Int, Any?> shape of a
 * composable that takes no parameters. The last is a Function3 whose extra first argument is the
 * LazyItemScope receiver, which is the shape of content for a single lazy-list item. Each block is
 * built once when the object initialises, and none of them reads or writes shared state.
 */
package com.norbelia.total.activity.integral

import androidx.compose.foundation.lazy.LazyItemScope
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
import com.norbelia.total.ui.compose.components.BuildFullLoading
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.History

// Cached composable lambdas for the withdraw screen: title, two icons and the loading list item.
internal object ComposableSingletonsWithDrawActivityKt {

    /**
     * Unlike the exchange screen's title, this title sets its size and weight explicitly as 24sp
     * bold.
     */
    internal val lambda_1: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            -2085772459, false, @Composable {
                Text(
                    text = stringResource(R.string.withdraw),
                    color = COLOR_333333, fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        )

    internal val lambda_2: Function2<Composer, Int, Any?> = composableLambdaInstance(1155024854, false, @Composable {
        Icon(
            imageVector = Icons.Filled.ArrowBack, contentDescription = null
        )
    })

    /**
     * Like the back arrow, the history icon has no content description.
     */
    internal val lambda_3: Function2<Composer, Int, Any?> = composableLambdaInstance(-647941017, false, @Composable {
        Icon(
            imageVector = Icons.Filled
                .History, contentDescription = null
        )
    })

    /**
     * The LazyItemScope argument is ignored. Declaring it lets this block fit the item-content
     * signature, whose first type parameter is widened to Any? here.
     */
    internal val lambda_4: Function3<Any?, Composer, Int, Any?> = composableLambdaInstance(731432478, false, @Composable { _: LazyItemScope ->
        BuildFullLoading()
    })
}
