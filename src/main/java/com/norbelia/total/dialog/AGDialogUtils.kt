/*
 * Builds and shows the app's dialogs from one stateless singleton. The main piece is an exit
 * bottom sheet that offers VIP, gift, about, share and exit rows, plus two optional Pangolin ad
 * rows: a full-screen video and a rewarded video, each loaded on tap. Every other method wraps
 * AGDialogPack's confirm, single-button or three-button dialog with an icon, formatted text and
 * callbacks. Callers supply lambdas that run only from the affirm path, or from the cancel or
 * small-button path where one is overridden. Two methods instead hand a listener to a dedicated
 * dialog class and show it through the activity's support fragment manager.
 */
package com.norbelia.total.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.norbelia.total.AnGuo
import com.norbelia.total.R
import com.norbelia.total.ads.AdIds
import com.norbelia.total.ads.AnGuoAds
import com.norbelia.total.ads.PangolinAds
import com.norbelia.total.dialog.common.ViewEntente
import com.norbelia.total.interfacee.CloseAdTipsDialogListener
import com.norbelia.total.interfacee.OpenVipTipsDialogListener
import com.norbelia.total.net.JustOneNet
import com.norbelia.total.utils.AGEvents
import com.norbelia.total.utils.AGPageUtils
import com.norbelia.total.utils.AGVipUtils
import com.norbelia.total.utils.LL
import com.norbelia.total.utils.ScreenUtil
import com.norbelia.total.utils.SettingPageUtils
import com.norbelia.total.utils.pay.AGPayUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tencent.mmkv.MMKV
import com.hjq.toast.Toaster

/**
 * Holds no mutable state, so each call builds a fresh dialog and any ad flags live only in that
 * call's click handlers.
 */
object AGDialogUtils {


    private const val TAG = "DialogUtils"

