package com.norbelia.total.ads

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.norbelia.total.AnGuo
import com.norbelia.total.R
import com.norbelia.total.dialog.AGDialogUtils
import com.norbelia.total.interfacee.OpenVipTipsDialogListener
import com.norbelia.total.net.JustOneNet
import com.norbelia.total.utils.AGEvents
import com.norbelia.total.utils.AGVipUtils
import com.norbelia.total.utils.AnGuoParams
import com.norbelia.total.utils.DeviceUtils
import com.norbelia.total.utils.LL
import com.norbelia.total.utils.ScreenUtil
import com.norbelia.total.utils.SettingPageUtils
import com.norbelia.total.utils.UmUtils
import com.norbelia.total.utils.pay.AGPayUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.tencent.mmkv.MMKV
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import kotlin.jvm.internal.Ref

object AnGuoAds {

    private const val TAG = "AnGuoAds"

    fun canUseAd() = PangolinAds.canUse()

    fun init(
        context: Application
    ) {
        // Initialisation is skipped when ads are unusable, and every other entry point checks
        // canUseAd before touching the SDK.
        if (PangolinAds.canUse()) {
            PangolinAds.initPangolinId(context, false)
        }

    }


    @SuppressLint("MissingPermission")
    fun rewardAd(
        context: FragmentActivity,
        openVip2NoAd: Boolean = true,
        funName: String = "",
        doSomeThing: () -> Unit = {}
    ) {
        // The permission request runs before the VIP shortcut, so VIP users also see it.
        AnGuo.requestADPermission(context)
        // With openVip2NoAd false, VIP users still have to watch the ad before the action runs.
        if (openVip2NoAd && AGVipUtils.isVip()) {
            doSomeThing.invoke()
            return
        }
        // When ads are unusable, this returns without running doSomeThing, unlike dialogRewardAd.
        if (!canUseAd()) {
            return
        }
        val adState = Ref.BooleanRef()
        val codeId = AdIds.getRewardAd()
        if (codeId == "") {
            AGEvents.track("穿山甲激励视频广告位id为空")
            Toaster.show(R.string.ad_not_initial)
            return
        }
        TTAdSdk.getAdManager().createAdNative(context)
            .loadRewardVideoAd(
                AdSlot.Builder()
                    .setCodeId(codeId)
                    .setOrientation(
                        TTAdConstant.VERTICAL
                    )
                    .setMediationAdSlot(MediationAdSlot.Builder().build())
                    .setExpressViewAcceptedSize(
                        ScreenUtil.getScreenWidth(context).toFloat(),
                        ScreenUtil.getScreenHeight(context).toFloat()
                    )
                    .build(),
                PangolinRewardVideoCallback(
                    "PangolinAds",
                    context,
                    adState,
                    doSomeThing,
                    funName
                )
            )
    }

    @SuppressLint("MissingPermission")
    fun unLockRewardAdFunction(
        activity: FragmentActivity,
        funName: String,
        doSomeThing: () -> Unit = {}
    ) {
        if (AGVipUtils.isVip()) {
            doSomeThing.invoke()
            return
        }
        // An empty funName skips the stored check and always goes to the dialog.
        if (funName.isNotEmpty()) {
            if (MMKV.defaultMMKV().decodeBool(funName)) {
                doSomeThing.invoke()
                return
            }
        }
        dialogRewardAd(activity, funName, doSomeThing)
    }

    @SuppressLint("MissingPermission")
    fun dialogRewardAd(
        activity: FragmentActivity,
        funName: String = "",
        doSomeThing: () -> Unit = {}
    ) {
        if (AGVipUtils.isVip()) {
            doSomeThing.invoke()
            return
        }
        // When ads are unusable the action normally runs at once. A Huawei device on the Huawei
        // channel still gets the dialog, and its watch-ad branch then stops at the canUseAd check
        // without running the action.
        if (!canUseAd() && !(DeviceUtils.isHuawei() && UmUtils.isHuaWei())) {
            doSomeThing.invoke()
            return
        }
        AGDialogUtils.showOpenVipTipsDialog(
            activity,
            funName,
            object : OpenVipTipsDialogListener {
                override fun onLookADClick() {
                    AnGuo.requestADPermission(activity)
                    // VIP is checked again because the user may have opened the VIP page from this
                    // dialog before tapping the ad option.
                    if (AGVipUtils.isVip()) {
                        doSomeThing.invoke()
                        return
                    }
                    if (!canUseAd()) {
                        return
                    }
                    val adState = Ref.BooleanRef()
                    val codeId = AdIds.getRewardAd()
                    if (codeId == "") {
                        AGEvents.track("穿山甲激励视频广告位id为空")
                        Toaster.show(R.string.ad_not_initial)
                        return
                    }
                    TTAdSdk.getAdManager().createAdNative(activity)
                        .loadRewardVideoAd(
                            AdSlot.Builder()
                                .setCodeId(codeId)
                                .setOrientation(
                                    TTAdConstant.VERTICAL
                                )
                                .setMediationAdSlot(MediationAdSlot.Builder().build())
                                .setExpressViewAcceptedSize(
                                    ScreenUtil.getScreenWidth(activity).toFloat(),
                                    ScreenUtil.getScreenHeight(activity).toFloat()
                                )
                                .build(),
                            PangolinRewardVideoCallback(
                                "PangolinAds",
                                activity,
                                adState,
                                doSomeThing,
                                funName
                            )
                        )
                }

                override fun onCancelClick() {

                }

                override fun onOpenVipClick() {
                    SettingPageUtils.openVip(activity)

                }
            }
        )
    }

