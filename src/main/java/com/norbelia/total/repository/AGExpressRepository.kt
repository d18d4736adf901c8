/*
 * Queries AGExpressApi for an Express record by express code and express number, returning the
 * response unchanged.
 */
package com.norbelia.total.repository

import com.norbelia.total.bean.Express
import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.interfacee.net.AGExpressApi

class AGExpressRepository(private val myAPi: AGExpressApi) {

    suspend fun getExpress(expressCode: String, expressNumber: String): NetDataResponse<Express> {
        return myAPi.getExpress(expressCode, expressNumber)
    }
}
