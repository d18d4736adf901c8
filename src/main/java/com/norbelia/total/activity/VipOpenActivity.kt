/*
 * Runs the membership purchase screen: it shows the device id and login state, loads prices and
 * payment settings from the network, lets the user pick a plan and a payment method, and then
 * either creates a paid order or plays a rewarded video that creates a one-day ad order. onCreate
 * builds the views and the click handlers. Every onResume fetches the VIP status and the network
 * params again, and the params callback rebuilds the plan buttons, their labels and the plan
 * listener. The plan listener writes level and money, the payment-method listener and the params
 * callback write type, and payForReal reads all three. After an order, a login, a logout or an
 * account deletion, the VIP status is queried again so the title, the pay area and the login
 * button match the server.
 */
package com.norbelia.total.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.norbelia.total.AnGuo
import com.norbelia.total.R
import com.norbelia.total.ads.AdIds
import com.norbelia.total.ads.AnGuoAds
import com.norbelia.total.ads.PangolinAds
import com.norbelia.total.bean.AdminParams
import com.norbelia.total.bean.VIPInfo
import com.norbelia.total.databinding.ActivityOpenVipBinding
import com.norbelia.total.dialog.AGDialogUtils
import com.norbelia.total.utils.AGEvents
import com.norbelia.total.utils.AGLoginUtils
import com.norbelia.total.utils.AGUserUtils
import com.norbelia.total.utils.AGVipUtils
import com.norbelia.total.utils.AnGuoParams
import com.norbelia.total.utils.CopyTextUitls
import com.norbelia.total.utils.DeviceUtils
import com.norbelia.total.utils.LL
import com.norbelia.total.utils.ScreenUtil
import com.norbelia.total.utils.SettingPageUtils
import com.norbelia.total.utils.UmUtils
import com.norbelia.total.utils.pay.AGPayUtils
import com.norbelia.total.viewmodel.AGLoginViewModel
import com.norbelia.total.viewmodel.AGVIpViewModel
import com.norbelia.total.viewmodel.AGViewModel
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.tencent.mmkv.MMKV

/**
 * Every callback here touches bining, so none of them may fire before onCreate has inflated it.
 */
class VipOpenActivity : Hilt_VipOpenActivity() {

    private val TAG = VipOpenActivity::class.java.simpleName

    /**
     * Written only by the aovRG listener. getPrice maps 1 to 4 to a price; 5 leaves money
     * unchanged, and the ad path sends no amount.
     */
    var level = 1 // 会员档位 1 月度 2 季度 3 年度 4 永久 5 看广告

    /**
     * Sent as a string with the order and used to pick the app id: 1 reads AGPayUtils.aliPayAppId
     * and any other value reads the WeChat one. The params callback forces 2 when only the WeChat
     * app id is configured.
     */
    var type = 1 // 支付方式  1支付宝 2微信

    /**
     * Amount sent by payForReal. It stays 99.0 until getPrice first runs from a network params
     * response.
     */
    var money = 99.0 // 金额，单位元


    lateinit var bining: ActivityOpenVipBinding

    val mAGViewModel: AGViewModel by viewModels()

    val mAGVipViewModel: AGVIpViewModel by viewModels()

    val mAGLoginViewModel: AGLoginViewModel by viewModels()

    /**
     * Holds the last non-null status from queryOrder. Readers must check isInitialized, as
     * initRealPay does, because a plan can be picked before the first status arrives.
     */
    lateinit var vipData: VIPInfo

    /**
     * Both buttons belong to aovRG. When both conditions hold, checking aviRadio1 afterwards
     * unchecks aviRadio0, so the monthly plan wins. Each check fires the aovRG listener, which
     * must already be attached so that level and money follow.
     */
    private fun initCheckoutBox() {
        // 初始化选择框: the ad choice only where it is shown (not on Huawei)
        if (AnGuoAds.canUseAd() && !UmUtils.isHuaWei()) {
            bining.aviRadio0.isChecked = true
        }

        if (AGPayUtils.simpleCanUsePay()) {
            bining.aviRadio1.isChecked = true
        }
    }

