/*
 * Loads and exposes the data a points-for-VIP exchange needs: the point total, the VIP order info
 * and the admin network parameters. Each value lives in its own Compose mutable state, which its
 * own request fills on success. Requests go through launchNetRequest from the base class and are
 * keyed by the package name and, for points and VIP, the device's unique id. After a successful
 * exchange, refresh reissues all three loads so the state shows the new balance and membership.
 */
package com.norbelia.total.viewmodel

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.bean.AdminParams
import com.norbelia.total.bean.VIPInfo
import com.norbelia.total.repository.AGIntegralRepository
import com.norbelia.total.repository.AGRepository
import com.norbelia.total.repository.AGVipRepository
import com.norbelia.total.utils.AGVipUtils
import com.norbelia.total.utils.DeviceUtils
import com.norbelia.total.viewmodel.base.BaseNetViewModel

class AGExchangeVipModel(
    val mAGIntegralRepository: AGIntegralRepository,
    val mVipRepository: AGVipRepository,
    val mRepository: AGRepository
) : BaseNetViewModel() {

    /**
     * Stays 0 until getIntegral succeeds, then holds the response's total_fraction.
     */
    val mIntegralTotal = mutableStateOf<Long>(0)
    val mVipInfo = mutableStateOf<VIPInfo?>(null)

    val mAdminParams = mutableStateOf<AdminParams?>(null)


    fun getIntegral(context: Context) {
        val deviceUniqueId = DeviceUtils.getUniqueDeviceId(context)
        val appName = DeviceUtils.getAppName(context)
        launchNetRequest(requestBlock = {
            mAGIntegralRepository.integralRank(
                deviceUniqueId, context.packageName, appName
            )
        }, successBlock = {
            mIntegralTotal.value = it.data.total_fraction
        })
    }

    fun getNetWorkParams(context: Context) {
        val packageName = context.packageName
        launchNetRequest(requestBlock = {
            mRepository.getNetWorkParams(packageName)
        }, successBlock = {
            mAdminParams.value = it.data
        })
    }


    fun getVip(context: Context) {
        val deviceUniqueId = DeviceUtils.getUniqueDeviceId(context)
        val packageName = context.packageName
        launchNetRequest(requestBlock = {
            mVipRepository.queryOrder(
                deviceUniqueId,
                packageName
            )
        }, successBlock = {
            mVipInfo.value = it.data
        })
    }


    fun integralExchangeVip(activity: AGBaseActivity, level: Int) {

        val packageName = activity.packageName
        val appName = DeviceUtils.getAppName(activity)
        val deviceUniqueId = DeviceUtils.getUniqueDeviceId(activity)
        val subject = AGVipUtils.getSubject(activity,level,"积分兑换")
        // Loading is shown before the request and dismissed in both the success and error blocks,
        // so neither outcome leaves it on screen.
        activity.showLoading()
        launchNetRequest(requestBlock = {
            mVipRepository.integralExchangeVip(
                packageName,
                appName,
                deviceUniqueId,
                subject,
                level
            )
        }, successBlock = {
            activity.dismissLoading()
            refresh(activity)
        }, errBlock = { _, _ ->
            activity.dismissLoading()
        })
    }

    /**
     * Fires three independent requests, and each updates only its own state, so the order in which
     * they finish does not matter.
     */
    fun refresh(context: Context) {
        getIntegral(context)
        getVip(context)
        getNetWorkParams(context)

    }
}
