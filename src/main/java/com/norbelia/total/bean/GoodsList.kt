package com.norbelia.total.bean

import java.io.Serializable

/**
 * Gift detail (goods/app/queryAppInfo): the gift and its variants. main.id 0 means the gift is gone.
 */
data class GoodsList(
    val main: Goods = Goods(),
    val sub: List<SubGoods> = emptyList()
) : Serializable