    /**
     * Called once from onCreate, after initView. It wires the handlers that do not depend on
     * network params; the plan buttons are wired in initDataByNetWorkParams.
     */
    private fun initData() {


        bining.ivHeaderClose.setOnClickListener {
            finish()
        }

        bining.ivFirstAid.setOnClickListener {
            SettingPageUtils.openContact(this)
        }

        //填写设备ID
        val uniqueDeviceId = DeviceUtils.getUniqueDeviceId(this)
        bining.idDeviceInfo.text = uniqueDeviceId

        bining.ivCopy.setOnClickListener {
            CopyTextUitls.copyTextToBoard(this, uniqueDeviceId)
            Toaster.show(R.string.copy_success)
        }

        //支付方式
        bining.aovRGPay.setOnCheckedChangeListener { _, checkId ->
            if (checkId == R.id.aviRadioPay1) {
                // Only these two ids change type; any other checked id keeps the previous method.
                type = 1
            } else if (checkId == R.id.aviRadioPay2) {
                type = 2
            }
        }

        //立即支付
        bining.tvPay.setOnClickListener {
            // Plan 5 is the rewarded-ad choice: it needs the ad config and never creates a paid
            // order.
            if (level == 5) {
                if (!AnGuoAds.canUseAd()) {
                    Toaster.show(R.string.ad_config_not_set)
                    return@setOnClickListener
                }
                lookAdGet1Day()
            } else {
                // When isVivo() holds, a paid order needs a logged-in user. After login, the
                // status refresh starts and payForReal runs right away without waiting for it.
                if (UmUtils.isVivo()) {
                    if (!AGUserUtils.isLogin()) {
                        AGLoginUtils.startLogin(this) {
                            refreshVipStatus { initView() }
                            payForReal()
                        }
                    } else {
                        payForReal()
                    }
                } else {
                    payForReal()
                }

            }
        }

        // The extra defaults to false, so a plain launch never starts a video on open.
        val jumpsVipLook = this.intent.getBooleanExtra("jumps_vip_look_ad", false)
        LL.e(TAG, "jumps_vip_look_ad:$jumpsVipLook")
        if (jumpsVipLook) {
            lookAdGet1Day()
        }


        // The tips card is shown only while READ_PHONE_STATE is not granted, and tapping it
        // requests that permission.
        bining.rlImportantTIps.visibility = if (XXPermissions.isGranted(
                this,
                "android.permission.READ_PHONE_STATE"
            )
        ) View.GONE else View.VISIBLE
        bining.rlImportantTIps.setOnClickListener {
            XXPermissions.with(this)
                .permission("android.permission.READ_PHONE_STATE")
                .request(VipOpenPermissionListener(this))
        }
    }

    companion object {
        /**
         * Result of the READ_PHONE_STATE request of the important-tips card: when granted, the
         * device id is shown again and the card hides.
         */
        @JvmStatic
        fun onPermissionsGranted(activity: VipOpenActivity, permissions: List<String>, allGranted: Boolean) {
            // On a partial or denied grant the card stays visible and only a failure toast
            // appears, so the user can tap the card again.
            if (allGranted) {
                val imei = DeviceUtils.getUniqueDeviceId(activity)
                activity.bining.idDeviceInfo.text = imei
                activity.bining.rlImportantTIps.visibility = View.GONE
            } else {
                Toaster.show(R.string.status_failed)
            }
        }
    }

