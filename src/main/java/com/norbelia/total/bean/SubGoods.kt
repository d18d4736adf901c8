package com.norbelia.total.bean

import java.io.Serializable

/**
 * One variant of a gift: its price, stock and which picture of the gift shows it.
 */
data class SubGoods(
    val id: Long = 0,
    val name: String = "",
    val price: Float = 0f,
    val stock: Int = 0,
    val publicity_map_index: Int = 0
) : Serializable
