/*
 * Wraps three AGVipRepository calls in launchNetRequest: creating an ad order, creating a VIP
 * order, and querying an order. Each call reports back through callbacks rather than observable
 * state. Every error handler discards the numeric code and forwards only the message. The calls
 * are independent, and this class keeps no state between them.
 */
package com.norbelia.total.viewmodel

import com.norbelia.love.bean.courseSkuCodeDetail as CourseSkuCodeDetail
import com.norbelia.total.bean.VIPInfo
import com.norbelia.total.repository.AGVipRepository
import com.norbelia.total.viewmodel.base.BaseNetViewModel

class AGVIpViewModel(val mRepository: AGVipRepository) : BaseNetViewModel() {

    fun createAdOrder(packageName: String, appName: String, uniqueDeviceId: String,
                      subject: String, onSuccess: () -> Unit,
                      onError: (String) -> Unit) {
        // Success carries no payload here, unlike createVipOrder, so the response body is ignored.
        launchNetRequest(
            requestBlock = { mRepository.createADVipOrder(packageName, appName,uniqueDeviceId, subject) },
            successBlock = { onSuccess() },
            errBlock = { code: Int, msg: String -> onError(msg) })

    }

    fun createVipOrder(packageName: String,
                       appName: String,
                       uniqueDeviceId: String,
                       level: String,
                       type: String,
                       payAppid: String,
                       money: Double,
                       subject: String,
                       onSuccess: (CourseSkuCodeDetail?) -> Unit,
                       onError: (String) -> Unit) {
        launchNetRequest(
            requestBlock = { mRepository.createVipOrder(packageName, appName, uniqueDeviceId, level, type, payAppid, money, subject) },
            successBlock = { onSuccess(it.data) },
            errBlock = { code: Int, msg: String -> onError(msg) })

    }

    fun queryOrder(uniqueDeviceId: String, packageName: String, onSuccess: (VIPInfo?) -> Unit, onError: (String) -> Unit) {
        launchNetRequest(
            requestBlock = { mRepository.queryOrder(uniqueDeviceId, packageName) },
            successBlock = { onSuccess(it.data) },
            errBlock = { code: Int, msg: String -> onError(msg) })

    }
}
