/*
 * Wraps the Pangle ad SDK. canUse checks for a configured app id, and initPangolinId starts the
 * SDK once that id exists, which also sets the initialized flag. Feed and banner ads both go
 * through loadInto, which clears the container and hides it when it cannot load. The container is
 * shown only after an ad has rendered into it. getAdId picks between mediation and plain slot ids.
 * The splash methods report no splash screen and expose the opening slot id.
 */
package com.norbelia.total.ads

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.norbelia.total.utils.DeviceUtils
import com.norbelia.total.utils.LL
import com.norbelia.total.utils.ScreenUtil

/**
 * 穿山甲 (Pangle) 广告服务。
 *
 * Ads are used once a Pangle app id is configured in the admin params; the slot ids come from
 * there too (AdIds). A load that fills no ad reports an error, and the callers take their no-ad path.
 */
object PangolinAds {

    private const val TAG = "PangolinAds"

    /**
     * Set only after TTAdSdk.init succeeds; loadInto checks it, so ads requested before
     * initPangolinId, or with no app id, just hide their container.
     */
    private var initialized = false

    /**
     * Ads need a Pangle app id configured in the admin params.
     */
    fun canUse(): Boolean {
        return AdIds.getAppid().isNotEmpty()
    }

    /**
     * The GroMore (mediation) slot id when mediation is configured, else the plain Pangle slot id;
     * "" when neither is set.
     */
    fun getAdId(groMoreId: String?, plainId: String?): String {
        // For example, with mediation enabled and groMoreId "g1", the result is "g1". With
        // mediation off, or an empty groMoreId, it is plainId. If both are null, the result is "".
        if (AdIds.canUseMediation() && !groMoreId.isNullOrEmpty()) {
            return groMoreId
        }
        return plainId ?: ""
    }

    fun initPangolinId(context: Application, debug: Boolean) {
        // Returning here leaves initialized false, so every later expressAd or bannerAd hides its
        // container.
        if (!canUse()) {
            LL.e(TAG, "initPangolinId: no ad SDK, ads stay off")
            return
        }
        TTAdSdk.init(
            context,
            TTAdConfig.Builder()
                .appId(AdIds.getAppid())
                .appName(DeviceUtils.getAppName(context))
                .useMediation(AdIds.canUseMediation())
                .debug(debug)
                .build()
        )
        initialized = true
        LL.e(TAG, "initPangolinId: appid=${AdIds.getAppid()} debug=$debug")
    }

    /**
     * 个性化推荐开关; the choice itself is stored by AnGuoAds ("ad_shield").
     */
    fun personalizedSwitch(isShow: Boolean) {
        // Only logs the choice; nothing is passed to the SDK here.
        LL.e(TAG, "personalizedSwitch: $isShow")
    }

    /**
     * 信息流广告: without an ad the container stays empty and hidden.
     */
    fun expressAd(activity: AppCompatActivity, flad: FrameLayout, widthDp: Int = 0, heightDp: Int = 0) {
        loadInto(activity, flad, AdIds.getExpressId(), widthDp, heightDp, false)
    }

    /**
     * Banner 广告: without an ad the container stays empty and hidden.
     */
    fun bannerAd(activity: AppCompatActivity, flad: FrameLayout, adId: String = "", heightDp: Int = 0) {
        // An empty adId falls back to the configured banner slot.
        loadInto(activity, flad, adId.ifEmpty { AdIds.getBannerId() }, 0, heightDp, true)
    }

    private fun loadInto(activity: AppCompatActivity, flad: FrameLayout, id: String, widthDp: Int, heightDp: Int, banner: Boolean) {
        // Cleared first, so an earlier ad never stays on screen when this load fails or is
        // skipped.
        flad.removeAllViews()
        if (!initialized || id.isEmpty()) {
            flad.visibility = View.GONE
            return
        }
        // The width is in dp: the screen width in pixels divided by density, for example 1080 px
        // at density 3.0 gives 360 dp. A positive widthDp overrides it, and heightDp is passed as
        // given, 0 included.
        val width = if (widthDp > 0) widthDp.toFloat() else ScreenUtil.getScreenWidth(activity).toFloat() / activity.resources.displayMetrics.density
        val slot = AdSlot.Builder().setCodeId(id).setAdCount(1).setExpressViewAcceptedSize(width, heightDp.toFloat()).build()
        val listener = object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String?) {
                LL.e(TAG, "express/banner onError: $code, $message")
                flad.visibility = View.GONE
            }

            override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                // An empty or null result goes through onError(-1, "empty"), so it hides the
                // container the same way a real load failure does.
                val ad = ads?.firstOrNull() ?: return onError(-1, "empty")
                ad.render()
                flad.addView(ad.expressAdView)
                // The container becomes visible only here, after the ad view has been added.
                flad.visibility = View.VISIBLE
            }
        }
        val native = TTAdSdk.getAdManager().createAdNative(activity)
        // The same slot and listener serve both kinds; only the load call differs.
        if (banner) native.loadBannerExpressAd(slot, listener) else native.loadNativeExpressAd(slot, listener)
    }

    /**
     * 开屏广告页面; there is none without the SDK, so the start-up goes straight to the main screen.
     */
    fun splashActivity(): Class<out Activity>? {
        // Always null: callers get no splash screen class.
        return null
    }

    /**
     * 开屏广告位 id
     */
    fun splashUnitId(): String? {
        return AdIds.getOpenId()
    }
}