    /**
     * Runs on every successful params fetch, so each resume resets texts and visibility. It also
     * re-attaches the plan listener, capturing the newest AdminParams, so later plan changes use
     * the current prices.
     */
    private fun initDataByNetWorkParams(mAdminParams: AdminParams) {

        val vipMembershipPrivileges = mAdminParams.vip_membership_privileges
        bining.tvVipDesc.text = vipMembershipPrivileges
        // An empty privilege text hides the view, and nothing here sets it visible again.
        if (vipMembershipPrivileges.isEmpty()) {
            bining.tvVipDesc.visibility = View.GONE
        }
        // Uses the same condition as initCheckoutBox, so the ad plan is never preselected while it
        // is hidden.
        bining.aviRadio0.visibility =
            if (AnGuoAds.canUseAd() && !UmUtils.isHuaWei()) View.VISIBLE else View.GONE
        bining.aviRadio1.visibility = if (AGPayUtils.simpleCanUsePay()) View.VISIBLE else View.GONE
        bining.aviRadio2.visibility = if (AGPayUtils.simpleCanUsePay()) View.VISIBLE else View.GONE
        bining.aviRadio3.visibility = if (AGPayUtils.simpleCanUsePay()) View.VISIBLE else View.GONE
        bining.aviRadio4.visibility = if (AGPayUtils.simpleCanUsePay()) View.VISIBLE else View.GONE

        // 月度会员
        bining.aviRadio1.text =
            this@VipOpenActivity.resources.getString(R.string.radio_vip_price_1) + "\n￥" + mAdminParams.month_price_1

        // 季度会员
        bining.aviRadio2.text =
            this@VipOpenActivity.resources.getString(R.string.radio_vip_price_2) + "\n￥" + mAdminParams.month_price_3

        // 年度会员
        bining.aviRadio3.text =
            this@VipOpenActivity.resources.getString(R.string.radio_vip_price_3) + "\n￥" + mAdminParams.month_price_12

        // 永久会员
        bining.aviRadio4.text = this.resources.getString(R.string.radio_vip_price_4) + "\n￥" + mAdminParams.permanent_price

        val pay_alipay_app_id = mAdminParams.pay_alipay_app_id
        val pay_wechat_app_id = mAdminParams.pay_wechat_app_id

        // Only a one-sided config changes the method. An Alipay id alone hides the WeChat choice.
        // A WeChat id alone sets type to 2, hides the Alipay choice and checks WeChat. With both
        // or neither set, the buttons and type stay as they are.
        if (!pay_alipay_app_id.isNullOrEmpty() && pay_wechat_app_id.isNullOrEmpty()) {
            bining.aviRadioPay2.visibility = View.GONE
        } else if (pay_alipay_app_id.isNullOrEmpty() && !pay_wechat_app_id.isNullOrEmpty()) {
            type = 2
            bining.aviRadioPay1.visibility = View.GONE
            bining.aviRadioPay2.isChecked = true
        }


        // Both terms links open the same URL from the params captured by this fetch.
        bining.tvAgreeToTermsOfUse.setOnClickListener {
            val url = mAdminParams.url_user_terms_of_use
            val title = resources.getString(R.string.trem_of_use)
            SettingPageUtils.openX5H5Acvitiy(this, url, title)
        }

        bining.tvAgreeToTermsOfUse2.setOnClickListener {
            val url = mAdminParams.url_user_terms_of_use
            val title = resources.getString(R.string.trem_of_use)
            SettingPageUtils.openX5H5Acvitiy(this, url, title)
        }

        // level and the buttons follow the checked id, and then getPrice uses the new level. For
        // example, checking aviRadio3 sets level to 3 and money to month_price_12 from these
        // params.
        bining.aovRG.setOnCheckedChangeListener { _, checkId ->
            if (checkId == R.id.aviRadio0) {
                // The ad plan hides the payment methods and both terms links; initRealPay shows
                // them again when a paid plan is picked.
                level = 5
                bining.mAOVTvVipDays.visibility = View.GONE
                bining.aovRGPay.visibility = View.GONE
                bining.tvPay.text = this@VipOpenActivity.resources.getString(R.string.see_ad_to_get)
                //隐藏使用条款
                bining.tvAgreeToTermsOfUse2.visibility = View.GONE
                bining.tvAgreeToTermsOfUse.visibility = View.GONE
            } else if (checkId == R.id.aviRadio1) {
                level = 1
                bining.mAOVTvVipDays.visibility = View.VISIBLE
                initRealPay()
            } else if (checkId == R.id.aviRadio2) {
                level = 2
                bining.mAOVTvVipDays.visibility = View.VISIBLE
                initRealPay()
            } else if (checkId == R.id.aviRadio3) {
                level = 3
                bining.mAOVTvVipDays.visibility = View.VISIBLE
                initRealPay()
            } else if (checkId == R.id.aviRadio4) {
                level = 4
                bining.mAOVTvVipDays.visibility = View.GONE
                initRealPay()
            }
            getPrice(level, mAdminParams)
        }
        // Recomputes money for the current level with the fresh prices, because no checked-change
        // event fires when the selection stays the same.
        getPrice(level, mAdminParams)
        // Set up once: settings fetched again on resume keep the plan the user chose.
        if (bining.aovRG.checkedRadioButtonId == View.NO_ID) {
            initCheckoutBox()
        }


    }

