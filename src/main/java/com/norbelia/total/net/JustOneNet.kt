/*
 * Gathers the app's server calls in one object. Each method builds its request from values such as
 * the package name, device id or app name, runs it through CoroutineTask.launchNetCustom, and
 * passes the response data to a storage helper or to a caller's callback. initAll starts the
 * network-parameter, VIP and integral requests in that order. Only the VIP and integral requests
 * first check privacy consent. Failures are ignored everywhere except isHuaWeiGet1dayVip.
 */
package com.norbelia.total.net

import android.content.Context
import com.norbelia.total.AnGuo
import com.norbelia.total.bean.HuaweiOneDayVip
import com.norbelia.total.bean.IntegralInfo
import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.bean.NetResponse
import com.norbelia.total.interfacee.net.AGApi
import com.norbelia.total.interfacee.net.AGHuaweiApi
import com.norbelia.total.interfacee.net.AGIntegralApi
import com.norbelia.total.interfacee.net.AGVipApi
import com.norbelia.total.utils.AGVipUtils
import com.norbelia.total.utils.AnGuoParams
import com.norbelia.total.utils.CoroutineTask
import com.norbelia.total.utils.DeviceUtils
import com.norbelia.total.utils.IntegralUtils
import com.norbelia.total.utils.OtherApi

/**
 * 项目中的接口收敛在这里
 * */
object JustOneNet {

    private const val TAG: String = "JustOneNet"


    /**
     * 初始化全部信息
     * */
    fun initAll(context: Context) {
        // Network parameters are requested even without privacy consent, while the next two calls
        // return early when consent is missing.
        initNetWorkParams(context)
        initVipInfo(context)
        initIntegralInfo(context)
    }

    /**
     * 初始化积分信息
     * */
    fun initIntegralInfo(context: Context) {
        if (!AnGuo.isAgreePrivacyPolicy()){
            return
        }
        val api: AGIntegralApi = OtherApi.getAGIntegralApi()
        // The device id is read on the calling thread before launch, so the request lambda only
        // captures plain values plus the context.
        val deviceId = DeviceUtils.getUniqueDeviceId(context)
        val appName = DeviceUtils.getAppName(context)
        CoroutineTask.launchNetCustom<NetDataResponse<IntegralInfo>>(
            {
                api.integralRank(deviceId, context.packageName, appName)
            }, {
                it.let {
                    // Only total_fraction from the response is saved; the empty failure lambda
                    // means a failed request does not touch the stored integral.
                    IntegralUtils.INSTANCE.saveIntegral(it.data.total_fraction)
                }
            }, {
            }
        )

    }

    /**
     * 初始化vip信息
     * */
    fun initVipInfo(context: Context) {
        if (!AnGuo.isAgreePrivacyPolicy()){
            return
        }

        val api: AGVipApi = OtherApi.getAGVipApi()
        val deviceId: String = DeviceUtils.getUniqueDeviceId(context)
        // The device id doubles as the order user id, so VIP status is looked up per device rather
        // than per account.
        val userId = deviceId
        val appName = DeviceUtils.getAppName(context)
        CoroutineTask.launchNetCustom(
            {
                api.queryOrder(
                    userId,
                    context.packageName
                )
            }, {
                it.let {
                    AGVipUtils.saveVip(it.data)
                }
            }, {
            }
        )
    }

    /**
     * 初始化网络参数
     * @param context 上下文
     * */
    fun initNetWorkParams(context: Context) {
        val api: AGApi = OtherApi.getAGAPi()
        CoroutineTask.launchNetCustom(
            {
                api.netWorkParams(context.packageName)
            }, {
                it.let {
                    // The whole data object is handed to AnGuoParams, replacing its settings only
                    // when the request succeeds.
                    AnGuoParams.setParams(it.data)
                }
            }, {
            }
        )
    }

    // 获取华为广告 1 天 VIP
    fun giveUserOneDayVip(context: Context, onSuccess: () -> Unit) {
        val api: AGVipApi = OtherApi.getAGVipApi()
        val subject = AGVipUtils.getSubject(
            context,
            5,
            "华为用户vip试用1天"
        )
        val packageName = context.packageName
        val appName = DeviceUtils.getAppName(context)
        val deviceId = DeviceUtils.getUniqueDeviceId(context)
        val channel = 4
        CoroutineTask.launchNetCustom<NetResponse>(

            {
                api.createADVipOrder(
                    packageName, appName,
                    deviceId, subject, channel
                )
            }, {
                // onSuccess receives no response data and runs only on success; because the
                // failure lambda is empty, the caller gets no signal when the order fails.
                onSuccess()
            }, {
            }
        )
    }


    fun isHuaWeiGet1dayVip(onSuccess: (Boolean) -> Unit, onDismiss: () -> Unit) {
        val api: AGHuaweiApi = OtherApi.getHuaweiAPI()
        CoroutineTask.launchNetCustom<NetDataResponse<HuaweiOneDayVip>>(
            {
                api.isGetOneDayVip()
            }, {
                // Only a value of exactly 1 counts as claimed; 0 or any other number reports
                // false.
                onSuccess(it.data.hasClaimedFreeVip == 1)
            }, {
                // The check failed: the caller is told it is over.
                onDismiss()
            }
        )
    }

}