    /**
     * Callers must pass a non-null listener only if they want to replace the default share action;
     * that listener then also takes over dismissing the sheet, which the default share handler
     * does itself.
     */
    fun exitDialog(
        activity: AppCompatActivity,
        listener: View.OnClickListener?
    ) {
        val bottomSheetDialog = BottomSheetDialog(activity)
        val contentView = View.inflate(activity, R.layout.anguo_dialog_action, null)
        // Each findViewById result is forced with !!, so the inflated layout must contain every
        // one of these ids or the dialog throws before it is shown.
        val rlActionOk = contentView.findViewById<RelativeLayout>(R.id.rl_action_ok)!!
        val rlDaDevShowFull = contentView.findViewById<RelativeLayout>(R.id.rl_da_dev_showfull)!!
        val tvDaDevShowFull = contentView.findViewById<TextView>(R.id.tv_da_dev_showfull)!!
        val rlDaVip = contentView.findViewById<View>(R.id.rlDaVip)!!
        // The VIP row appears only when payment is usable, but its click handler is attached
        // either way and only fires when visible.
        if (AGPayUtils.canUsePay()) {
            rlDaVip.visibility = View.VISIBLE
        } else {
            rlDaVip.visibility = View.GONE
        }
        rlDaVip.setOnClickListener {
            AGPageUtils.openVip(activity)
            bottomSheetDialog.dismiss()
        }
        val rlDaGift = contentView.findViewById<RelativeLayout>(R.id.rlDaGift)!!
        val tvDaAbout = contentView.findViewById<View>(R.id.rl_da_about)!!
        tvDaAbout.setOnClickListener {
            SettingPageUtils.openAbout(activity)
            bottomSheetDialog.dismiss()
        }

        val tvDaDevShowInsert = contentView.findViewById<TextView>(R.id.tv_da_dev_show_insert)!!
        // The rewarded-video row shows only when ads are enabled and the user is not VIP; the
        // click handlers below check VIP and Pangolin availability again at tap time.
        rlDaDevShowFull.visibility =
            if (AnGuoAds.canUseAd() && !AGVipUtils.isVip()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // Requests a full-screen video ad and dismisses the sheet right away without waiting for
        // the load, so the ad later appears over the activity rather than inside the dialog.
        tvDaDevShowInsert.setOnClickListener {
            if (!AGVipUtils.isVip() && PangolinAds.canUse()) {
                var insertId = AdIds.getInserId()
                // An empty slot id stops the request here; only the tracking event is sent and the
                // user sees nothing.
                if (insertId == "") {
                    AGEvents.track(
                        "穿山甲插屏广告位id为空",
                    )
                } else {
                    val adSlot = AdSlot.Builder()
                        .setCodeId(insertId)
                        .setExpressViewAcceptedSize(
                            ScreenUtil.getScreenWidth(activity).toFloat(),
                            ScreenUtil.getScreenHeight(activity).toFloat()
                        )
                        .setSupportDeepLink(true)
                        .setOrientation(TTAdConstant.VERTICAL)
                        .build()
                    // Shared by the interaction callbacks of this one tap; each new tap starts a
                    // new false flag.
                    var isDoSomeThing = false
                    val ttAdNative =
                        TTAdSdk.getAdManager().createAdNative(activity)
                    ttAdNative.loadFullScreenVideoAd(
                        adSlot,
                        object : TTAdNative.FullScreenVideoAdListener {
                            override fun onError(code: Int, message: String?) {

                            }

                            override fun onFullScreenVideoAdLoad(full: TTFullScreenVideoAd?) {
                                // A null ad from the SDK is ignored, leaving nothing on screen.
                                if (full == null) {
                                    return
                                }
                                full.showFullScreenVideoAd(activity)
                                full.setFullScreenVideoAdInteractionListener(object :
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

                                    // Skipping the video offers the VIP prompt, the same response
                                    // the rewarded path gives.
                                    override fun onSkippedVideo() {
                                        AGPayUtils.showVipTips(activity)
                                    }

                                })
                            }

                            override fun onFullScreenVideoCached() {
                            }

                            override fun onFullScreenVideoCached(full: TTFullScreenVideoAd?) {
                            }

                        }
                    )
                }
            }
            bottomSheetDialog.dismiss()
        }
        // Asks for ad-related permissions first, then loads a rewarded video when the user is not
        // VIP and Pangolin is usable; the sheet closes on every tap whether or not an ad loads.
        tvDaDevShowFull.setOnClickListener {
            AnGuo.requestADPermission(activity)
            if (!AGVipUtils.isVip() && PangolinAds.canUse()) {
                // funName is the MMKV key the reward would set to true, and div is the log tag
                // shared by the callbacks below.
                var isDoSomeThing = false
                val funName = ""
                val div = "PangolinAds"
                var adId = AdIds.getRewardAd()
                // With no slot id, the tap tracks an event and shows a not-initialised toast
                // instead of requesting an ad.
                if (adId == "") {
                    AGEvents.track(
                        "穿山甲激励视频广告位id为空",
                    )
                    Toaster.show(R.string.ad_not_initial)
                } else {
                    val mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity)

                    //step4:创建广告请求参数AdSlot,具体参数含义参考文档
                    val adSlot = AdSlot.Builder()
                        //广告位id
                        .setCodeId(adId)
                        .setMediationAdSlot(MediationAdSlot.Builder().build())
                        //期望模板广告view的size
                        .setExpressViewAcceptedSize(
                            ScreenUtil.getScreenWidth(activity).toFloat(),
                            ScreenUtil.getScreenHeight(activity).toFloat()
                        )
                        //广告方向
                        .setOrientation(TTAdConstant.VERTICAL)
                        .build()


                    mTTAdNative.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
                        // A load failure is logged and tracked with its code and message; nothing
                        // is shown to the user.
                        override fun onError(code: Int, message: String) {
                            LL.e(div, "Callback --> onError: $code, $message")
                            AGEvents.track(
                                "穿山甲激励视频广告加载失败 " +
                                    "失败code:" + code +
                                    " 失败原因 :" + message,
                            )
                        }

                        // Shows the ad as soon as it loads, on the same activity that opened the
                        // sheet.
                        override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                            LL.e(div, "Callback --> onRewardVideoAdLoad")
                            ad.showRewardVideoAd(activity)
                            ad.setRewardAdInteractionListener(object :
                                TTRewardVideoAd.RewardAdInteractionListener {
                                override fun onAdShow() {

                                }

                                override fun onAdVideoBarClick() {
                                }

                                override fun onRewardVerify(
                                    rewardVerify: Boolean,
                                    rewardAmount: Int,
                                    rewardName: String?,
                                    errorCode: Int,
                                    errorMsg: String?,
                                ) {
                                    // Both onRewardVerify and onRewardArrived can report the
                                    // reward, so this flag makes only the first verified one act.
                                    if (!isDoSomeThing && rewardVerify) {
                                        // Only a non-empty key is written, storing true under that
                                        // name in the default MMKV instance.
                                        if (funName.isNotEmpty()){
                                            MMKV.defaultMMKV()
                                                .encode(funName, true)
                                        }
                                        isDoSomeThing = true
                                    }
                                }

                                override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
                                    // Same guard as onRewardVerify, so the reward is handled once
                                    // whichever callback reports it valid first.
                                    if (!isDoSomeThing && isRewardValid) {
                                        if (funName.isNotEmpty()){
                                            MMKV.defaultMMKV()
                                                .encode(funName, true)
                                        }
                                        isDoSomeThing = true
                                    }
                                }

                                override fun onSkippedVideo() {
                                    LL.e(div, "onSkippedVideo")
                                    // The catch keeps an exception from the VIP prompt inside this
                                    // SDK callback, printing it instead.
                                    try {
                                        AGPayUtils.showVipTips(activity)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }

                                override fun onVideoComplete() {

                                }

                                override fun onVideoError() {

                                }

                                override fun onAdClose() {
                                }
                            })
                        }

                        override fun onRewardVideoCached() {
                        }

                        override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                            LL.e(div, "Callback --> onRewardVideoCached")
                        }
                    })
                }
            }
            bottomSheetDialog.dismiss()
        }


        val tvDaDevShare = contentView.findViewById<RelativeLayout>(R.id.rl_da_share)!!
        // The banner container inside the sheet is filled by AnGuoAds when the sheet is built,
        // before it is shown.
        val adcAd = contentView.findViewById<FrameLayout>(R.id.fl_adc_ad)!!
        AnGuoAds.bannerAd(activity, adcAd)
        // The exit row finishes the activity and then dismisses the sheet that belongs to it.
        rlActionOk.setOnClickListener {
            activity.finish()
            bottomSheetDialog.dismiss()
        }
        if (listener == null) {
            tvDaDevShare.setOnClickListener {
                SettingPageUtils.shareMyApp(activity)
                bottomSheetDialog.dismiss()
            }
        } else {
            tvDaDevShare.setOnClickListener(listener)
        }
        rlDaGift.setOnClickListener {
            AGPageUtils.openExchangeGift(activity)
            bottomSheetDialog.dismiss()
        }

        // The content view must be set before show and before setBottomSheetBehavior, since that
        // call reads the view's parent, which only exists once the view is placed in the sheet.
        bottomSheetDialog.setContentView(contentView)
        JustOneNet.initAll(activity)
        bottomSheetDialog.show()
        // Expanding right after show makes the whole content visible instead of stopping at the
        // default peek height.
        setBottomSheetBehavior(bottomSheetDialog, contentView, BottomSheetBehavior.STATE_EXPANDED)
    }

    /**
     * Precondition: view must already sit directly inside the sheet container, because the parent
     * cast fails on a null parent and BottomSheetBehavior.from throws if that parent has no
     * bottom-sheet behavior.
     */
    fun setBottomSheetBehavior(
        dialog: BottomSheetDialog,
        view: View,
        bottomSheetBehaviorState: Int
    ) {
        val parent = view.parent as View
        val behavior = BottomSheetBehavior.from(parent)
        behavior.setState(bottomSheetBehaviorState)

        // Every call adds another callback; dragging the sheet fully hidden cancels the dialog so
        // it does not remain open with an invisible sheet.
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dialog.cancel()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })

    }


    /**
     * onConfirm runs only from the affirm button; cancelling keeps AGDialogPack's default handling
     * and calls nothing back.
     */
    fun logout(context: Context, onConfirm: () -> Unit) {
        AGDialogPack.showYesOrNoDialog(
            context,
            R.drawable.icon_what,
            context.getString(R.string.dialog_logout),
            onClickAction = object : ViewEntente.OnClickAction {
                override fun onAffirm() {
                    onConfirm()
                }
            })
    }

    /**
     * VIP users see a different description from other users, while the title and confirm path
     * stay the same.
     */
    fun deleteAccount(context: Context, onConfirm: () -> Unit) {
        AGDialogPack.showYesOrNoDialog(
            context,
            R.drawable.icon_sigh,
            context.getString(R.string.delete_account),
            if (AGVipUtils.isVip()) {
                context.getString(R.string.delete_account_vip_desc)
            } else {
                context.getString(R.string.delete_account_desc)
            },
            onClickAction = object : ViewEntente.OnClickAction {
                override fun onAffirm() {
                    onConfirm()
                }
            })
    }

    /**
     * 提现
     */
    fun withDrawDialog(
        context: Context,
        point: Int,
        rmb: Float,
        onConfirm: () -> Unit
    ) {
        // The string resource is filled with an Int and then a Float; for example point 500 and
        // rmb 5.0 fill its first and second placeholders, which must accept those types in that
        // order or String.format throws.
        val fixTips = context.resources.getString(R.string.sure_to_with_draw)
        val tips = String.format(fixTips, point, rmb)
        AGDialogPack.showYesOrNoDialog(
            context,
            R.drawable.icon_what,
            tips,
            onClickAction = object : ViewEntente.OnClickAction {
                override fun onAffirm() {
                    onConfirm()
                }
            })
    }

    /**
     * 华为赠送VIP提示弹窗
     */
    fun showHuaWeiVipGiveTips(
        context: Context,
        onConfirm: () -> Unit,
        onDismiss: () -> Unit
    ) {
        // Named arguments pick the title-and-content overload; cancel calls the default onCancel
        // first and then onDismiss, so both paths reach a caller callback.
        AGDialogPack.showYesOrNoDialog(
            context = context,
            tipIcon = R.drawable.icon_yes,
            title = context.getString(R.string.huawei_vip_title),
            content = context.getString(R.string.huawei_vip_desc),
            onClickAction = object : ViewEntente.OnClickAction {
                override fun onAffirm() {
                    onConfirm()
                }

                override fun onCancel() {
                    super.onCancel()
                    onDismiss()
                }
            })
    }

    /**
     * 积分兑换VIP提示
     */
    fun showIntegralExchangeVip(
        context: Context,
        integral: Long,
        goodsName: String,
        onConfirm: () -> Unit,
    ) {
        val fixTips = context.resources.getString(R.string.integral_exchange_vip)
        // integral is converted to a String before formatting, so the resource's first placeholder
        // receives text rather than a number; goodsName fills the second.
        val tips = String.format(
            fixTips,
            integral.toString(),
            goodsName
        )

        AGDialogPack.showYesOrNoDialog(
            context, R.drawable.icon_sigh,
            tips,
            onClickAction = object : ViewEntente.OnClickAction {
                override fun onAffirm() {
                    onConfirm()
                }

            }
        )

    }

    /**
     * Both buttons finish the activity; on affirm, onConfirm runs first, so it still has a live
     * activity to work with.
     */
    fun showVipCanUse(activity: FragmentActivity, onConfirm: () -> Unit) {
        AGDialogPack.showYesOrNoDialog(activity, R.drawable.icon_sigh, activity.getString(R.string.vip_can_use),
            onClickAction = object : ViewEntente.OnClickAction {
                override fun onAffirm() {
                    onConfirm()
                    activity.finish()
                }

                override fun onCancel() {
                    super.onCancel()
                    activity.finish()
                }
            })
    }

    /**
     * Informational only: affirm does nothing, and point fills the resource's single placeholder
     * as a Long.
     */
    fun showIntegralNotEnoughDialog(context: Context, point: Long) {
        AGDialogPack.showYesOrNoDialog(
            context,
            R.drawable.icon_sigh,
            String.format(context.resources.getString(R.string.point_not_enough_integral), point),
            onClickAction = object : ViewEntente.OnClickAction {
                override fun onAffirm() {

                }

            }
        )
    }

    /**
     * 请求 sdk 提示权限对话框
     */
    fun showRequestSdPositionPhonePermission(
        context: Context,
        onConfirm: () -> Unit,
        onSmallClick: () -> Unit
    ) {
        // Positional arguments here are the small-button text, icon, title, content, affirm label
        // and cancel label in that order; swapping any two strings would show them in the wrong
        // places.
        AGDialogPack.showYesOrNoOrCenterDialog(
            context,
            context.getString(R.string.no_longer_pop_up),
            R.drawable.icon_what,
            context.getString(R.string.permission_sdk),
            context.getString(R.string.permission_sdk_desc), context.getString(R.string.authorize_now),
            context.getString(R.string.tell_you_later),
            onClickAction = object : ViewEntente.OnClickAction {
                override fun onAffirm() {
                    onConfirm()
                }

                // The small button is routed to its own callback; the cancel button calls nothing
                // back.
                override fun onSmallClick() {
                    onSmallClick()
                }
            }
        )
    }

    /**
     * Single-button notice with a fixed tips title; this overload takes literal text, and the one
     * below takes a string resource id.
     */
    fun showTips(
        context: Context,
        tips: String
    ) {
        AGDialogPack.showYesDialog(
            context, R.drawable.icon_sigh, context.resources.getString
                (R.string.ui_tips),
            tips,
            onClickAction = object : ViewEntente.OnClickAction {
                override fun onAffirm() {

                }

            }
        )
    }

    /**
     * Resolves the resource id before showing, so an invalid id throws here rather than inside the
     * dialog.
     */
    fun showTips(
        context: Context,
        @StringRes tips: Int
    ) {
        AGDialogPack.showYesDialog(
            context, R.drawable.icon_sigh, context.resources.getString
                (R.string.ui_tips),
            context.resources.getString
                (tips),
            onClickAction = object : ViewEntente.OnClickAction {
                override fun onAffirm() {

                }

            }
        )
    }

    /**
     * Needs a FragmentActivity because the dialog is shown through its support fragment manager,
     * tagged with the class's simple name; the listener receives the dialog's outcome.
     */
    fun showCloseAdTipsDialog(
        activity: FragmentActivity,
        listener: CloseAdTipsDialogListener,
    ) {
        CloseAdTipsDialog(listener)
            .show(activity.supportFragmentManager, CloseAdTipsDialog::class.simpleName)
    }

    /**
     * funName is passed to the dialog next to the listener, which the dialog uses to report the
     * user's choice.
     */
    fun showOpenVipTipsDialog(
        activity: FragmentActivity,
        funName: String,
        listener: OpenVipTipsDialogListener,
    ) {
        OpenVipTipsDialog(listener, funName)
            .show(activity.supportFragmentManager, OpenVipTipsDialog::class.simpleName)
    }

}
