/*
 * Runs a points screen where the user earns points through a daily sign-in or a rewarded video, or
 * buys fixed point packs through one of two payment channels. onCreate inflates the binding and
 * wires the listeners in initData. Every onResume reloads the device id, balance, rank, sign-in
 * availability and remote parameters, and each successful grant calls onResume again so the screen
 * refreshes. The radio checked in aiRG sets selectIntegral, and the pay button branches on that
 * value: 20 signs in, 30 plays an ad, and any other value creates an order. selectPayType comes
 * from aiRGPay or is forced by the remote parameters, and it decides which app id and type an
 * order uses.
 */
package com.norbelia.total.activity.integral

import com.hjq.permissions.XXPermissions
import com.hjq.permissions.OnPermissionCallback
import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.hjq.toast.Toaster
import com.norbelia.total.AnGuo
import com.norbelia.total.R
import com.norbelia.total.ads.AdIds
import com.norbelia.total.ads.AnGuoAds
import com.norbelia.total.ads.PangolinAds
import com.norbelia.total.bean.AdminParams
import com.norbelia.total.bean.IntegralInfo
import com.norbelia.total.databinding.ActivityIntegralBinding
import com.norbelia.total.utils.AGEvents
import com.norbelia.total.utils.AGLoginUtils
import com.norbelia.total.utils.AGUserUtils
import com.norbelia.total.utils.AnGuoParams
import com.norbelia.total.utils.AppUtils
import com.norbelia.total.utils.CopyTextUitls
import com.norbelia.total.utils.DeviceUtils
import com.norbelia.total.utils.IntegralUtils
import com.norbelia.total.utils.LL
import com.norbelia.total.utils.ScreenUtil
import com.norbelia.total.utils.SettingPageUtils
import com.norbelia.total.utils.UmUtils
import com.norbelia.total.utils.click.FastClickUtils
import com.norbelia.total.utils.pay.AGPayUtils
import com.norbelia.total.viewmodel.AGIntegralViewModel
import com.norbelia.total.viewmodel.AGVIpViewModel
import com.norbelia.total.viewmodel.AGViewModel
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt entry point whose state is the binding plus two fields, selectIntegral and selectPayType.
 * The listeners write these fields and the pay button reads them at click time.
 */
@AndroidEntryPoint
class IntegralActivity : Hilt_IntegralActivity() {

    /**
     * The three view models come from viewModels(), so they are scoped to this activity and
     * survive configuration changes. AGIntegralViewModel handles points and orders, AGViewModel
     * loads remote parameters, and AGVIpViewModel is only passed on to payment.
     */
    val mAGViewModel: AGViewModel by viewModels()
    val mAGVipViewModel: AGVIpViewModel by viewModels()
    val mAGIntegralViewModel: AGIntegralViewModel by viewModels()

    /**
     * Inflated in onCreate before initData runs; anything that touches it earlier throws because
     * it is still uninitialised.
     */
    lateinit var bining: ActivityIntegralBinding
    /**
     * Points for the checked option: 20, 30, 1000, 15000 or 50000. Only the aiRG listener writes
     * it, and it stays 0 until some option is checked.
     */
    var selectIntegral: Long = 0
    /**
     * Holds the last successful rank response and is reassigned on every refresh.
     */
    lateinit var integralData: IntegralInfo

    private val TAG = "IntegralActivity"
    /**
     * 1 selects the aiRadioPay1 channel and its app id, and 2 selects aiRadioPay2. It starts at 1,
     * so an order placed without touching aiRGPay uses the first channel.
     */
    var selectPayType = 1

    /**
     * Collects the package name, app name and device id, shows loading and asks the view model to
     * add the points. On success it fills the integral_add_ format with the amount, for example
     * 30, runs doSomeThing and then onResume to reload the balance. Both outcomes dismiss the
     * loading indicator.
     */
    private fun addIntegral(integral: Long, reason: String, doSomeThing: () -> Unit = {}) {
        val packageName = packageName
        val appName = DeviceUtils.getAppName(this)
        val mIMEI = DeviceUtils.getUniqueDeviceId(this)
        showLoading()
        mAGIntegralViewModel.integralAdd(
            integral, mIMEI, reason, packageName, appName,
            onSuccess = {
                dismissLoading()
                val format = getString(R.string.integral_add_)
                val tips = String.format(format, integral)
                Toaster.show(tips)
                doSomeThing()
                onResume()
            },
            onError = {
                dismissLoading()
                Toaster.show(it)
            }
        )
    }

