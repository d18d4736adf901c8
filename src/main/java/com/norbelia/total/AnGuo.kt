/*
 * Wires the app's third-party services together and gives activities hooks to call from their
 * lifecycle and menu callbacks. init runs at application start: it stores the debug flag and
 * context in AGBase, sets up MMKV, the Umeng pre-init and networking, and calls initSdk only if
 * the privacy flag stored in MMKV is true. initSdk then sets refresh-layout defaults, the update
 * checker, ads, MobSDK, the WebView path, analytics and the crash handler. onCreate picks a
 * startup ad from the network params' startup_strategy, the three menu methods build, refresh and
 * route a shared set of items, and requestADPermission and startMain handle permission prompts and
 * the move to the splash screen.
 */
package com.norbelia.total

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

import com.xuexiang.xupdate.utils.UpdateUtils

import com.norbelia.total.activity.base.AGNewSplashActivity
import com.norbelia.total.ads.AdIds
import com.norbelia.total.ads.AnGuoAds
import com.norbelia.total.ads.PangolinAds
import com.norbelia.total.dialog.AGDialogUtils
import com.norbelia.total.hander.CrashHandler
import com.norbelia.total.net.JustOneNet
import com.norbelia.total.net.okhttp.update.OKHttpUpdateHttpService
import com.norbelia.total.utils.AGEvents
import com.norbelia.total.utils.AGUpdateUtils
import com.norbelia.total.utils.AGVipUtils
import com.norbelia.total.utils.AnGuoParams
import com.norbelia.total.utils.IntegralUtils
import com.norbelia.total.utils.LL
import com.norbelia.total.utils.ManifestUtils
import com.norbelia.total.utils.ScreenUtil
import com.norbelia.total.utils.SettingPageUtils
import com.norbelia.total.utils.UmUtils
import com.norbelia.total.utils.WebInitUtils
import com.norbelia.total.utils.pay.AGPayUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure

import com.scwang.smart.refresh.footer.ClassicsFooter

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

import com.mob.MobSDK

import com.hjq.toast.Toaster

object AnGuo {
    private val TAG = "Anguo"
    /**
     * A null isDebug counts as false. MMKV is initialized before the privacy check below because
     * isAgreePrivacyPolicy reads MMKV and cannot work before initialization. When the user has not
     * agreed yet, none of the SDK setup in initSdk runs here, and a separate call to initSdk is
     * needed to do it.
     */
    public fun init(context: Application, isDebug: Boolean? = null ) {
        AGBase.mDebug = isDebug?:false
        AGBase.mContext = context

        MMKV.initialize(context)
        // Only the Umeng pre-init runs here, ahead of any privacy consent. The app key and channel
        // come from the manifest meta-data entries UMENG_APPKEY and UMENG_CHANNEL.
        UMConfigure.preInit(
            context,
            ManifestUtils.getMetadata(context, "UMENG_APPKEY"), ManifestUtils.getMetadata(
                context, "UMENG_CHANNEL"
            )
        )

        JustOneNet.initAll(context)
        if (AnGuo.isAgreePrivacyPolicy()) {
            initSdk(context)
        }
    }

    /**
     * Public, so it can run either from init once the privacy flag is set or from other code with
     * the same Application. The crash handler is installed last, so a crash in any earlier step
     * still goes to whatever default handler was in place before.
     */
    fun initSdk(context: Application) {
        AGBase.init(context)
        // These creators are global defaults, used by every SmartRefreshLayout created after this
        // call that does not set its own header or footer. The header callback also sets the
        // layout's primary colors to the main color on white.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            layout.setPrimaryColorsId(R.color.color_main,android.R.color.white)
            MaterialHeader(context)

        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            ClassicsFooter(context).setDrawableSize(20f)
        }

