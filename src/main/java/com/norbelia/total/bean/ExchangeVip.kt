package com.norbelia.total.bean

import androidx.annotation.StringRes

/**
 * One points-for-VIP option: its label, price in points and the level sent to integralExchangeVip.
 */
data class ExchangeVip(
    @StringRes val text: Int,
    val integral: Long,
    val level: Int
)
