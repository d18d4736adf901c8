/*
 * Wraps each repository call in launchNetRequest from BaseNetViewModel and turns the outcome into
 * plain callbacks for the caller. Each method passes three lambdas: the request, a success handler
 * that forwards the response's data or nothing, and an error handler that drops its first argument
 * and forwards only the message.
 */
package com.norbelia.total.viewmodel

import com.norbelia.love.bean.courseSkuCodeDetail as CourseSkuCodeDetail
import com.norbelia.total.bean.IntegralHistory
import com.norbelia.total.bean.IntegralInfo
import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.bean.NetResponse
import com.norbelia.total.repository.AGIntegralRepository
import com.norbelia.total.viewmodel.base.BaseNetViewModel

/**
 * The repository is a public constructor property, so callers can reach it directly; this class
 * adds no other fields.
 */
class AGIntegralViewModel constructor(val mRepository: AGIntegralRepository) : BaseNetViewModel() {

    fun integralRank(
        deviceUniqueId: String,
        packageName: String,
        appName: String,
        onSuccess: (IntegralInfo?) -> Unit,
        onError: (String) -> Unit
    ) {
        // Only the response's data reaches onSuccess, and it may be null, so the callback must
        // handle null.
        launchNetRequest({ mRepository.integralRank(deviceUniqueId, packageName, appName) }, { onSuccess(it.data) },
            { _, msg -> onError(msg) })
    }

    /**
     * Size defaults to 15 per page; page is passed through unchanged, so its starting value is
     * whatever the repository expects.
     */
    fun getIntegralHistoryList(
        deviceUniqueId: String, packageName: String,
        appName: String,
        page: Int,
        size: Int = 15,
        onSuccess: (List<IntegralHistory>?) -> Unit, onError: (String) -> Unit
    ) {
        launchNetRequest(
            { mRepository.integralHistoryList(deviceUniqueId, packageName, appName, page, size) }, { onSuccess(it.data) },
            { _, msg -> onError(msg) })
    }

    fun integralReduce(
        fraction: Long,
        deviceUniqueId: String,
        subject: String,
        packageName: String,
        appName: String,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ) {
        // The response body is ignored and onSuccess gets no arguments, so no resulting balance is
        // reported back.
        launchNetRequest(
            { mRepository.integralReduce(fraction, deviceUniqueId, subject, packageName, appName) }, { onSuccess() },
            { _, msg -> onError(msg) })
    }

    fun integralAdd(
        fraction: Long,
        deviceUniqueId: String,
        subject: String,
        packageName: String,
        appName: String,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ) {
        launchNetRequest(
            { mRepository.integralAdd(fraction, deviceUniqueId, subject, packageName, appName) }, { onSuccess() },
            { _, msg -> onError(msg) })
    }

    /**
     * 创建积分充值订单
     */
    fun createIntegralOrder(
        packageName: String, appName: String,
        deviceUniqueId: String,
        integral: Long,
        type: String,
        payAppId: String,
        money: Double,
        subject: String,
        onSuccess: (detail: CourseSkuCodeDetail?) -> Unit,
        onError: (msg: String) -> Unit,
    ) {
        // Here packageName and appName come before deviceUniqueId, unlike the other repository
        // calls, so the argument order must match this repository method's own signature.
        launchNetRequest({
            mRepository.createIntegralOrder(packageName, appName, deviceUniqueId, integral, type, payAppId, money, subject)
        }, {
            // The order detail may be null and is handed on unchanged.
            onSuccess(it.data)
        }, { _, msg -> onError(msg) })
    }

}