        initUpdate(context)
        // Posting to the main looper defers ad setup until the current main-thread message ends.
        // If initSdk itself runs on the main thread, AnGuoAds.init therefore runs only after
        // MobSDK, the WebView path, analytics and the crash handler have all been set up.
        Handler(Looper.getMainLooper()).post {
            AnGuoAds.init(context)
        }
        MobSDK.init(context)
        // The WebView path setup runs only on Android 9 (API 28) and newer; older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WebInitUtils.webviewSetPath(context)
        }
        UmUtils.init(context, AGBase.mDebug)

        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(context))
    }

    /**
     * Sets up XUpdate to check with a GET request on any network, not only Wi-Fi, and not in
     * automatic mode. The current version code and the package name go along as query parameters.
     * For example, version code 12 in package a.b sends versionCode=12 and appKey=a.b. Failures
     * are only logged, silent install is allowed, and the OkHttp-based service carries the
     * requests.
     */
    private fun initUpdate(application: Application) {
        com.xuexiang.xupdate.XUpdate.get()
            .debug(AGBase.mDebug)
            .isWifiOnly(false)
            .isGet(true)
            .isAutoMode(false)
            .param("versionCode", UpdateUtils.getVersionCode(application))
            .param("appKey", application.packageName)
            .setOnUpdateFailureListener {
                LL.e(TAG, "init: $it")
            }
            .supportSilentInstall(true)
            .setIUpdateHttpService(OKHttpUpdateHttpService())
            .init(application)
    }

    /**
     * Defaults to false, so a fresh install or cleared storage counts as not agreed. MMKV must
     * already be initialized, which init does before its first call here.
     */
    fun isAgreePrivacyPolicy(): Boolean {
        return MMKV.defaultMMKV().decodeBool("agree_privacy", false)
    }


    /**
     * Shows the shared exit dialog instead of finishing straight away; the optional listener is
     * passed to the dialog unchanged.
     */
    fun onBackPressed(activity: AppCompatActivity, backClickListener: View.OnClickListener? = null) {

        AGDialogUtils.exitDialog(activity, backClickListener)
    }

    /**
     * The update check always runs first. After that, the network params decide the startup ad:
     * strategies 2 and 4 load a full-screen interstitial video, and 3 and 5 ask for ad permissions
     * and then load a reward video. Null params or any other value show no ad. Both ad paths skip
     * VIP users and need PangolinAds.canUse() to be true.
     */
    fun onCreate(activity: AppCompatActivity) {
        AGUpdateUtils.update(activity)

        val netWorkParams = AnGuoParams.getNetWorkParams()

        when (netWorkParams?.startup_strategy) {
            2, 4 -> {

                if (!AGVipUtils.isVip()) {
                    if (PangolinAds.canUse()) {
                        //显示插屏
                        val inserId = AdIds.getInserId()
                        // An empty slot id records a tracking event and makes no ad request.
                        if (inserId == "") {
                            AGEvents.track("穿山甲插屏广告位id为空")
                        } else {
                            // The accepted express size is the full screen width and height from
                            // ScreenUtil, so the ad is laid out to fill the screen in vertical
                            // orientation.
                            val adSlot = AdSlot.Builder()
                                .setCodeId(inserId)
                                .setExpressViewAcceptedSize(
                                    ScreenUtil.getScreenWidth(activity)
                                        .toFloat(), ScreenUtil.getScreenHeight(activity).toFloat()
                                )
                                .setSupportDeepLink(true)
                                .setOrientation(TTAdConstant.VERTICAL)
                                .build()

                            var isDoSomeThing = false


                            TTAdSdk.getAdManager().createAdNative(activity)
                                .loadFullScreenVideoAd(
                                    adSlot,
                                    object : TTAdNative.FullScreenVideoAdListener {
                                        // Load errors are dropped silently; the user sees nothing
                                        // and no other ad is tried.
                                        override fun onError(p0: Int, p1: String?) {
                                        }

                                        override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                                            if (ad == null) return
                                            // The ad is shown as soon as it loads, on the activity
                                            // passed to onCreate.
                                            ad.showFullScreenVideoAd(
                                                activity
                                            )
                                            ad.setFullScreenVideoAdInteractionListener(object :
                                                TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                                                override fun onAdShow() {

                                                }

                                                override fun onAdVideoBarClick() {
                                                    if (!isDoSomeThing) {
                                                        isDoSomeThing = true
                                                    }
                                                }

                                                override fun onAdClose() {
                                                    if (!isDoSomeThing) {
                                                        isDoSomeThing = true
                                                    }

                                                }

                                                override fun onVideoComplete() {
                                                    if (!isDoSomeThing) {
                                                        isDoSomeThing = true
                                                    }
                                                }

                                                // Skipping the interstitial is the only callback in
                                                // this listener that shows the VIP tips; closing or
                                                // finishing the video leads to no visible action.
                                                override fun onSkippedVideo() {
                                                    AGPayUtils.showVipTips(
                                                        activity
                                                    )
                                                }
                                            })
                                        }

                                        override fun onFullScreenVideoCached() {
                                        }

                                        override fun onFullScreenVideoCached(p0: TTFullScreenVideoAd?) {
                                        }
                                    })
                        }
                    }
                }
            }
            // The permission request starts first but does not block. Its dialog is asynchronous,
            // so the reward ad loads at the same time. requestADPermission returns early on its
            // own for VIP users and for users who opted out.
            3,5 -> {
                requestADPermission(activity)

                if (!AGVipUtils.isVip()) {
                    if (PangolinAds.canUse()) {
                        var isDoSomeThing = false
                        val rewardAdId = AdIds.getRewardAd()
                        val funName = ""
                        val tag = "PangolinAds"

                        // With no reward slot id, a tracking event is recorded and a toast tells
                        // the user the ad is not ready; nothing is loaded.
                        if (rewardAdId == "") {
                            AGEvents.track("穿山甲激励视频广告位id为空")
                            Toaster.show(R.string.ad_not_initial)
                        } else {
                            val ttAdNative =
                                TTAdSdk.getAdManager().createAdNative(activity)
                            ttAdNative.loadRewardVideoAd(
                                AdSlot.Builder()
                                    .setCodeId(rewardAdId)
                                    .setOrientation(TTAdConstant.VERTICAL)
                                    .setMediationAdSlot(
                                        MediationAdSlot.Builder().build()
                                    )
                                    .setExpressViewAcceptedSize(
                                        ScreenUtil.getScreenWidth(activity)
                                            .toFloat(), ScreenUtil.getScreenHeight(activity)
                                            .toFloat()
                                    )
                                    .build(),
                                object : TTAdNative.RewardVideoAdListener {
                                    // Load failures are logged and tracked together with the SDK's
                                    // error code and message, so they can be seen in analytics.
                                    override fun onError(code: Int, message: String) {
                                        LL.e(
                                            tag,
                                            "Callback --> onError: $code, $message"
                                        )
                                        AGEvents.track("穿山甲激励视频广告加载失败 失败code:" + code + " 失败原因 :" + message)
                                    }

                                    override fun onRewardVideoCached() {
                                    }

                                    override fun onRewardVideoCached(p0: TTRewardVideoAd?) {
                                        LL.e(
                                            tag,
                                            "Callback --> onRewardVideoCached"
                                        )
                                    }

                                    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                                        LL.e(
                                            tag,
                                            "Callback --> onRewardVideoAdLoad"
                                        )
                                        // The reward video is shown right away when it loads; the
                                        // cached callbacks above only log.
                                        ad.showRewardVideoAd(activity)
                                        ad.setRewardAdInteractionListener(object :
                                            TTRewardVideoAd.RewardAdInteractionListener {
                                            override fun onAdShow() {}
                                            override fun onAdVideoBarClick() {}
                                            override fun onAdClose() {}
                                            override fun onVideoComplete() {}
                                            override fun onVideoError() {}
                                            override fun onRewardVerify(
                                                rewardVerify: Boolean,
                                                rewardAmount: Int,
                                                rewardName: String?,
                                                errorCode: Int,
                                                errorMsg: String?
                                            ) {
                                                // onRewardVerify and onRewardArrived share the
                                                // isDoSomeThing flag, so only the first valid reward
                                                // to arrive counts and any later one is ignored.
                                                // When funName is non-empty, the reward is saved in
                                                // MMKV as true under that key.
                                                if (!isDoSomeThing && rewardVerify) {
                                                    if (funName.isNotEmpty()) {
                                                        MMKV.defaultMMKV()
                                                            .encode(funName, true)
                                                    }
                                                    isDoSomeThing = true
                                                }
                                            }

                                            override fun onRewardArrived(
                                                isRewardValid: Boolean,
                                                rewardType: Int,
                                                extraInfo: Bundle?
                                            ) {
                                                if (!isDoSomeThing && isRewardValid) {
                                                    if (funName.isNotEmpty()) {
                                                        MMKV.defaultMMKV()
                                                            .encode(funName, true)
                                                    }
                                                    isDoSomeThing = true
                                                }
                                            }

                                            override fun onSkippedVideo() {
                                                LL.e(
                                                    tag,
                                                    "onSkippedVideo"
                                                )
                                                // An exception while showing the VIP tips is printed
                                                // and swallowed, so the skip callback cannot crash
                                                // the app.
                                                try {
                                                    AGPayUtils.showVipTips(
                                                        activity
                                                    )
                                                } catch (e: Exception) {
                                                    e.printStackTrace()
                                                }
                                            }

                                        })
                                    }

                                })
                        }
                    }
                }
            }


        }

    }



    /**
     * Order values 10, 11, 20 and 30 place VIP, recommend, weather and about in that sequence. VIP
     * and recommend always appear as action-bar icons, while weather and about go to the overflow
     * menu. The VIP item is added when payment is usable or when the user is already VIP.
     */
    fun onCreateOptionsMenu(menu: Menu, isNeedWeather: Boolean = true, isNeedAbout: Boolean = true) {


        if (AGPayUtils.canUsePay() || AGVipUtils.isVip()) {

            menu.add(Menu.NONE, R.id.ag_menu_main_vip, 10, R.string.open_vip).apply {
                setIcon(R.mipmap.vip)
                setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }
        }

        if (IntegralUtils.INSTANCE.canUseIntegral()) {
            menu.add(Menu.NONE, R.id.ag_menu_main_integral, 11, R.string.recommend).apply {
                setIcon(R.mipmap.gift)
                setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }
        }

        if (isNeedWeather) {
            // A weather icon is picked at random from the five on each call, so the icon can
            // change each time the menu is built.
            val icons = listOf(
                R.mipmap.weather_icon_1,
                R.mipmap.weather_icon_2,
                R.mipmap.weather_icon_3,
                R.mipmap.weather_icon_4,
                R.mipmap.weather_icon_5,
            )
            menu.add(Menu.NONE, R.id.ag_menu_main_weather, 20, R.string.weather_location).apply {
                setIcon(icons.random())
                setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
            }
        }

        if (isNeedAbout) {
            menu.add(Menu.NONE, R.id.ag_menu_main_about, 30, R.string.about).apply {
                setIcon(R.mipmap.about)
                setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
            }
        }
    }

    /**
     * Routes only the four item ids this object adds; any other id is ignored. Nothing is
     * returned, so the calling activity still has to return its own handled result.
     */
    fun onOptionsItemSelected(item: MenuItem, activity: Activity) {

        when (item.itemId) {
            R.id.ag_menu_main_weather -> {
                SettingPageUtils.openWeather(activity)
            }
            R.id.ag_menu_main_vip -> {
                SettingPageUtils.openVip(activity)
            }
            R.id.ag_menu_main_about -> {
                SettingPageUtils.openAbout(activity)
            }
            R.id.ag_menu_main_integral -> {
                SettingPageUtils.openIntegral(activity)
            }

        }


    }

    /**
     * Runs each time the menu is prepared and re-checks only the VIP and recommend items. Here VIP
     * visibility depends on canUsePay alone. For example, a VIP user with payment unavailable gets
     * the item added in onCreateOptionsMenu but hidden here.
     */
    fun onPrepareOptionMenu(menu: Menu) {
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            when (item.itemId) {
                //vip
                R.id.ag_menu_main_vip -> {
                    item.isVisible = AGPayUtils.canUsePay()
                }
                //integral
                R.id.ag_menu_main_integral -> {
                    item.isVisible = IntegralUtils.INSTANCE.canUseIntegral()
                }
            }
        }
    }

    /**
     * Returns without prompting in three cases: the user opted out, the user is VIP, or all three
     * permissions are already granted. In none of these cases is onGrandtedAll invoked; it runs
     * only after a request in which every permission is granted.
     */
    fun requestADPermission(activity: FragmentActivity, onGrandtedAll: () -> Unit = {}) {
        if (MMKV.defaultMMKV()
                .decodeBool("no_longer_pop_up_ad", false)
        ) {
            return
        }

        if (AGVipUtils.isVip()) {
            return
        }

        val permissions = arrayListOf(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.MANAGE_EXTERNAL_STORAGE
        )

        if (XXPermissions.isGranted(activity, permissions)) {
            return
        }
        // The first callback of this explanation dialog starts the real permission request. The
        // second stores the opt-out flag, so every later call returns at the first check.
        AGDialogUtils.showRequestSdPositionPhonePermission(
            activity,
            {
                XXPermissions.with(activity)
                    .permission(permissions)
                    .request(object : OnPermissionCallback {
                        // onGrandtedAll runs only once every permission is granted.
                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            if (all) onGrandtedAll()
                        }
                    })
            },
            {
                MMKV.defaultMMKV()
                    .encode("no_longer_pop_up_ad", true)
            })

    }

    /**
     * The requested main activity class travels as the main_activity extra to the splash activity,
     * so the splash screen knows which activity to open next. The current activity is then
     * finished, so Back does not return to it.
     */
    fun startMain(activity: Activity, mainActivity: Class<*>) {

        val splash = Intent(activity, AGNewSplashActivity::class.java)

        splash.putExtra("main_activity", mainActivity)

        activity.startActivity(splash)
        activity.finish()
    }
}
