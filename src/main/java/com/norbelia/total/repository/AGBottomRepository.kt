package com.norbelia.total.repository

import com.norbelia.total.bean.NetResponse
import com.norbelia.total.interfacee.net.AGBottomApi

/**
 * Each call forwards its arguments to AGBottomApi unchanged.
 */
class AGBottomRepository(private val myAPi: AGBottomApi) {

    suspend fun login(
        verifyCode: String,
        opid: String,
        userId: String,
        pkgNameId: Int,
        qid: String,
    ): NetResponse {
        return myAPi.login(verifyCode, opid, userId, pkgNameId, qid)
    }

    suspend fun getSms(
        mobile: String,
        opid: String,
        userId: String,
        pkgNameId: Int
    ): NetResponse {
        return myAPi.getSms(mobile, opid, userId, pkgNameId)
    }

    suspend fun logout(opid: String,
                       userId: String,
                       authToken: String,
                       pkgNameId: Int): NetResponse {
        // logout maps onto the API method named loginOut.
        return myAPi.loginOut(opid, userId, authToken, pkgNameId)
    }


    suspend fun delete(pkgName: String,user_id:String): NetResponse {
        // Named arguments mean the order here need not match the API's parameter order.
        return myAPi.delete(pkgNameId = pkgName, userId = user_id);
    }
}
