package com.norbelia.total.bean

/**
 * A withdraw channel (e.g. "支付宝"): amounts in yuan; withdrawal_fee is the share of points kept
 * (points = yuan * 1000 / withdrawal_fee).
 */
data class WithDrawMethod(
    val id: Int = 0,
    val method_name: String = "",
    val withdrawal_fee: Float = 1f,
    val min_amount: Int = 1,
    val max_amount: Int = 1,
    val tips: String? = null
)