    /**
     * Shows the renew label only for a user whose VIP is active and not permanent. Before the
     * first status response, vipData is uninitialized and the label falls back to pay.
     */
    private fun initRealPay() {
        bining.aovRGPay.visibility = View.VISIBLE
        if (::vipData.isInitialized && vipData.vip_status && !vipData.permanent_vip) {
            bining.tvPay.text = this.resources.getString(R.string.renew)
        } else {
            bining.tvPay.text = this.resources.getString(R.string.pay)
        }
        bining.tvAgreeToTermsOfUse2.visibility = View.GONE
        bining.tvAgreeToTermsOfUse.visibility = View.VISIBLE
    }

    /**
     * Styles the account row from AGUserUtils.isLogin(). Every action here ends by querying the
     * VIP status and calling initView again, so the row switches style and handler after a login,
     * a logout or an account deletion. setOnClickListener replaces the previous handler instead of
     * adding one.
     */
    fun initView() {

        if (AGUserUtils.isLogin()) {
            bining.idLoginLogout.delegate.backgroundColor =
                this@VipOpenActivity.resources.getColor(R.color.transparent)
            bining.idLoginLogout.text = this@VipOpenActivity.getString(R.string.logout)
            bining.idLoginLogout.delegate.strokeWidth = 1
            bining.idLoginLogout.delegate.strokeColor = this@VipOpenActivity.resources.getColor(
                R.color.color_white_85
            )
            bining.idLoginLogout.setTextColor(this@VipOpenActivity.resources.getColor(R.color.color_white_85))
            bining.idLoginLogout.setOnClickListener {
                AGLoginUtils.logOut(this, mAGLoginViewModel) {
                    refreshVipStatus { initView() }
                }
            }
            //账号手机号
            bining.tvAovPhone.visibility = View.VISIBLE
            bining.tvDestroyAccount.visibility = View.VISIBLE
            bining.tvDestroyAccount.setOnClickListener {
                AGDialogUtils.deleteAccount(this) {
                    // Deletion runs only from the confirm dialog's callback and uses the stored
                    // login phone together with this package name.
                    mAGLoginViewModel.delete(
                        AGUserUtils.getLoginPhone(),
                        this.packageName
                    ) {
                        refreshVipStatus { initView() }
                    }
                }
            }
            val loginPhone = AGUserUtils.getLoginPhone()
            bining.tvAovPhone.text = String.format(resources.getString(R.string.phone_number_xxx), loginPhone)
        } else {
            bining.idLoginLogout.delegate.backgroundColor =
                this@VipOpenActivity.resources.getColor(R.color.color_white)
            bining.idLoginLogout.delegate.strokeColor = this@VipOpenActivity.resources.getColor(R.color.color_main)
            bining.idLoginLogout.delegate.strokeWidth = 0
            bining.idLoginLogout.setTextColor(this@VipOpenActivity.resources.getColor(R.color.color_main))
            bining.idLoginLogout.text = resources.getString(R.string.login_phone_sync_vip_status)
            bining.idLoginLogout.setOnClickListener {
                AGLoginUtils.startLogin(this) {
                    refreshVipStatus { initView() }
                }
            }
            bining.tvAovPhone.visibility = View.GONE
            bining.tvDestroyAccount.visibility = View.GONE
        }
    }

