package com.norbelia.total.bean

import java.io.Serializable

/**
 * A gift in the points shop (goods/getAllApp). publicity_map holds '|'-separated picture keys;
 * lowest_price is in yuan; draw_square 1 adds platform_fee percent to the points price.
 */
data class Goods(
    val id: Long = 0,
    val name: String = "",
    val content: String? = null,
    val wechat: String? = null,
    val publicity_map: String = "",
    val lowest_price: Float = 0f,
    val buy_count: Int = 0,
    val draw_square: Int = 0,
    val platform_fee: Int = 0
) : Serializable
