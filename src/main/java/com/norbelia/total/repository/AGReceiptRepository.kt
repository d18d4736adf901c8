package com.norbelia.total.repository

import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.bean.NetResponse
import com.norbelia.total.bean.Receipt
import com.norbelia.total.interfacee.net.AGReceiptApi

class AGReceiptRepository(private val myAPi: AGReceiptApi) {

    suspend fun receiptGetAllApp(
        userId: String,
        pkgNameId: Int,
        pageNow: Int
    ): NetDataResponse<List<Receipt>> {

        // Page number is passed through as given; no default or bounds check is applied.
        return myAPi.receiptGetAllApp(userId, pkgNameId, pageNow)

    }

    suspend fun receiptGetDefault(
        userId: String
    ): NetDataResponse<Receipt> {
        return myAPi.receiptGetDefault(userId)
    }

    suspend fun receiptDelete(
        receiptId: Long
    ): NetResponse {
        return myAPi.receiptDelete(receiptId)
    }

    suspend fun receiptAddUpdate(
        userId: String,
        authToken: String,
        name: String,
        address: String,
        pkgNameId: Int,
        mobile: String,
        mailCode: Long
    ): NetDataResponse<Receipt> {

        // Returns the saved receipt, so callers receive the record as stored.
        return myAPi.receiptAddUpdate(
            userId,
            authToken,
            name,
            address,
            pkgNameId,
            mobile,
            mailCode
        )
    }

    suspend fun commitOrderReceipt(
        receiptId: Long,
        userId: String,
        authToken: String,
        orderCode: String,
        pkgNameId: String,
        callbackUrl: String
    ): NetResponse {
        // pkgNameId is a String here, though the other receipt calls take an Int.
        return myAPi.commitOrderReceipt(
            receiptId, userId, authToken, orderCode,
            pkgNameId, callbackUrl

        )
    }

}
