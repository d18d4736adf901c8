/*
 * Holds a payment result: an AlipayTradeAppPayResponse body together with its sign and sign_type
 * strings.
 */
package com.norbelia.love.bean

data class AliPayResult(
    val alipay_trade_app_pay_response: AlipayTradeAppPayResponse,
    val sign: String,
    val sign_type: String
)
