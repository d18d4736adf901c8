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

    suspend fun getAllGoods(order: Int, pageNow: Int): NetDataResponse<List<Goods>> {
        return myAPi.getAllGoods(order, pageNow)
    }

    suspend fun queryGoodsDetail(productCode: Long): NetDataResponse<GoodsList> {
        return myAPi.queryGoodsDetail(productCode)
    }

    suspend fun commitOrder(
        userId: String,
        authToken: String,
        status: Int,
        goodsNumber: Long,
        goodsId: Long,
        goodsOrderId: Int,
        goodsName: String,
        orderId: String,
        goodsImgPath: String,
        price: Long,
        goodsReceivingName: String,
        reMobile: String,
        goodsAddress: String,
        wechat: String,
        remarks: String,
        goodsAmount: Long
    ): NetResponse {
        // Forwarded by position: several neighbours share a type (Long, String), so a swapped
        // argument still compiles.
        return myAPi.commitOrder(
            userId, authToken, status, goodsNumber, goodsId, goodsOrderId, goodsName,
            orderId, goodsImgPath, price, goodsReceivingName, reMobile, goodsAddress,
            wechat, remarks, goodsAmount
        )
    }

    suspend fun getAllOrder(getAllOrderMap: Map<String, Any?>): NetDataResponse<List<GoodsOrder>> {
        // The map is passed whole as the request parameters; null values are allowed.
        return myAPi.getAllOrder(getAllOrderMap)
    }

    suspend fun getOrderInfo(orderId: Long): NetDataResponse<GoodsOrder> {
        return myAPi.getOrderInfo(orderId)
    }

    suspend fun confirmOrder(orderId:Long,state:String): NetResponse {
        return myAPi.confirmOrder(orderId, state)
    }
}
