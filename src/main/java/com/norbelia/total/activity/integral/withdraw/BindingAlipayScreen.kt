/*
 * Renders a card form in which the user types an Alipay account and a name, then passes both to
 * the caller's callback when submit is tapped. Each field's text lives in its own remembered
 * Compose state variable, which the matching TextField both reads and rewrites. The button reads
 * both variables at click time, so the callback gets exactly what is on screen, empty strings
 * included, since nothing here checks the input.
 */
package com.norbelia.total.activity.integral.withdraw

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norbelia.total.R
import com.norbelia.total.ui.COLOR_WITHDRAW_55C27D
import com.norbelia.total.ui.compose.AGText33

/**
 * 绑定支付宝
 */
@Composable
fun BindingAlipayScreen( onBindingClicked: (String, String) -> Unit) {

    // remember keeps the typed text across recompositions. Without it, every recomposition would
    // reset the field to the empty string.
    var account by remember {
        mutableStateOf("")
    }

    var name by remember {
        mutableStateOf("")
    }

    CardModify {

        AGText33(
            R.string.bind_alipay,
            style = TextStyle(
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            ),
            modifier = Modifier.padding(bottom = 16.dp)
        )

        // The field is controlled. It shows only what account holds, so onValueChange must write
        // the new text back, or typing would have no visible effect.
        TextField(
            value = account,
            onValueChange = {
                account = it
            },
            modifier = Modifier.fillMaxWidth(),
            label = {
                Text(text = stringResource(R.string.alipay_account))
            }
        )

        TextField(
            value = name,
            onValueChange = {
                name = it
            },
            modifier = Modifier.fillMaxWidth(),
            label = {
                Text(text = stringResource(R.string.alipay_name))
            }
        )

        // The lambda reads account and name when the click happens, not when the button is
        // composed, so the callback always gets the latest edits.
        Button(
            onClick = {
                onBindingClicked.invoke(account, name)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = COLOR_WITHDRAW_55C27D
            )
        ) {
            AGText33(text = stringResource(R.string.submit))

        }


    }
}
