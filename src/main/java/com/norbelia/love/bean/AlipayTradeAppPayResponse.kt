/*
 * Carries one app payment response as plain strings (total_amount and timestamp included), so any
 * number or time parsing happens wherever the values are used.
 */
package com.norbelia.love.bean

data class AlipayTradeAppPayResponse(
    val app_id: String,
    val auth_app_id: String,
    val charset: String,
    val code: String,
    val msg: String,
    val out_trade_no: String,
    val seller_id: String,
    val timestamp: String,
    val total_amount: String,
    val trade_no: String
)
