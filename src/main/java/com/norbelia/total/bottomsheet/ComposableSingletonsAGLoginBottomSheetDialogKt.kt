/*
 * Keeps the login sheet's fixed composable slot lambdas in one object, so each is built once and
 * can be passed wherever a text slot is expected. The phone field and the verification-code field
 * each show one string as both label and placeholder.
 */
package com.norbelia.total.bottomsheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.norbelia.total.R
import com.norbelia.total.ui.COLOR_WHITE

object ComposableSingletonsAGLoginBottomSheetDialogKt {
    internal val phoneLabel: @Composable () -> Unit =
        { Text(text = stringResource(R.string.please_input_your_phone)) }

    internal val phonePlaceholder: @Composable () -> Unit =
        { Text(text = stringResource(R.string.please_input_your_phone)) }

    internal val codeLabel: @Composable () -> Unit =
        { Text(text = stringResource(R.string.please_input_verity_code)) }

    internal val codePlaceholder: @Composable () -> Unit =
        { Text(text = stringResource(R.string.please_input_verity_code)) }

    /**
     * Takes a RowScope receiver so it fits a Row-scoped slot such as a Button's content, drawing
     * white 18sp text.
     */
    internal val loginButtonText: @Composable RowScope.() -> Unit =
        {
            Text(
                stringResource(R.string.login),
                color = COLOR_WHITE,
                fontSize = 18.sp
            )
        }
}
