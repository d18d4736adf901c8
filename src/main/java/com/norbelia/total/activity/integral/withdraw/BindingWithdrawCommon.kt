/*
 * Shows read-only details for one WithDrawMethod inside a card: optional tips, the minimum and
 * maximum amounts, the rate and a rate description. Each line is built by filling a string
 * resource template with values derived from the method's fields. Nothing is kept in state, so the
 * text changes only when the caller passes a different method.
 */
package com.norbelia.total.activity.integral.withdraw

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norbelia.total.R
import com.norbelia.total.bean.WithDrawMethod
import com.norbelia.total.extension.DecimalExtensionKt.roundToTwoDecimalPlaces
import com.norbelia.total.ui.SizeBox
import com.norbelia.total.ui.compose.AGText33
import com.norbelia.total.ui.compose.AGText66
import com.norbelia.total.ui.compose.AGTextRed
import java.math.RoundingMode
import java.text.DecimalFormat

@Composable
fun BindingWithdrawCommon( method: WithDrawMethod) {
    CardModify {
        val decimalFormat = DecimalFormat("0.##")
        decimalFormat.roundingMode = RoundingMode.FLOOR

        //提示信息
        val tips = method.tips
        // A null or empty tips value adds no text at all, so no red line or its top padding
        // appears.
        if (tips != null && tips.isNotEmpty()) {
            AGTextRed(tips, modifier = Modifier.padding(top = 16.dp))
        }

        //最大可提现金额
        val maximumWithdrawal =
            stringResource(R.string.max_withdraw_money)
                .format(method.min_amount.toString(), method.max_amount.toString())

        // The template is filled positionally, with min_amount first and max_amount second.
        AGText33(maximumWithdrawal, modifier = Modifier.padding(top = 16.dp))

        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            //提现费率
            val withdrawFee =
                stringResource(R.string.withdraw_rate)
                    .format(roundToTwoDecimalPlaces(1 - method.withdrawal_fee))

            // The rate shown is one minus withdrawal_fee, passed through roundToTwoDecimalPlaces.
            // For example, a fee of 0.05 gives 0.95.
            AGText33(withdrawFee, modifier = Modifier.padding(top = 16.dp))

            SizeBox(dp = 15)

            // The second placeholder is min_amount * 1000 / withdrawal_fee, truncated toward zero
            // by toInt. For example, min 10 and fee 0.05 give 10000 / 0.05 = 200000.
            val withdrawFullDec =
                stringResource(R.string.withdraw_rate_desc)
                    .format(
                        method.min_amount.toString(),
                        (method.min_amount * 1000 / method.withdrawal_fee).toInt()
                            .toString()
                    )

            AGText66(text = withdrawFullDec, modifier = Modifier.padding(top = 16.dp))
        }
    }

}
