/*
 * Listens for a rewarded-video load and shows the ad once it arrives. Either reward event
 * (onRewardVerify or onRewardArrived) calls reward, but only when it reports a valid reward.
 * reward uses the caller's adState flag so the unlock happens once. It writes a true flag under
 * funName into the default MMKV store, then runs doSomeThing. Skipping shows the VIP offer
 * instead. Load errors are only logged and tracked, leaving adState untouched.
 */
package com.norbelia.total.ads

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.norbelia.total.utils.AGEvents
import com.norbelia.total.utils.LL
import com.norbelia.total.utils.pay.AGPayUtils
import com.tencent.mmkv.MMKV
import kotlin.jvm.internal.Ref

/**
 * 激励视频回调: shows the loaded ad; the first reward stores the unlock flag under funName (when
 * non-empty) and runs the action once; skipping offers VIP instead.
 */
class PangolinRewardVideoCallback(
    private val tag: String,
    private val activity: FragmentActivity,
    private val adState: Ref.BooleanRef,
    private val doSomeThing: () -> Unit,
    private val funName: String
) : TTAdNative.RewardVideoAdListener {

    override fun onError(code: Int, message: String?) {
        // On error, doSomeThing never runs and no unlock flag is written.
        LL.e(tag, "Callback --> onError: $code, $message")
        AGEvents.track("穿山甲激励视频广告加载失败 失败code:" + code + " 失败原因 :" + message)
    }

    override fun onRewardVideoCached() {
    }

    override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
        LL.e(tag, "Callback --> onRewardVideoCached")
    }

    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
        LL.e(tag, "Callback --> onRewardVideoAdLoad")
        if (ad == null) return
        // Only the reward and skip callbacks act; show, click, close, complete and video errors
        // are ignored, so closing without a reward unlocks nothing.
        ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
            override fun onAdShow() {}
            override fun onAdVideoBarClick() {}
            override fun onAdClose() {}
            override fun onVideoComplete() {}
            override fun onVideoError() {}
            // Only a reward the ad network verified or reports valid counts.
            override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?) {
                if (rewardVerify) reward()
            }

            override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
                if (isRewardValid) reward()
            }

            override fun onSkippedVideo() {
                LL.e(tag, "onSkippedVideo")
                // An exception thrown while offering VIP is printed and swallowed, so it cannot
                // escape the SDK callback.
                try {
                    AGPayUtils.showVipTips(activity)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        ad.showRewardVideoAd(activity)
    }

    /**
     * onRewardVerify and onRewardArrived may both fire for one ad; only the first valid one counts.
     */
    private fun reward() {
        // Because adState is shared, a caller that reuses a flag already set to true gets no
        // reward at all.
        if (adState.element) {
            return
        }
        adState.element = true
        if (funName.isNotEmpty()) {
            // The flag is stored before the action runs, so doSomeThing can already read the
            // unlock; an empty funName runs the action without storing anything.
            MMKV.defaultMMKV().encode(funName, true)
        }
        doSomeThing.invoke()
    }
}
