package com.norbelia.total.ads

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.norbelia.total.utils.LL

/**
 * 穿山甲 (Pangle) 广告服务。
 *
 * This host has no Pangle SDK (its stand-in serves no ad), so canUse() reports false and every
 * caller takes its no-ad path. The slot ids are still read from the admin params (AdIds).
 */
object PangolinAds {

    private const val TAG = "PangolinAds"

    /** Whether a Pangle SDK that can load ads is present; not on this host. */
    private const val SDK_AVAILABLE = false

    private var initialized = false

    /**
     * Ads need the SDK and a Pangle app id configured in the admin params.
     */
    fun canUse(): Boolean {
        return SDK_AVAILABLE && AdIds.getAppid().isNotEmpty()
    }

    /**
     * The GroMore (mediation) slot id when mediation is configured, else the plain Pangle slot id;
     * "" when neither is set.
     */
    fun getAdId(groMoreId: String?, plainId: String?): String {
        if (AdIds.canUseMediation() && !groMoreId.isNullOrEmpty()) {
            return groMoreId
        }
        return plainId ?: ""
    }

    fun initPangolinId(context: Application, debug: Boolean) {
        if (!canUse()) {
            LL.e(TAG, "initPangolinId: no ad SDK, ads stay off")
            return
        }
        initialized = true
        LL.e(TAG, "initPangolinId: appid=${AdIds.getAppid()} debug=$debug")
    }

    /**
     * 个性化推荐开关; the choice itself is stored by AnGuoAds ("ad_shield").
     */
    fun personalizedSwitch(isShow: Boolean) {
        LL.e(TAG, "personalizedSwitch: $isShow")
    }

    /**
     * 信息流广告: without an ad the container stays empty and hidden.
     */
    fun expressAd(activity: AppCompatActivity, flad: FrameLayout, widthDp: Int = 0, heightDp: Int = 0) {
        if (!initialized || AdIds.getExpressId().isEmpty()) {
            flad.removeAllViews()
            flad.visibility = View.GONE
        }
    }

    /**
     * Banner 广告: without an ad the container stays empty and hidden.
     */
    fun bannerAd(activity: AppCompatActivity, flad: FrameLayout, adId: String = "", heightDp: Int = 0) {
        val id = adId.ifEmpty { AdIds.getBannerId() }
        if (!initialized || id.isEmpty()) {
            flad.removeAllViews()
            flad.visibility = View.GONE
        }
    }

    /**
     * 开屏广告页面; there is none without the SDK, so the start-up goes straight to the main screen.
     */
    fun splashActivity(): Class<out Activity>? {
        return null
    }

    /**
     * 开屏广告位 id
     */
    fun splashUnitId(): String? {
        return AdIds.getOpenId()
    }
}