    @SuppressLint("MissingPermission")
    fun dialogInsert(
        activity: AppCompatActivity,
        contentRes: Int = R.string.look_insert_ad_desc,
        showVipTips: Boolean = true,
        doNext: Boolean = true,
        doSomeThing: () -> Unit = {}
    ) {
        if (AGVipUtils.isVip()) {
            doSomeThing.invoke()
            return
        }
        // doNext decides the fallback when ads are unusable: run the action, or show a
        // not-configured toast instead.
        if (!canUseAd()) {
            if (doNext) {
                doSomeThing.invoke()
            } else {
                Toaster.show(R.string.ad_config_not_set)
            }
            return
        }
        val canUserPay = AGPayUtils.canUsePay()

        XPopup.Builder(activity)
            .asConfirm(
                activity.getString(R.string.look_insert_ad),
                activity.getString(contentRes),
                activity.getString(if (canUserPay && showVipTips) R.string.member_skips_ad else R.string.common_dialog_cancel),
                activity.getString(R.string.common_dialog_confirm),
                object : OnConfirmListener {
                    @SuppressLint("MissingPermission")
                    override fun onConfirm() {
                        insertAd(activity, doSomeThing)
                    }
                },
                object : OnCancelListener {
                    override fun onCancel() {
                        // This uses the same condition as the button label, so cancel opens the
                        // VIP page only when the button said so.
                        if (canUserPay && showVipTips) {
                            SettingPageUtils.openVip(
                                activity
                            )
                        }
                    }
                },
                false
            ).show()
    }

    @SuppressLint("MissingPermission")
    fun insertAd(
        activity: AppCompatActivity,
        doSomeThing: () -> Unit = {},
        vipCheck: Boolean = true
    ) {
        // vipCheck false shows the interstitial to VIP users as well.
        if (vipCheck && AGVipUtils.isVip()) {
            doSomeThing.invoke()
            return
        }
        if (!canUseAd()) {
            return
        }
        val codeId = AdIds.getInserId()
        // An empty id is tracked but shows no toast, and the action is not run.
        if (codeId == "") {
            AGEvents.track("穿山甲插屏广告位id为空")
            return
        }
        val adState = Ref.BooleanRef()
        TTAdSdk.getAdManager().createAdNative(activity)
            .loadFullScreenVideoAd(

                AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setOrientation(TTAdConstant.VERTICAL)
                    .setExpressViewAcceptedSize(
                        ScreenUtil.getScreenWidth(activity).toFloat(),
                        ScreenUtil.getScreenHeight(activity).toFloat()
                    )
                    .build(),
                PangolinInsertAdCallback(
                    doSomeThing,
                    activity,
                    adState
                )
            )
    }

    fun personalizedSwitch(
        isShow: Boolean
    ) {
        // 个性化设置 true是开启 false是关闭
        MMKV.defaultMMKV().encode("ad_shield", isShow)
        // The SDK is told only when ads are usable. The line above runs regardless.
        if (!canUseAd()) {
            return
        }
        PangolinAds.personalizedSwitch(isShow)
    }

    fun expressAd(
        activity: AppCompatActivity,
        flad: FrameLayout,
        widthDp: Int = 0,
        heightDp: Int = 0
    ) {
        if (AGVipUtils.isVip()) {
            flad.visibility = View.GONE
            return
        } else {
            // The container is made visible before the canUseAd check, so it stays visible but
            // empty when ads are unusable.
            flad.visibility = View.VISIBLE
        }
        if (!canUseAd()) {
            return
        }
        PangolinAds.expressAd(
            activity,
            flad,
            widthDp = widthDp,
            heightDp = heightDp
        )
    }

