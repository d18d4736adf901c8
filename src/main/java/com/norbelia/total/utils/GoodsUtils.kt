/*
 * Turns a price and a count into a Long scaled by 1000, adding platform_fee percent when
 * draw_square is 1: a price of 2.5, a count of 2 and a fee of 10 give 5500.
 */
package com.norbelia.total.utils

import com.norbelia.total.bean.Goods

object GoodsUtils {

    private const val TAG = "GoodsUtils"


    fun getRealPrice(price: Float, data: Goods, number: Int = 1): Long {

        var realPrice: Long

        if (data.draw_square == 1) {
            realPrice = ((price * number * 1000 * (data.platform_fee + 100)).toLong() / 100)

        } else {

            realPrice = (price * number * 1000).toLong()
        }

        return realPrice

    }
}
