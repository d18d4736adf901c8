/*
 * Shows a screen where the user spends accumulated points on membership periods. The activity
 * builds its Compose UI once in onCreate and asks the view model to reload on every onResume. The
 * screen reads the view model's point total, VIP info and admin prices while composing. The admin
 * prices become four option cards, and tapping a card opens either a not-enough-points dialog or a
 * confirmation dialog. That dialog's confirm action calls the view model's exchange with the
 * option's level, and permanent members see a message instead of the cards.
 */
package com.norbelia.total.activity.integral

import android.content.Context
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Arrangement
import com.norbelia.total.R
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.bean.AdminParams
import com.norbelia.total.bean.ExchangeVip
import com.norbelia.total.bean.VIPInfo
import com.norbelia.total.dialog.AGDialogUtils
import com.norbelia.total.ui.COLOR_333333
import com.norbelia.total.ui.COLOR_666666
import com.norbelia.total.ui.COLOR_E6E6E6
import com.norbelia.total.ui.COLOR_FF9D27
import com.norbelia.total.ui.COLOR_WHITE
import com.norbelia.total.utils.AGPageUtils
import com.norbelia.total.utils.StatusBarUtil
import com.norbelia.total.utils.click.FastClickUtils
import com.norbelia.total.viewmodel.AGExchangeVipModel
import dagger.hilt.android.AndroidEntryPoint

// 兑换VIP界面
@AndroidEntryPoint
class ExchangeVipActivity : Hilt_ExchangeVipActivity() {
    /**
     * Scoped to this activity by viewModels(), so it outlives configuration changes. Its
     * mIntegralTotal, mVipInfo and mAdminParams values drive what the screen composes.
     */
    val viewModel: AGExchangeVipModel by viewModels()

