/*
 * Wraps AGGoodsApi for the goods and order flow: a paged goods list, goods detail by id,
 * committing an order, listing orders from a caller-built parameter map, fetching one order and
 * confirming it. Each method forwards its arguments unchanged and returns the API response; no
 * errors are caught here.
 */
package com.norbelia.total.repository

import androidx.annotation.Keep
import com.norbelia.total.bean.Goods
import com.norbelia.total.bean.GoodsList
import com.norbelia.total.bean.GoodsOrder
import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.bean.NetResponse
import com.norbelia.total.interfacee.net.AGGoodsApi

@Keep
class AGGoodsRepository(private val myAPi: AGGoodsApi) {

    suspend fun getAllGoods(page: Int, size: Int): NetDataResponse<List<Goods>> {
        return myAPi.getAllGoods(page, size)
    }

    suspend fun queryGoodsDetail(id: Long): NetDataResponse<GoodsList> {
        return myAPi.queryGoodsDetail(id)
    }

    suspend fun commitOrder(
        name: String,
        subName: String,
        payType: Int,
        dealIntegral: Long,
        orderIntegral: Long,
        count: Int,
        outTradeNo: String,
        createdTime: String,
        goodsIconKey: String,
        goodsId: Long,
        receiptName: String,
        receiptPhone: String,
        receiptArea: String,
        receiptAddress: String,
        deviceUniqueId: String,
        subGoodsId: Long
    ): NetResponse {
        // The sixteen arguments are passed by position, so adjacent parameters of the same type,
        // such as the String receipt fields, can be swapped without a compile error.
        return myAPi.commitOrder(
            name, subName, payType, dealIntegral, orderIntegral, count, outTradeNo,
            createdTime, goodsIconKey, goodsId, receiptName, receiptPhone, receiptArea,
            receiptAddress, deviceUniqueId, subGoodsId
        )
    }

    /**
     * The map's keys and values are sent as given; nothing is added or validated here.
     */
    suspend fun getAllOrder(getAllOrderMap: Map<String, Any?>): NetDataResponse<List<GoodsOrder>> {
        return myAPi.getAllOrder(getAllOrderMap)
    }

    suspend fun getOrderInfo(orderId: Long): NetDataResponse<GoodsOrder> {
        return myAPi.getOrderInfo(orderId)
    }

    suspend fun confirmOrder(orderId:Long,deviceUniqueId:String): NetResponse {
        return myAPi.confirmOrder(orderId, deviceUniqueId)
    }
}
