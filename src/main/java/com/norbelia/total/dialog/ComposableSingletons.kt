/*
 * Holds three reusable composable lambdas for row-based buttons: an open-membership label, a
 * watch-ad label and a cancel label. They use the same string resources as the dialog's clickable
 * texts, but carry no click handling or background of their own.
 */
package com.norbelia.total.dialog

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norbelia.total.R
import com.norbelia.total.ui.AG_COLOR_MAIN
import com.norbelia.total.ui.COLOR_WHITE

/**
 * The RowScope receiver lets each lambda be passed where a Row-based button expects its content.
 */
internal val openVipButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.member_to_advertise),
        modifier = Modifier
            .padding(horizontal = 10.dp, vertical = 5.dp),
        color = AG_COLOR_MAIN,
        fontSize = 18.sp,
    )
}

internal val lookAdButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.look_ad),
        modifier = Modifier
            .padding(horizontal = 10.dp, vertical = 5.dp),
        color = AG_COLOR_MAIN,
        fontSize = 18.sp,
    )
}

/**
 * Unlike the other two, this label has no padding and is drawn in white, so it is readable only on
 * a dark or coloured background.
 */
internal val cancelButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.ui_cancel),
        color = COLOR_WHITE,
        fontSize = 12.sp,
    )
}
