/*
 * Wraps the goods and order calls of the injected repository so that callers get results through
 * callbacks instead of return values. Each method passes a request lambda to launchNetRequest from
 * BaseNetViewModel. On success it unwraps the response's data. On failure it drops the first error
 * argument and forwards only the message. The methods hold no state of their own beyond the
 * repository.
 */
package com.norbelia.total.viewmodel

import com.norbelia.total.bean.Goods
import com.norbelia.total.bean.GoodsList
import com.norbelia.total.bean.GoodsOrder
import com.norbelia.total.repository.AGGoodsRepository
import com.norbelia.total.viewmodel.base.BaseNetViewModel

class AGGoodsViewModel(val mRepository: AGGoodsRepository) : BaseNetViewModel() {

    /**
     * 获取全部的商品
     */
    fun getAllGoods(
        page: Int, size: Int = 15, onSuccess: (MutableList<Goods>?) -> Unit,
        onError: (error: String?) -> Unit
    ) {
        launchNetRequest({
            mRepository.getAllGoods(page, size)
        }, {
            // The safe call keeps a missing payload as null, so onSuccess can receive null rather
            // than an empty list; otherwise the data is copied into a new mutable list.
            onSuccess(it.data?.toMutableList())
        }, { _, msg ->
            onError(msg)
        })
    }


    /**
     * 查询商品详情
     */
    fun queryGoodsDetail(
        id: Long,
        onSuccess: (GoodsList) -> Unit,
        onError: (error: String?) -> Unit
    ) {
        launchNetRequest({
            mRepository.queryGoodsDetail(id)
        }, {
            onSuccess(it.data)
        }, { _, msg ->
            onError(msg)
        })
    }

    /**
     * 获取全部订单
     */
    fun getAllOrder(
        data: MutableMap<String, Any>,
        onSuccess: (MutableList<GoodsOrder>?) -> Unit,
        onError: (error: String?) -> Unit
    ) {
        launchNetRequest({
            // The caller's map goes to the repository unchanged, so the filter and paging keys are
            // chosen entirely by the caller.
            mRepository.getAllOrder(data)
        }, {
            // As in getAllGoods, null data reaches onSuccess as null, not as an empty list.
            onSuccess(it.data?.toMutableList())
        }, { _, msg ->
            onError(msg)
        })
    }

    /**
     * 订单详情
     */
    fun getOrderInfo(
        id: Long,
        onSuccess: (goodsOrder: GoodsOrder) -> Unit,
        onError: (error: String?) -> Unit
    ) {
        launchNetRequest({
            mRepository.getOrderInfo(id)
        }, {
            onSuccess(it.data)
        }, { _, msg ->
            onError(msg)
        })
    }

    /**
     * 提交订单
     */
    fun commitOrder(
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
        subGoodsId: Long,
        onSuccess: () -> Unit,
        onError: (error: String?) -> Unit
    ) {
        launchNetRequest({
            // The arguments are positional and several share a type (many Strings, several Longs),
            // so swapping two of them still compiles but sends the wrong values; keep this order
            // matched to the repository's parameters.
            mRepository.commitOrder(
                name,
                subName,
                payType,
                dealIntegral,
                orderIntegral,
                count,
                outTradeNo,
                createdTime,
                goodsIconKey,
                goodsId,
                receiptName,
                receiptPhone,
                receiptArea,
                receiptAddress,
                deviceUniqueId,
                subGoodsId
            )
        }, {
            // The response body is ignored, and success is signalled only by reaching this branch.
            onSuccess()
        }, { _, msg ->
            onError(msg)
        })
    }

    /**
     * 确认收货
     */
    fun confirmOrder(
        id: Long,
        deviceUniqueId: String,
        onSuccess: () -> Unit,
        onError: (error: String?) -> Unit
    ) {
        launchNetRequest({
            mRepository.confirmOrder(id, deviceUniqueId)
        }, {
            // As with commitOrder, onSuccess receives nothing from the response.
            onSuccess()
        }, { _, msg ->
            onError(msg)
        })
    }

}
