/*
 * Withdraw form drawn inside CardModify from AGWithdrawViewModel state, at 1000 points per yuan.
 * It reads the point total and the Alipay method's min_amount, max_amount and withdrawal_fee, each
 * with a fallback when the method is absent. Below the minimum in points, only a notice shows.
 * Otherwise the form shows the cap line, an all link, a clamped amount field, the points preview
 * and the submit button. The button opens AGDialogUtils.withDrawDialog; the lambda passed to it
 * calls viewModel.withdraw, whose callback opens the withdraw history.
 */
package com.norbelia.total.activity.integral.withdraw

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norbelia.total.R
import com.norbelia.total.dialog.AGDialogUtils
import com.norbelia.total.ui.SizeBox
import com.norbelia.total.ui.compose.AGText33
import com.norbelia.total.ui.compose.AGTextLink
import com.norbelia.total.utils.AGPageUtils
import com.norbelia.total.viewmodel.AGWithdrawViewModel
import kotlin.math.min

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WithDrawApply(viewModel: AGWithdrawViewModel) {
    // Point total; it is compared with minLimitIntegral and divided by 1000 for whole yuan, so
    // 2999 gives 2.
    val integral = viewModel.mIntegralTotal.value
    // With no method loaded, the minimum and maximum both fall back to 1 yuan and the fee to 1.
    val minLimit = viewModel.alipayWithDrawMethod.value?.min_amount ?: 1
    // Minimum in points: a min_amount of 2 gives 2000.
    val minLimitIntegral = (viewModel.alipayWithDrawMethod.value?.min_amount ?: 1) * 1000
    val maxLimit = viewModel.alipayWithDrawMethod.value?.max_amount ?: 1
    // Used later for the dialog and for the cast to AppCompatActivity.
    val context = LocalContext.current
    // remember keeps the typed amount across recompositions. The field starts at minLimit with the
    // cursor placed after the last digit.
    val currentPrice = remember {
        // remember has no key, so the starting text is set once from the first minLimit; later
        // changes to the method do not reset it.
        mutableStateOf(TextFieldValue(minLimit.toString(), TextRange(minLimit.toString().length)))
    }

    // Everything below is the card's ColumnScope content, laid out from top to bottom.
    CardModify({
        AGText33(R.string.withdraw, TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold),
            Modifier.padding(vertical = 8.dp))

        // 积分数量
        SizeBox(10)

        AGText33(
            stringResource(R.string.integral_current).format(integral),
            TextStyle(fontSize = 14.sp),
            Modifier.padding(vertical = 8.dp)
        )

        SizeBox(10)

        // For example, with a min_amount of 2, 1500 points show only this notice, with no field or
        // button.
        if(integral < minLimitIntegral){
            AGText33(
                stringResource(R.string.no_enough_integral).format(minLimitIntegral),
                TextStyle(fontSize = 14.sp),
                Modifier.padding(vertical = 8.dp)
            )
        }else if(integral > 0){
            // The cap line and the all link share one row, centred vertically.
            Row(verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth()
            ){
                // The cap is whole yuan at 1000 points each, limited by maxLimit. For example,
                // 5500 points with maxLimit 3 gives min(5, 3) = 3.
                AGText33(
                    stringResource(R.string.withdraw_max_current).format(
                        min( (integral / 1000).toInt(),maxLimit).toString()),
                    TextStyle(fontSize = 14.sp),
                    Modifier.padding(vertical = 8.dp)
                )
                AGTextLink(
                    stringResource(R.string.withdraw_all).format(minLimit),
                    TextStyle(fontSize = 14.sp),
                    {
                        // Fills the field with the same cap shown above, placing the cursor at the
                        // end of the text.
                        currentPrice.value = TextFieldValue(min( (integral / 1000).toInt(),maxLimit).toString(),
                            selection = TextRange(min( (integral / 1000).toInt(),maxLimit).toString().length))
                    },
                    Modifier.padding(vertical = 8.dp)
                )
            }
            SizeBox(10)
            // The value and cursor come only from currentPrice, so onValueChange decides what text
            // the field keeps.
            TextField(
                value = currentPrice.value,
                onValueChange = {
                    val inputValue = it.text.toIntOrNull() ?: run {
                        // Empty or non-numeric input clears the field instead of keeping stale
                        // text. A cleared field parses to 0, which disables the button.
                        currentPrice.value = TextFieldValue("", TextRange(0))
                        return@TextField
                    }
                    val newValue = inputValue.coerceIn(minLimit,min(maxLimit, (integral / 1000).toInt()))
                    currentPrice.value =
                        TextFieldValue(newValue.toString(), TextRange(newValue.toString().length))
                },
                modifier = Modifier.fillMaxWidth(), label = {
                    Text(stringResource(R.string.yuan_cnn))
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                ),
            )
            SizeBox(5)
            // Points shown for the amount are yuan × 1000 / withdrawal_fee, truncated. For
            // example, 5 yuan with a fee of 1.25 gives 5000 / 1.25 = 4000. The dialog below
            // repeats this formula, so both must stay in step.
            val beforeFee = ((currentPrice.value.text.toIntOrNull() ?: 0) * 1000 / (viewModel.alipayWithDrawMethod.value?.withdrawal_fee ?: 1f)).toInt()

            // Reads the field's current text, so clearing the field shows 0 points.
            AGText33(
                stringResource(R.string.amount_of_points).format(beforeFee.toString()),
                TextStyle(fontSize = 14.sp),
                Modifier.padding(vertical = 8.dp)
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The button is enabled only for a positive parsed amount.
            val price = currentPrice.value.text.toFloatOrNull() ?: 0f
            // The dialog gets price and the points for it, computed as in the preview; the lambda
            // after them is what starts the withdrawal.
            Button(
                modifier = Modifier.fillMaxWidth(),
                enabled = price > 0f,
                onClick = {
                    AGDialogUtils.withDrawDialog(context,
                        (price * 1000 / (viewModel.alipayWithDrawMethod.value?.withdrawal_fee ?: 1f)).toInt(),
                        price
                    ) {
                        // The cast requires the hosting context to be an AppCompatActivity; any
                        // other context throws ClassCastException.
                        viewModel.withdraw(context as AppCompatActivity, price) {
                            // Opens the withdraw history with the same context used for the
                            // withdrawal.
                            AGPageUtils.enterWithDrawHistory(context)
                        }
                    }
                }
            ) {
                Text(stringResource(R.string.withdraw),
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    style = MaterialTheme.typography.titleMedium,
                )
            }
        }
    })
}
