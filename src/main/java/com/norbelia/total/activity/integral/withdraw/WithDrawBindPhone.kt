/*
 * Shows one row inside CardModify: a label from R.string.login_and_withdraw, then a green button
 * labelled with R.string.bind_phone that calls the caller's onClick.
 */
package com.norbelia.total.activity.integral.withdraw

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norbelia.total.R
import com.norbelia.total.ui.COLOR_WITHDRAW_55C27D
import com.norbelia.total.ui.compose.AGText33

@Composable
fun WithDrawBindPhone(
    onClick: () -> Unit,
) {
    CardModify {
        // Start arrangement keeps the label and button packed together on the left. Vertical
        // centering lines the text up with the taller button.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            AGText33(text = R.string.login_and_withdraw)
            // No state is held here, so the caller decides what a tap does.
            Button(
                onClick = onClick, colors = ButtonDefaults.buttonColors(
                    backgroundColor = COLOR_WITHDRAW_55C27D
                )
            ) {
                Text(text = stringResource(id = R.string.bind_phone))
            }
        }
    }
}
