/*
 * Listens for a full-screen video (interstitial) load and shows the ad as soon as it arrives. A
 * bar click, a close or a completed video each call done. The adState flag, shared with the
 * caller, makes sure doSomeThing runs at most once across those events. Skipping shows the VIP
 * offer instead and does not run the action. A load error is only logged and tracked, and neither
 * the action nor adState is touched.
 */
package com.norbelia.total.ads

import androidx.appcompat.app.AppCompatActivity
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.norbelia.total.utils.AGEvents
import com.norbelia.total.utils.LL
import com.norbelia.total.utils.pay.AGPayUtils
import kotlin.jvm.internal.Ref

/**
 * 插屏 (全屏视频) 回调: shows the loaded ad; the first of click, close or complete runs the
 * action once; skipping offers VIP instead.
 */
class PangolinInsertAdCallback(
    private val doSomeThing: () -> Unit,
    private val activity: AppCompatActivity,
    private val adState: Ref.BooleanRef
) : TTAdNative.FullScreenVideoAdListener {

    private val tag = "PangolinInsertAd"

    override fun onError(code: Int, message: String?) {
        LL.e(tag, "Callback --> onError: $code, $message")
        // On error, doSomeThing never runs from this callback and adState stays as the caller set
        // it.
        AGEvents.track("穿山甲插屏广告加载失败 失败code:" + code + " 失败原因 :" + message)
    }

    override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
        // A null ad is ignored, so nothing is shown and the action does not run.
        if (ad == null) return
        ad.setFullScreenVideoAdInteractionListener(object :
            TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdShow() {}

            override fun onAdVideoBarClick() {
                done()
            }

            override fun onAdClose() {
                done()
            }

            override fun onVideoComplete() {
                done()
            }

            // The skip itself does not call done; the action runs only if a click, close or
            // completion event follows.
            override fun onSkippedVideo() {
                AGPayUtils.showVipTips(activity)
            }
        })
        ad.showFullScreenVideoAd(activity)
    }

    override fun onFullScreenVideoCached() {
    }

    override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
    }

    /**
     * adState belongs to the caller and must be false for the action to run. For example, a click
     * followed by a close runs the action once, on the click. Setting the flag before invoking
     * also blocks re-entry from within doSomeThing.
     */
    private fun done() {
        if (adState.element) {
            return
        }
        adState.element = true
        doSomeThing.invoke()
    }
}
