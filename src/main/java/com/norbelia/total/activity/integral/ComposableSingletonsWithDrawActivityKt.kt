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
import d0.a_2
import e0.f_2

// Cached composable lambdas for the withdraw screen: title, two icons and the loading list item.
internal object `ComposableSingletons$WithDrawActivityKt` {

    /**
     * The text is looked up through stringResource during composition, so the title follows the
     * current locale.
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
        // A null description marks the icon as decorative for accessibility.
        Icon(
            imageVector = e0.a_2.a(a_2.a_3.a), contentDescription = null
        )
    })

    internal val lambda_3: Function2<Composer, Int, Any?> = composableLambdaInstance(-647941017, false, @Composable {
        Icon(
            imageVector = f_2
                .a(a_2.a_3.a), contentDescription = null
        )
    })

    /**
     * The first parameter is typed Any? so this fits lazy-list item content. The LazyItemScope
     * argument is ignored, and the item only shows the full loading view.
     */
    internal val lambda_4: Function3<Any?, Composer, Int, Any?> = composableLambdaInstance(731432478, false, @Composable { _: LazyItemScope ->
        BuildFullLoading()
    })
}
