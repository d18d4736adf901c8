/*
 * Base activity that tries to put a full-screen video ad over any subclass screen right after
 * creation. The ad is requested only for non-VIP users, when PangolinAds allows it and an
 * interstitial id is set; an empty id is tracked as an event instead. Once loaded, the ad is shown
 * at once against this activity, and a skipped video opens the VIP prompt.
 */
package com.norbelia.total.activity.base

import android.os.Bundle
import com.norbelia.total.ads.AdIds
import com.norbelia.total.ads.PangolinAds
import com.norbelia.total.utils.AGEvents
import com.norbelia.total.utils.AGVipUtils
import com.norbelia.total.utils.ScreenUtil
import com.norbelia.total.utils.pay.AGPayUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd

open class AGNewInsertAdBaseActivity : AGBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The ad request runs after super.onCreate, so it happens on every creation of a subclass,
        // including recreation.
        super.onCreate(savedInstanceState)

        if (!AGVipUtils.isVip() && PangolinAds.canUse()) {
            val interId = AdIds.getInserId()
            // With an empty id no ad is requested, and the else branch records an event instead.
            if (interId != "") {
                val adNative = TTAdSdk.getAdManager().createAdNative(this)
                // The slot asks for a vertical express ad at the full screen size from ScreenUtil
                // and allows deep links.
                val adSlot = AdSlot.Builder()
                    .setCodeId(interId).setExpressViewAcceptedSize(
                        ScreenUtil.getScreenWidth(this).toFloat(),
                        ScreenUtil.getScreenHeight(this).toFloat()
                    )
                    .setSupportDeepLink(true).setOrientation(TTAdConstant.VERTICAL).build()

                var isDoSomeThing = false
                adNative.loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
                    override fun onError(p0: Int, p1: String?) {
                        //加载广告失败
                    }

                    override fun onFullScreenVideoCached() {
                    }

                    override fun onFullScreenVideoCached(p0: TTFullScreenVideoAd?) {
                        //缓存渲染后的广告
                    }

                    // A null ad is dropped. Otherwise the ad is shown immediately, and the
                    // interaction listener is attached after the show call.
                    override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                        if (ad == null) return
                        ad.showFullScreenVideoAd(this@AGNewInsertAdBaseActivity)
                        ad.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                            override fun onAdVideoBarClick() {
                                if (!isDoSomeThing) {
                                    isDoSomeThing = true
                                }
                            }

                            override fun onAdShow() {
                                //广告展示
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

                            // Only a skip leads to the VIP prompt; a close, a completed video or a
                            // bar click does not.
                            override fun onSkippedVideo() {
                                AGPayUtils.showVipTips(this@AGNewInsertAdBaseActivity)
                            }
                        })
                    }
                })
            } else {
                AGEvents.track("穿山甲插屏广告位id为空")
            }
        }
    }
}
