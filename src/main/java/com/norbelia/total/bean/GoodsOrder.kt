package com.norbelia.total.bean

import java.io.Serializable

/**
 * A gift order. status 1 to be shipped, 2 shipped (waiting for receipt), 3 completed.
 */
data class GoodsOrder(
    val id: Long = 0,
    val goods_id: Long = 0,
    val sub_goods_id: Long = 0,
    var status: Int = 0,
    val name: String = "",
    val sub_name: String = "",
    val pay_type: Int = 0,
    val deal_integral: Long = 0,
    val order_integral: Long = 0,
    val count: Int = 0,
    val out_trade_no: String = "",
    val goods_icon_key: String = "",
    val created_time: String = "",
    val transaction_time: String = "",
    val develivery_time: String = "",
    val receipt_name: String = "",
    val receipt_phone: String = "",
    val receipt_area: String = "",
    val receipt_address: String = "",
    val tracking_number: String = "",
    val courier_company: String = "",
    val courier_company_code: String = ""
) : Serializable
