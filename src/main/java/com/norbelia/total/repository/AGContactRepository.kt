package com.norbelia.total.repository

import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.bean.QQWechat
import com.norbelia.total.interfacee.net.AGContactApi

class AGContactRepository(private val myAPi: AGContactApi) {

    /**
     * pkgNameId is a String here, while several other repositories take an Int.
     */
    suspend fun getQQAndWechat(pkgNameId: String): NetDataResponse<QQWechat> {
        return myAPi.getQQAndWechat(pkgNameId)

    }


}