    fun bannerAd(
        activity: AppCompatActivity,
        flad: FrameLayout,
        adId: String = "",
        heightDp: Int = 0
    ) {
        if (AGVipUtils.isVip()) {
            flad.visibility = View.GONE
            return
        } else {
            flad.visibility = View.VISIBLE
        }
        if (!canUseAd()) {
            return
        }
        PangolinAds.bannerAd(activity, flad, adId, heightDp)
    }

    fun randomBannerOrNative(
        activity: AppCompatActivity,
        flad: FrameLayout,
    ) {
        // Math.random() is in [0, 1), so each branch runs about half the time.
        if (Math.random() > 0.5) expressAd(activity, flad)
        else bannerAd(activity, flad)
    }

    /**
     * 获取splash 广告页面类
     */
    private fun getSplashActivity(): Class<out Activity>? {
        if (AGVipUtils.isVip()) {
            return null
        }
        if (!canUseAd()) {
            return null
        }
        return PangolinAds.splashActivity()
    }

    /**
     * 获取splash 广告页面id
     */
    private fun getSplashUnitId(): String? {
        if (AGVipUtils.isVip()) {
            return null
        }
        if (!canUseAd()) {
            return null
        }
        return PangolinAds.splashUnitId()
    }

    fun <T> startMainOrSplash(
        context: Activity, mainActivity: Class<T>,
    ) {
        val adId = getSplashUnitId()
        val netWorkParams = AnGuoParams.getNetWorkParams()
        var switch = netWorkParams?.startup_strategy
        // 策略 6、7 随机选取启动方式
        switch = when (switch) {
            6 -> arrayOf(1, 2, 3).random()
            7 -> arrayOf(2, 3).random()
            else -> switch
        }
        // This runs after the random pick, so on the Huawei channel it overrides every strategy,
        // including a null one.
        if (UmUtils.isHuaWei()) {
            switch = 1
        }
        val splashActivity = getSplashActivity()

        // Branch order matters: a missing splash class (VIP or ads unusable) or an empty unit id
        // sends the user to the main screen before the strategy is looked at.
        val intent = when {
            splashActivity == null -> {
                LL.e(TAG, "去主页")
                Intent(context, mainActivity)
            }

            adId.isNullOrEmpty() -> {
                LL.e(TAG, "去主页")
                Intent(context, mainActivity)
            }

            switch == 1 -> {
                LL.e(TAG, "去广告页面")
                Intent(
                    context,
                    splashActivity
                ).putExtra("post_id", adId)
                    .putExtra("main_activity", mainActivity)
            }

            switch == 4 -> {
                LL.e(TAG, "去广告页面")
                Intent(
                    context,
                    splashActivity
                ).putExtra("post_id", adId)
                    .putExtra("main_activity", mainActivity)
            }

            switch == 5 -> {
                LL.e(TAG, "去广告页面")
                Intent(
                    context,
                    splashActivity
                ).putExtra("post_id", adId)
                    .putExtra("main_activity", mainActivity)
            }

            else -> {
                LL.e(TAG, "去主页")
                Intent(context, mainActivity)
            }
        }

        // The new screen starts first, the transition animation is suppressed, and then the
        // launching activity finishes so Back does not return to it.
        context.startActivity(intent)
        context.overridePendingTransition(0, 0)
        context.finish()
    }

    /**
     * 判断华为用户权益
     */
    fun huaweiUserGiveVip(activity: FragmentActivity, doSomeThing: () -> Unit, onDismiss: () -> Unit = {}) {

        JustOneNet.isHuaWeiGet1dayVip(
            { hasClaimedFreeVip ->
                LL.e(TAG, "hasClaimedFreeVip $hasClaimedFreeVip")
                // For users who already claimed, the action runs only when payment is unavailable.
                // Otherwise a dialog is shown whose action opens the VIP page instead.
                if (hasClaimedFreeVip) {
                    if (AGPayUtils.canUsePay()) {
                        AGDialogUtils.showVipCanUse(activity) {
                            SettingPageUtils.openVip(activity)
                        }
                    } else {
                        doSomeThing.invoke()
                    }
                } else {
                    AGDialogUtils.showHuaWeiVipGiveTips(activity, {

                        // After the one-day grant, the action runs first and then the VIP page
                        // opens.
                        JustOneNet.giveUserOneDayVip(activity) {
                            doSomeThing.invoke()
                            SettingPageUtils.openVip(activity)
                        }
                    }, onDismiss)
                }
            }, onDismiss
        )
    }
}