    /**
     * Draws one full-width option button. The button is orange when the option's cost is at most
     * currentIntegral and grey otherwise, so an integral of 3000 with 2500 points shows grey. It
     * stays clickable either way, which leaves the onClick passed in to handle a shortfall.
     */
    @Composable
    fun MembershipOptionCard(
        optionText: ExchangeVip,
        onClick: (ExchangeVip) -> Unit,
        currentIntegral: Long
    ) {
        Button(
            onClick = { onClick(optionText) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                if (optionText.integral <= currentIntegral) COLOR_FF9D27 else COLOR_E6E6E6,
                contentColor = COLOR_WHITE
            )
        ) {
            // The label is the option's string resource, two spaces, then the cost and the points
            // unit in parentheses.
            Text(
                text = "${stringResource(optionText.text)}  (${optionText.integral}${stringResource(R.string.integral)})",
                color = COLOR_WHITE,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun PointsRedemptionScreen() {
        val context = LocalContext.current
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(COLOR_WHITE),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // White bar with a dark title, the back icon and the VIP icon.
            TopAppBar(
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = COLOR_WHITE,
                    titleContentColor = COLOR_333333,
                ),
                title = { Text(text = stringResource(R.string.integral_exchange_member)) },
                navigationIcon = {
                    IconButton(onClick = { finish() }) {
                        Image(
                            painter = painterResource(id = R.drawable.icon_back_black),
                            contentDescription = "Back",
                            colorFilter = ColorFilter.tint(COLOR_333333)
                        )
                    }
                },
                actions = {
                    IconButton(onClick = { AGPageUtils.openVip(this@ExchangeVipActivity) }) {
                        Image(
                            painter = painterResource(id = R.drawable.vip),
                            contentDescription = "Vip",
                        )
                    }
                }
            )

            Spacer(modifier = Modifier.height(32.dp))

            // The total is formatted into integral_current's placeholder through toString(), so a
            // Long of 2500 shows as "2500" with no grouping.
            val integralTotal = viewModel.mIntegralTotal.value
            Text(
                text = java.lang.String.format(
                    stringResource(R.string.integral_current),
                    integralTotal.toString()
                ),
                modifier = Modifier.fillMaxWidth()
                    .padding(start = 20.dp),
                color = COLOR_666666,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )

            Spacer(modifier = Modifier.height(5.dp))

            val vipInfo = viewModel.mVipInfo.value
            // The VIP message line is drawn only once VIP info is non-null.
            vipInfo?.apply {
                Text(
                    text = vip_msg,
                    modifier = Modifier.fillMaxWidth()
                        .padding(start = 20.dp),
                    color = COLOR_666666,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
            }


            // Only an explicit false enters this branch, and only an explicit true the permanent
            // member's message: until the VIP info is in (or when it failed) neither shows.
            if (vipInfo?.permanent_vip == false) {
                // Among non-permanent users, only those with vip_status set also see the exchange
                // tip above the options.
                if (vipInfo.vip_status) {
                    Text(
                        text = stringResource(R.string.vip_exchange_tips),
                        modifier = Modifier.fillMaxWidth()
                            .padding(start = 20.dp, top = 20.dp),
                        color = COLOR_666666,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
                Spacer(modifier = Modifier.height(24.dp))

                // No option cards are drawn until the admin prices have loaded, even when the VIP
                // info is already present.
                viewModel.mAdminParams.value?.apply {
                    // Each price is multiplied by 1000 and truncated to a Long to get its point
                    // cost, so a month_price_1 of 2.5 costs 2500 points. The level values 1 to 4
                    // are what integralExchangeVip receives to pick the period.
                    val membershipOptions = listOf(
                        ExchangeVip(
                            R.string.excange_1_membership,
                            (this.month_price_1 * 1000.0).toLong(),
                            level = 1
                        ), ExchangeVip(
                            R.string.excange_2_membership,
                            (this.month_price_3 * 1000.0).toLong(),
                            level = 2
                        ), ExchangeVip(
                            R.string.excange_3_membership,
                            (this.month_price_12 * 1000.0).toLong(),
                            level = 3
                        ), ExchangeVip(
                            R.string.excange_4_membership,
                            (this.permanent_price * 1000.0).toLong(),
                            level = 4
                        )
                    )
                    for (vip in membershipOptions) {
                        // The total is captured when the card is composed, and the click check
                        // below compares against this captured value rather than re-reading the
                        // view model.
                        val totalIntegral = viewModel.mIntegralTotal.value
                        MembershipOptionCard(
                            optionText = vip,
                            onClick = { item ->

                                if (vip.integral > totalIntegral) {
                                    // With too few points, this dialog shows the required amount,
                                    // and the early return skips the confirmation dialog entirely.
                                    AGDialogUtils.showIntegralNotEnoughDialog(
                                        context,
                                        point = vip.integral
                                    )
                                    return@MembershipOptionCard
                                }

                                val text = context.resources.getString(vip.text)
                                AGDialogUtils.showIntegralExchangeVip(
                                    context,
                                    integral = vip.integral,
                                    goodsName = text,
                                    onConfirm = {
                                        if (FastClickUtils.INSTANCE.validClick()) {
                                            // validClick drops rapid repeat confirmations so one
                                            // choice is not submitted twice. The cast requires the
                                            // composition's context to be an AGBaseActivity and
                                            // would throw ClassCastException otherwise.
                                            viewModel.integralExchangeVip(
                                                context as AGBaseActivity,
                                                vip.level
                                            )
                                        }
                                    })
                            }, totalIntegral
                        )
                        // Each card is followed by 8dp of space, including the last one.
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                }

            } else if (vipInfo?.permanent_vip == true) {
                // Shown only for an explicit permanent_vip of true, in place of the exchange
                // options.
                Text(
                    text = stringResource(R.string.you_are_already_a_permanent_member),
                    modifier = Modifier.fillMaxWidth()
                        .padding(start = 20.dp, top = 20.dp),
                    color = COLOR_333333,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Bold
                )

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content lambda is the composition root, so StatusBarUtil.white runs again whenever
        // this lambda recomposes, not just once.
        setContent {
            StatusBarUtil.white(this)
            PointsRedemptionScreen()
        }
    }

    override fun onResume() {
        super.onResume()
        // The data is loaded here rather than in onCreate, so the first fetch happens on the first
        // resume. Coming back from the VIP page or another screen reloads the points and status as
        // well.
        viewModel.refresh(this)
    }
}