    /**
     * 穿山甲激励视频
     */
    private fun lookAdGet1Day() {

        // The ad permission request runs before the availability checks, so it happens even when
        // no video is shown.
        AnGuo.requestADPermission(this@VipOpenActivity)

        if (!PangolinAds.canUse()) {
            return
        }
        // Shared by both reward callbacks below, so one video grants at most one ad order. Each
        // call creates a new flag, so each watched video can grant once.
        var isDoSomeThing = false

        val codeID = AdIds.getRewardAd()
        val tag = PangolinAds::class.java.simpleName
        val funName = ""
        // Without a reward ad id no request is made, and an analytics event records the missing
        // id.
        if (codeID == "") {
            AGEvents.track("穿山甲激励视频广告位id为空")
            Toaster.show(R.string.ad_not_initial)
            return
        }
        //step2:创建TTAdNative对象
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(this@VipOpenActivity)

        //step4:创建广告请求参数AdSlot,具体参数含义参考文档
        val mMediationAdSlot = MediationAdSlot.Builder().build()
        // Orientation 1 is the vertical mode per the inline note. The accepted express size is the
        // full screen width and height.
        val adSlot = AdSlot.Builder()
            .setCodeId(codeID)
            .setOrientation(1) // 竖屏
            .setMediationAdSlot(mMediationAdSlot)
            .setExpressViewAcceptedSize(
                ScreenUtil.getScreenWidth(this@VipOpenActivity).toFloat(),
                ScreenUtil.getScreenHeight(this@VipOpenActivity).toFloat()
            )
            .build()
        //step5:请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            // A load failure is only logged and tracked; the user sees no toast.
            override fun onError(code: Int, message: String) {
                LL.e(tag, "Callback --> onError: $code, $message")
                AGEvents.track("穿山甲激励视频广告加载失败 失败code:$code 失败原因 :$message")
            }

            override fun onRewardVideoCached() {
            }

            override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                LL.e(tag, "Callback --> onRewardVideoCached")
            }

            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {

                LL.e(tag, "Callback --> onRewardVideoAdLoad")
                // The video is shown as soon as it loads, and the interaction listener is set
                // right after that.
                ad.showRewardVideoAd(this@VipOpenActivity)
                ad.setRewardAdInteractionListener(object :
                    TTRewardVideoAd.RewardAdInteractionListener {
                    override fun onAdShow() {
                        //广告曝光
                    }

                    override fun onAdVideoBarClick() {
                        //广告点击
                    }

                    override fun onAdClose() {

                    }

                    override fun onVideoComplete() {
                        //视频播放完毕回调
                    }

                    override fun onVideoError() {
                    }

                    override fun onRewardArrived(
                        isRewardValid: Boolean,
                        rewardType: Int,
                        extraInfo: Bundle?
                    ) {
                        //激励是否有效回调
                        if (isRewardValid && !isDoSomeThing) {
                            // onRewardArrived and onRewardVerify can both report a valid reward.
                            // Whichever comes first creates the order and sets the flag, and the
                            // later one is ignored.
                            payForAd()
                            if (funName.isNotEmpty()) {
                                MMKV.defaultMMKV().encode(funName, true)
                            }
                            isDoSomeThing = true
                        }
                    }

                    override fun onRewardVerify(
                        rewardVerify: Boolean,
                        rewardAmount: Int,
                        rewardName: String?,
                        errorCode: Int,
                        errorMsg: String?
                    ) {
                        if (rewardVerify && !isDoSomeThing) {
                            payForAd()
                            if (funName.isNotEmpty()) {
                                MMKV.defaultMMKV().encode(funName, true)
                            }
                            isDoSomeThing = true
                        }
                    }

                    override fun onSkippedVideo() {

                        // Skipping grants nothing; the VIP tips are shown instead, and any
                        // exception from showing them is caught and printed.
                        LL.e(tag, "onSkippedVideo")
                        try {
                            AGPayUtils.showVipTips(this@VipOpenActivity)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
            }
        })
    }

    /**
     * Creates the one-day ad order with the device id and a subject built from level. On success
     * it queries the VIP status and the network params again so the screen shows the added day. On
     * failure it shows the error value.
     */
    fun payForAd() {
        val packageName = this@VipOpenActivity.packageName
        val appName = DeviceUtils.getAppName(this@VipOpenActivity)
        val uniqueDeviceId = DeviceUtils.getUniqueDeviceId(this@VipOpenActivity)
        val subject = AGVipUtils.getSubject(this@VipOpenActivity, level, "看广告送一天")
        showLoading()
        mAGVipViewModel.createAdOrder(
            packageName,
            appName,
            uniqueDeviceId,
            subject,
            {
                dismissLoading()
                Toaster.show(R.string.vip_add_1_day)
                refreshVipStatus()
                refreshNetWorkStatus()
            },
            {
                dismissLoading()
                Toaster.show(it)
            }
        )
    }

    /**
     * The checks run in order: first the app id for the chosen type, then the device id. The first
     * missing one stops the flow with a toast, before any loading is shown or any order is
     * created.
     */
    fun payForReal() {
        //去支付
        val packageName = this@VipOpenActivity.packageName
        val appName = DeviceUtils.getAppName(this@VipOpenActivity)
        val appkey = if (type == 1) AGPayUtils.aliPayAppId else AGPayUtils.weChatAppId
        val subject = AGVipUtils.getSubject(this@VipOpenActivity, level, "正常支付")

        if (appkey == null || appkey.isEmpty()) {
            Toaster.show(R.string.pay_app_id_config_failed)
            return
        }

        val uniqueDeviceId = DeviceUtils.getUniqueDeviceId(this@VipOpenActivity)
        // With no device id, the phone-state permission is requested and the method returns, so
        // the user has to tap pay again after granting.
        if (uniqueDeviceId == null || uniqueDeviceId.isEmpty()) {
            Toaster.show(R.string.reqiest_necessary_read_phone)
            XXPermissions.with(this)
                .permission("android.permission.READ_PHONE_STATE")
                .request(
                    object : OnPermissionCallback {
                        override fun onGranted(
                            permissions: List<String>,
                            allGranted: Boolean
                        ) {
                        }
                    }
                )
            return
        }

        showLoading()
        // level and type are sent as strings and money as a Double in yuan. For example, the
        // yearly plan paid by Alipay with a month_price_12 of 199 sends "3", "1" and 199.0.
        mAGVipViewModel.createVipOrder(
            packageName,
            appName,
            uniqueDeviceId,
            level.toString(),
            type.toString(),
            appkey,
            money,
            subject,
            { mAAPayReq ->
                dismissLoading()
                // A null pay request only dismisses the loading. Otherwise AGPayUtils.pay receives
                // the request, the same type and the view model.
                mAAPayReq?.let { AGPayUtils.pay(this@VipOpenActivity, it, type, mAGVipViewModel) }
            },
            {
                dismissLoading()
                Toaster.show(it)
            }
        )

    }

    /**
     * 刷新网络参数
     */
    private fun refreshNetWorkStatus() {
        // Passes the params to AnGuoParams.setParams before rebuilding the screen from them; on
        // error only a toast is shown.
        showLoading()
        mAGViewModel.getNetWorkParams(packageName = packageName, {
            dismissLoading()
            AnGuoParams.setParams(it)
            initDataByNetWorkParams(it)
        }, {
            dismissLoading()
            Toaster.show(it)
        })
    }


    /**
     * 刷新VIP状态
     */
    fun refreshVipStatus(doAfterSuccess: () -> Unit = {}) {
        // Queries by device id and package name. A null result returns early, so doAfterSuccess
        // runs only when a status arrived, and an error only shows a toast.
        val uniqueDeviceId = DeviceUtils.getUniqueDeviceId(this@VipOpenActivity)
        mAGVipViewModel.queryOrder(uniqueDeviceId, packageName, {
            if (it == null) return@queryOrder
            AGVipUtils.saveVip(it)

            // From here on, initRealPay can read this status to choose between the renew and pay
            // labels.
            vipData = it

            bining.vipTips.text = it.vip_msg

            //判断是否为永久会员
            if (it.permanent_vip) {
                // A permanent member has nothing left to buy, so the pay area hides and the second
                // terms link shows; otherwise it is the reverse.
                bining.mAOVLLPAY.visibility = View.GONE
                bining.tvAgreeToTermsOfUse2.visibility = View.VISIBLE

            } else {
                bining.mAOVLLPAY.visibility = View.VISIBLE
                bining.tvAgreeToTermsOfUse2.visibility = View.GONE
            }

            // The title depends only on vip_status, so any active member sees the second title.
            bining.mAOVTvTitle.text = if (it.vip_status) {
                this@VipOpenActivity.resources.getString(R.string.open_vip_title2)
            } else {
                this@VipOpenActivity.resources.getString(R.string.open_vip_title)
            }
            doAfterSuccess()

        }, {
            Toaster.show(it)
        })
    }

    /**
     * Only levels 1 to 4 set money. Level 5, or any other value, keeps the previous amount.
     */
    fun getPrice(level: Int, mAdminParams: AdminParams) {
        when (level) {
            1 -> {
                money = mAdminParams.month_price_1.toDouble()
            }
            2 -> {
                money = mAdminParams.month_price_3.toDouble()
            }
            3 -> {
                money = mAdminParams.month_price_12.toDouble()
            }
            4 -> {
                money = mAdminParams.permanent_price.toDouble()
            }
        }
    }

    /**
     * initView runs before initData, and both run before onResume supplies the VIP status and the
     * params.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bining = ActivityOpenVipBinding.inflate(layoutInflater)
        setContentView(bining.root)
        initView()
        initData()

    }

    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * Runs on first show and whenever the user returns from another screen, so status and prices
     * are fetched each time. The checked plan survives because initCheckoutBox runs only while no
     * plan is checked.
     */
    override fun onResume() {
        super.onResume()
        refreshVipStatus()
        refreshNetWorkStatus()
    }
}