    /**
     * Ads being usable checks aiRadio1, then payment being usable checks aiRadio2. Both sit in
     * aiRG, so the later check wins: with both enabled, aiRadio2 ends up selected and
     * selectIntegral becomes 1000. With neither enabled, the current selection is left unchanged.
     */
    private fun initCheckoutBox() {
        LL.e(TAG, ": 0")
        if (AnGuoAds.canUseAd()) {
            LL.e(TAG, ": B")
            bining.aiRadio1.setChecked(true)
        }

        if (AGPayUtils.simpleCanUsePay()) {
            LL.e(TAG, ": A")
            bining.aiRadio2.setChecked(true)
        }
    }

    private fun initData() {
        bining.ivHeaderClose.setOnClickListener { finish() }

        // This listener must be registered before initCheckoutBox runs at the end of initData,
        // because the checks made there reach selectIntegral and the button text only through it.
        bining.aiRG.setOnCheckedChangeListener { radioGroup, checked ->
            if (checked == R.id.aiRadio0) {
                LL.e(TAG, "A:选中了0 ")
                // Sign-in needs no payment channel or terms link, so both are hidden and the
                // button shows the sign-in text.
                selectIntegral = 20

                bining.aiRGPay.visibility = View.GONE
                bining.tvPay.text = resources.getString(R.string.sign_in)
                bining.tvAgreeToTermsOfUse.visibility = View.GONE

            } else if (checked == R.id.aiRadio1) {
                LL.e(TAG, "B:选中了1 ")
                selectIntegral = 30

                bining.aiRGPay.visibility = View.GONE
                bining.tvPay.text = resources.getString(R.string.see_ad_to_get)

                bining.tvAgreeToTermsOfUse.visibility = View.GONE

            } else if (checked == R.id.aiRadio2) {
                // Paid packs show the channel group and the terms link. payForOrder later derives
                // the price from this amount, so 1000 costs 1.0.
                selectIntegral = 1000

                bining.aiRGPay.visibility = View.VISIBLE

                bining.tvPay.text = resources.getString(R.string.pay)
                bining.tvAgreeToTermsOfUse.visibility = View.VISIBLE

            } else if (checked == R.id.aiRadio3) {
                selectIntegral = 15000

                bining.aiRGPay.visibility = View.VISIBLE

                bining.tvPay.text = resources.getString(R.string.pay)
                bining.tvAgreeToTermsOfUse.visibility = View.VISIBLE

            } else if (checked == R.id.aiRadio4) {
                selectIntegral = 50000

                bining.aiRGPay.visibility = View.VISIBLE

                bining.tvPay.text = resources.getString(R.string.pay)
                bining.tvAgreeToTermsOfUse.visibility = View.VISIBLE
            }

        }

        // Maps the channel radios to selectPayType. It also fires when initDataByNetWorkParams
        // checks the only channel that is configured.
        bining.aiRGPay.setOnCheckedChangeListener { radioGroup, i ->
            // 支付宝
            if (i == R.id.aiRadioPay1) {
                selectPayType = 1
                LL.e(TAG, "payt_tyoe: $selectPayType")
            }
            // 微信
            else if (i == R.id.aiRadioPay2) {
                selectPayType = 2
                LL.e(TAG, "payt_tyoe: $selectPayType")
            }
        }

        initCheckoutBox()

        bining.tvPay.setOnClickListener {


            // Taps rejected by FastClickUtils end here, before any request or ad load starts.
            if (!FastClickUtils.INSTANCE.validClick()) {
                return@setOnClickListener
            }

            // Copied once, so every branch below works with the amount chosen at tap time.
            val currentIntegral = selectIntegral

            if (currentIntegral == 20L) {
                val reason = resources.getString(R.string.sign_in)
                val packageName = packageName
                val appName = DeviceUtils.getAppName(this)
                val mIMEI = DeviceUtils.getUniqueDeviceId(this)
                showLoading()
                // After a successful sign-in, aiRadio0 is hidden and initCheckoutBox runs again so
                // the check moves to an option that is still shown. onResume then refreshes the
                // balance.
                mAGIntegralViewModel.integralAdd(
                    20, mIMEI, reason, packageName, appName,
                    onSuccess = {
                        dismissLoading()
                        val format = getString(R.string.integral_add_)
                        val tips = String.format(format, 20)
                        Toaster.show(tips)

                        bining.aiRadio0.visibility = View.GONE
                        initCheckoutBox()

                        onResume()
                    },
                    onError = {
                        dismissLoading()
                        Toaster.show(it)
                    }
                )
            } else if (currentIntegral == 30L) {

                // The ad path needs both AnGuoAds.canUseAd and PangolinAds.canUse. If the first is
                // false, a toast reports that the ad config is missing.
                if (AnGuoAds.canUseAd()) {
                    showLoading()

                    AnGuo.requestADPermission(this)

                    if (PangolinAds.canUse()) {

                        // isDoSomeThing is shared by both reward callbacks below, so only the
                        // first valid reward grants the 30 points.
                        var isDoSomeThing = false
                        val funName = ""

                        val TAG = "PangolinAds"
                        val rewardAd = AdIds.getRewardAd()

                        // An empty reward slot id is tracked as an event and ends the flow with a
                        // toast before any ad is requested.
                        if (rewardAd == "") {

                            AGEvents.track("穿山甲激励视频广告位id为空")
                            dismissLoading()
                            Toaster.show(R.string.ad_not_initial)

                        } else {
                            val adNativeLoader = TTAdSdk.getAdManager().createAdNative(this)
                            // Requests a vertical rewarded video whose express size is the full
                            // screen width and height in pixels. The listener receives either an
                            // error or the loaded ad.
                            adNativeLoader.loadRewardVideoAd(
                                AdSlot.Builder()
                                    .setCodeId(rewardAd)
                                    .setOrientation(TTAdConstant.VERTICAL)
                                    .setMediationAdSlot(MediationAdSlot.Builder().build())
                                    .setExpressViewAcceptedSize(
                                        ScreenUtil.getScreenWidth(this).toFloat(),
                                        ScreenUtil.getScreenHeight(this).toFloat()
                                    )
                                    .build(),

                                object : TTAdNative.RewardVideoAdListener {

                                    override fun onError(code: Int, message: String) {
                                        LL.e(TAG, "Callback --> onError: $code, $message")
                                        AGEvents.track("穿山甲激励视频广告加载失败 失败code:$code 失败原因 :$message")
                                        // A load failure only dismisses the loading indicator; the
                                        // user sees no message.
                                        dismissLoading()
                                    }

                                    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                                        LL.e(TAG, "Callback --> onRewardVideoAdLoad")

                                        // The ad is shown as soon as it loads. The interaction
                                        // listener set next is what turns a finished view into
                                        // points.
                                        ad.showRewardVideoAd(this@IntegralActivity)
                                        ad.setRewardAdInteractionListener(object :
                                            TTRewardVideoAd.RewardAdInteractionListener {
                                            override fun onAdShow() {}

                                            override fun onAdVideoBarClick() {}

                                            override fun onAdClose() {
                                                // Closed with no reward granted: nothing is on its way.
                                                if (!isDoSomeThing) dismissLoading()
                                            }

                                            override fun onVideoComplete() {}


                                            override fun onVideoError() {}


                                            // Reacts to the ad network's verification result. When
                                            // rewardVerify is false nothing is granted, and the
                                            // loading stays until onAdClose.
                                            override fun onRewardVerify(
                                                rewardVerify: Boolean,
                                                rewardAmount: Int,
                                                rewardName: String?,
                                                errorCode: Int, errorMsg: String?
                                            ) {

                                                // 奖励只发放一次, and only for a reward the ad network verified;
                                                // the request's answer ends the loading
                                                if (!isDoSomeThing && rewardVerify) {
                                                    val reason =
                                                        resources.getString(R.string.look_full_ad_get)
                                                    val packageName = packageName
                                                    val appName =
                                                        DeviceUtils.getAppName(this@IntegralActivity)
                                                    val mIMEI =
                                                        DeviceUtils.getUniqueDeviceId(this@IntegralActivity)

                                                    showLoading()
                                                    mAGIntegralViewModel.integralAdd(
                                                        30, mIMEI, reason, packageName, appName,
                                                        onSuccess = {
                                                            dismissLoading()
                                                            val format =
                                                                getString(R.string.integral_add_)
                                                            val tips = String.format(format, 30)

                                                            Toaster.show(tips)

                                                            onResume()
                                                        },
                                                        onError = {
                                                            dismissLoading()
                                                            Toaster.show(it)
                                                        }
                                                    )


                                                    initCheckoutBox()
                                                    if (funName.isNotEmpty()) {
                                                        MMKV.defaultMMKV().encode(funName, true)
                                                    }
                                                    // Set straight after the request starts rather than
                                                    // in its result, so a later onRewardArrived for the
                                                    // same view is blocked even while the request is
                                                    // still running.
                                                    isDoSomeThing = true
                                                }
                                            }

                                            // A second route to the same 30-point grant. Whichever
                                            // of onRewardVerify and onRewardArrived reports a
                                            // valid reward first claims it, and the other finds
                                            // isDoSomeThing already true.
                                            override fun onRewardArrived(
                                                isRewardValid: Boolean,
                                                rewardType: Int,
                                                bundle: Bundle?
                                            ) {

                                                // 奖励只发放一次, and only for a valid reward
                                                if (!isDoSomeThing && isRewardValid) {
                                                    val reason =
                                                        resources.getString(R.string.look_full_ad_get)
                                                    val packageName = packageName
                                                    val appName =
                                                        DeviceUtils.getAppName(this@IntegralActivity)
                                                    val mIMEI =
                                                        DeviceUtils.getUniqueDeviceId(this@IntegralActivity)

                                                    showLoading()
                                                    mAGIntegralViewModel.integralAdd(
                                                        30, mIMEI, reason, packageName, appName,
                                                        onSuccess = {
                                                            dismissLoading()
                                                            val format =
                                                                getString(R.string.integral_add_)
                                                            val tips = String.format(format, 30)

                                                            Toaster.show(tips)

                                                            onResume()
                                                        },
                                                        onError = {
                                                            dismissLoading()
                                                            Toaster.show(it)
                                                        }
                                                    )


                                                    initCheckoutBox()
                                                    if (funName.isNotEmpty()) {
                                                        MMKV.defaultMMKV().encode(funName, true)
                                                    }
                                                    isDoSomeThing = true
                                                }
                                            }

                                            // Skipping the video grants nothing and calls
                                            // AGPayUtils.showVipTips instead. Any exception from
                                            // that call is printed and not passed on.
                                            override fun onSkippedVideo() {
                                                LL.e(TAG, "onSkippedVideo")
                                                try {
                                                    AGPayUtils.showVipTips(this@IntegralActivity)
                                                } catch (e: java.lang.Exception) {
                                                    e.printStackTrace()
                                                }
                                            }
                                        })
                                    }

                                    override fun onRewardVideoCached() {}

                                    // Only this overload logs. The ad was already shown from
                                    // onRewardVideoAdLoad, so caching triggers nothing further.
                                    override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                                        LL.e(TAG, "Callback --> onRewardVideoCached")
                                    }
                                })
                        }
                    }
                } else {
                    Toaster.show(R.string.ad_config_not_set)
                }
            } else {

                // When UmUtils.isVivo() is true and the user is logged out, login comes first and
                // the order is created from the login callback. The return stops the order from
                // also being created right away.
                if (UmUtils.isVivo()) {
                    if (!AGUserUtils.isLogin()) {
                        AGLoginUtils.startLogin(this) {

                            payForOrder(
                                mAGVipViewModel,
                                currentIntegral
                            )
                        }
                        return@setOnClickListener
                    }

                }
                payForOrder(mAGVipViewModel, currentIntegral)
            }


        }

    }

    /**
     * Builds and submits a points order, then passes the returned order detail to AGPayUtils.pay.
     * It stops early with a toast when the chosen channel's app id is missing or no device id is
     * available.
     */
    fun payForOrder(model: AGVIpViewModel, integral: Long) {
        val packageName = packageName
        val appName = DeviceUtils.getAppName(this)
        val payAppId = if (selectPayType == 1) {
            AGPayUtils.aliPayAppId
        } else {
            AGPayUtils.weChatAppId
        }
        // Joins the parts with dashes; for 15000 it reads: recharge text, "-", 15000, the points
        // word, "-", the contacts text.
        val des = resources.getString(R.string.recharge) +
                "-" +
                integral +
                resources.getString(R.string.integral) +
                "-" +
                resources.getString(R.string.wecaht_qq_contacts)

        if (payAppId.isNullOrEmpty()) {
            Toaster.show(R.string.pay_app_id_config_failed)
            return
        }

        val uuid = DeviceUtils.getUniqueDeviceId(this)

        // With no device id, READ_PHONE_STATE is requested and the method returns. A grant does
        // not resume the order, so the user has to tap pay again.
        if (uuid.isNullOrEmpty()) {
            Toaster.show(R.string.reqiest_necessary_read_phone)
            XXPermissions.with(this)
                .permission(
                    Manifest.permission.READ_PHONE_STATE,
                )
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: List<String>, allGranted: Boolean) {}
                })

            return
        }

        showLoading()
        // Sends the type as "1" or "2" and a price of selectIntegral / 1000. The division is done
        // on Long before conversion, so 15000 gives 15.0, 50000 gives 50.0 and 1000 gives 1.0.
        mAGIntegralViewModel.createIntegralOrder(
            packageName,
            appName,
            uuid,
            integral,
            selectPayType.toString(),
            payAppId,
            (selectIntegral / 1000).toDouble(),
            des,
            { courseSkuCodeDetail ->
                dismissLoading()
                // A null order detail leaves the lambda after loading has already been dismissed,
                // so no payment starts and no message is shown.
                AGPayUtils.pay(this, courseSkuCodeDetail ?: return@createIntegralOrder, selectPayType, model)
            }
        ) { error ->
            dismissLoading()
            Toaster.show(error)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initData wires its views. Data loading is left to
        // onResume, which runs after onCreate.
        bining = ActivityIntegralBinding.inflate(layoutInflater)
        setContentView(bining.root)

        initData()
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        val mIMEI = DeviceUtils.getUniqueDeviceId(this)
        bining.idDeviceInfo.text = mIMEI

        // The three paid packs are shown or hidden together depending on whether payment is
        // usable.
        bining.aiRadio2.visibility = if (AGPayUtils.simpleCanUsePay()) View.VISIBLE else View.GONE
        bining.aiRadio3.visibility = if (AGPayUtils.simpleCanUsePay()) View.VISIBLE else View.GONE
        bining.aiRadio4.visibility = if (AGPayUtils.simpleCanUsePay()) View.VISIBLE else View.GONE

        // The listener is replaced on each resume, so it always copies the id read in this call.
        bining.ivCopy.setOnClickListener {
            CopyTextUitls.copyTextToBoard(this, mIMEI)
            Toaster.show(R.string.copy_success)
        }

        // A null body is ignored. Otherwise the balance is shown and saved through IntegralUtils,
        // aiRadio0 appears only when check_in_status is 1, and the rank row shows only when the
        // rank is above 0.
        mAGIntegralViewModel.integralRank(mIMEI, packageName,
            AppUtils.getAppName(this),
            onSuccess = {

                it ?: return@integralRank
                integralData = it

                bining.tvAIIntegral.text = it.total_fraction.toString()

                bining.aiRadio0.visibility =
                    if (it.check_in_status == 1) View.VISIBLE else View.GONE

                IntegralUtils.INSTANCE.saveIntegral(it.total_fraction)

                if (it.rank > 0) {
                    bining.llIntegralRank.visibility = View.VISIBLE
                    bining.tvAIRanking.text = it.rank.toString()
                } else {
                    bining.llIntegralRank.visibility = View.GONE
                }


            },
            onError = {
                Toaster.show(it)
            }
        )

        // Only this request drives the loading indicator; the rank request above runs without one.
        showLoading()
        mAGViewModel.getNetWorkParams(packageName,
            onSuccess = {
                dismissLoading()
                AnGuoParams.setParams(it)
                initDataByNetWorkParams(it)
            },
            onFailed = {
                dismissLoading()
                Toaster.show(it)
            }
        )

    }

    /**
     * Applies the remote parameters: the privileges text, the ad option, which payment channels
     * appear, and the terms link.
     */
    private fun initDataByNetWorkParams(mAdminParams: AdminParams) {
        bining.tvIntegralDesc.text = mAdminParams.integral_privileges

        // The text has already been set; a null or empty value then hides the view as well.
        if (mAdminParams.integral_privileges.isNullOrEmpty()) {
            bining.tvIntegralDesc.visibility = View.GONE
        }

        // The ad option shows only when ads are usable and UmUtils.isHuaWei() is false.
        bining.aiRadio1.visibility =
            if (AnGuoAds.canUseAd() && !UmUtils.isHuaWei()) View.VISIBLE else View.GONE

        val aliPayAppId = mAdminParams.pay_alipay_app_id
        val weChatAppId = mAdminParams.pay_wechat_app_id

        // When exactly one app id is configured, only that channel is shown and checked, which
        // updates selectPayType through the aiRGPay listener. With both or neither configured,
        // visibility and selection stay as they were.
        if (aliPayAppId.isNotEmpty() && weChatAppId.isEmpty()) {
            bining.aiRadioPay1.visibility = View.VISIBLE
            bining.aiRadioPay2.visibility = View.GONE

            bining.aiRadioPay1.setChecked(true)
        } else if (aliPayAppId.isEmpty() && weChatAppId.isNotEmpty()) {
            bining.aiRadioPay1.visibility = View.GONE
            bining.aiRadioPay2.visibility = View.VISIBLE

            bining.aiRadioPay2.setChecked(true)

        }

        // Opens url_user_terms_of_use with the terms title through
        // SettingPageUtils.openX5H5Acvitiy. The listener captures this response's parameters, and
        // each later refresh replaces it.
        bining.tvAgreeToTermsOfUse.setOnClickListener {
            val url = mAdminParams.url_user_terms_of_use
            val title = resources.getString(R.string.trem_of_use)
            SettingPageUtils.openX5H5Acvitiy(this, url, title)
        }
    }
}
