/*
 * Thin pass-through over AGWithdrawApi: each suspend method hands its arguments to the matching
 * API call unchanged and returns that call's response, with no mapping, caching or error handling,
 * so any exception reaches the caller.
 */
package com.norbelia.total.repository

import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.bean.NetPaginationResponse
import com.norbelia.total.bean.NetResponse
import com.norbelia.total.bean.WithDrawCheck
import com.norbelia.total.bean.WithdrawHistory
import com.norbelia.total.interfacee.net.AGWithdrawApi

class AGWithdrawRepository(private val myAPi: AGWithdrawApi) {

    suspend fun bindAccount(map: HashMap<String, Any>): NetResponse {
        return myAPi.bindAccount(map)
    }

    suspend fun check(): NetDataResponse<WithDrawCheck> {
        return myAPi.check()
    }

    /**
     * The page number goes through as given, with no range check here.
     */
    suspend fun list(page: Int): NetPaginationResponse<WithdrawHistory> {
        return myAPi.list(page)
    }

    suspend fun withdraw(map: HashMap<String, Any>): NetResponse {
        return myAPi.withdraw(map)
    }

}
