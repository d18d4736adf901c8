/*
 * Fetches the QQ and WeChat contact details for a package name from AGContactApi and returns the
 * response unchanged.
 */
package com.norbelia.total.repository

import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.bean.QQWechat
import com.norbelia.total.interfacee.net.AGContactApi

class AGContactRepository(private val myAPi: AGContactApi) {

    suspend fun getQQAndWechat(packageName: String): NetDataResponse<QQWechat> {
        return myAPi.getQQAndWechat(packageName)

    }


}
