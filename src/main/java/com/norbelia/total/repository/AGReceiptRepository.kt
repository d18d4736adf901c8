/*
 * Wraps AGReceiptApi for delivery addresses: listing them for a device, fetching the default,
 * deleting, adding or updating one, and attaching an address to an order. Arguments pass through
 * in order, and API responses and exceptions reach the caller unchanged.
 */
package com.norbelia.total.repository

import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.bean.NetResponse
import com.norbelia.total.bean.Receipt
import com.norbelia.total.interfacee.net.AGReceiptApi

class AGReceiptRepository(private val myAPi: AGReceiptApi) {

    suspend fun receiptGetAllApp(
        deviceUniqueId: String,
        size: Int,
        page: Int
    ): NetDataResponse<List<Receipt>> {

        // Unlike AGGoodsRepository.getAllGoods, size comes before page here, so callers who swap
        // the two Ints still compile.
        return myAPi.receiptGetAllApp(deviceUniqueId, size, page)

    }

    suspend fun receiptGetDefault(
        deviceUniqueId: String
    ): NetDataResponse<Receipt> {
        return myAPi.receiptGetDefault(deviceUniqueId)
    }

    suspend fun receiptDelete(
        receiptId: Long
    ): NetResponse {
        return myAPi.receiptDelete(receiptId)
    }

    suspend fun receiptAddUpdate(
        name: String,
        deviceUniqueId: String,
        phone: String,
        address: String,
        check: Int,
        provinceCityDistrict: String,
        id: Long
    ): NetDataResponse<Receipt> {

        // One call covers both adding and updating; which id value marks a new address is not
        // decided here.
        return myAPi.receiptAddUpdate(
            name,
            deviceUniqueId,
            phone,
            address,
            check,
            provinceCityDistrict,
            id
        )
    }

    suspend fun commitOrderReceipt(
        id: Long,
        receiptName: String,
        receiptPhone: String,
        receiptArea: String,
        receiptAddress: String,
        deviceUniqueId: String
    ): NetResponse {
        return myAPi.commitOrderReceipt(
            id, receiptName, receiptPhone, receiptArea,
            receiptAddress, deviceUniqueId

        )
    }

}
