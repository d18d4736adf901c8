/*
 * Shows a read-only profile of the UserInfo passed in the launching intent under "userInfo",
 * hiding rows whose values are empty or match a placeholder string, and lets the viewer reach the
 * contact. onCreate inflates the binding, sets the window transition and back button, then runs
 * initData, which loads data through onNewIntent before filling any view. The contact row stays
 * behind buttonOne unless the viewer is VIP, the build is debug, ads are unusable, or a rewarded
 * video pays out. buttonTwo either dials the phone after a permission request or copies the chat
 * id and opens an app.
 */
package com.norbelia.love.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.ClipboardManager
import android.text.TextUtils
import android.transition.TransitionInflater
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import app.component.StringIds
import app.component.ThemeIds
import com.norbelia.love.bean.UserInfo
import com.norbelia.love.viewmodel.PreviewUserInfoViewModel
import com.norbelia.total.AnGuo
import com.norbelia.total.R
import com.norbelia.total.ads.AdIds
import com.norbelia.total.ads.AnGuoAds
import com.norbelia.total.ads.PangolinAds
import com.norbelia.total.config.AnguoConfig
import com.norbelia.total.dialog.AGDialogUtils
import com.norbelia.total.interfacee.OpenVipTipsDialogListener
import com.norbelia.total.utils.AGEvents
import com.norbelia.total.utils.AGVipUtils
import com.norbelia.total.utils.DeviceUtils
import com.norbelia.total.utils.LL
import com.norbelia.total.utils.ScreenUtil
import com.norbelia.total.utils.SettingPageUtils
import com.norbelia.total.utils.StatusBarUtil
import com.norbelia.total.utils.UmUtils
import com.norbelia.total.utils.pay.AGPayUtils
import com.bumptech.glide.Glide
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.tencent.mmkv.MMKV
import com.hjq.toast.Toaster
import com.norbelia.love.utlis.GetUserInfoDataUitls
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import ui.binding.ProfileItemBinding

class PreviewUserInfoActivity : PreviewUserInfoHiltActivity() {

    /**
     * Assigned in onCreate before initView and initData; every view access below depends on it.
     */
    lateinit var binding: ProfileItemBinding
    /**
     * Filled only by onNewIntent from the "userInfo" extra; being lateinit, reading it before
     * initData calls onNewIntent throws.
     */
    lateinit var data: UserInfo

    /**
     * Used only for the fetchIsVip call at the end of initData.
     */
    val viewModel: PreviewUserInfoViewModel by viewModels()

    /**
     * Uses one inflated transition for both enter and exit; an inflation failure is printed and
     * the activity keeps its default transitions.
     */
    private fun initAnim() {


        try {
            val transition = TransitionInflater.from(this)
                .inflateTransition(ThemeIds.previewTransition)
            window.exitTransition = transition
            window.enterTransition = transition
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private val tag: String = "PreviewUserInfoActivity"

    private fun initData() {
        // Called directly so data is loaded from the launching intent before any of its fields is
        // read below.
        onNewIntent(intent)
        binding.titleLayout.setTitle(data?.nick_name)
        if (!TextUtils.isEmpty(data?.avatar)) {
            Glide.with(this).load(data?.avatar).into(binding.icon)
        }

        // rowOne hides when car_production is empty or equals the optionNone string; the label is
        // still set afterwards, but the row stays gone.
        if (TextUtils.isEmpty(data?.car_production)) {
            binding.rowOne.visibility = View.GONE
        }
        if (data?.car_production.equals(resources.getString(StringIds.optionNone))) {
            binding.rowOne.visibility = View.GONE
        }

        binding.labelOne.text = data?.car_production
        // Same rule as rowOne, applied to house_property and rowThree.
        if (TextUtils.isEmpty(data?.house_property)) {
            binding.rowThree.visibility = View.GONE
        }
        if (data?.house_property.equals(resources.getString(StringIds.optionNone))) {
            binding.rowThree.visibility = View.GONE
        }

        binding.labelThree.text = data.house_property
        val list = GetUserInfoDataUitls.getCohabitList()
        // cohabitation is a 1-based code into the options list, like income and education. No
        // code (0), an unknown one or the hidden entry hides the row.
        val cohabitation = list.getOrNull(data.cohabitation - 1)
        // With cohabitation 2 the label is list[1]; with 0 the index is -1, getOrNull gives null
        // and the row hides.
        if (cohabitation == null || cohabitation == resources.getString(StringIds.hiddenCohabitation)) {
            binding.rowTwo.visibility = View.GONE
        }
        // A null value leaves the label empty, and in that case the row is already hidden.
        binding.labelTwo.text = cohabitation
        // The divider hides only when all three rows above are hidden; any visible row keeps it.
        if(binding.rowTwo.visibility == View.GONE){
            if(binding.rowOne.visibility == View.GONE){
                if(binding.rowThree.visibility == View.GONE){
                    binding.divider.visibility = View.GONE
                }
            }
        }
        binding.labelSix.setText(data?.introduce_oneself_to)

        // Without a chat id the contact shows the phone number under the phoneLabel caption;
        // otherwise it shows the chat id under the layout's own caption.
        if (TextUtils.isEmpty(data?.we_chat)) {
            binding.labelFour.setText(StringIds.phoneLabel)
            binding.labelFive.setText(data?.phone)
        } else {
            binding.labelFive.setText(data?.we_chat)
        }
        // The button text follows the same we_chat test, so the click handler below must choose
        // its action the same way.
        binding.buttonTwo.text =
            resources.getString(if (TextUtils.isEmpty(data?.we_chat)) StringIds.callButton else StringIds.copyWechatButton)

        binding.buttonTwo.setOnClickListener {
            Log.e(tag, "initData:1 ")
            if (TextUtils.isEmpty(data?.we_chat)) {
                // Dialing goes through callPhone, which asks for CALL_PHONE before any call is
                // placed.
                callPhone(data!!.phone)
            } else {
                Log.e(tag, "initData:2 ")
                (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).apply {
                    setText(data?.we_chat)
                    getText()
                    if (SettingPageUtils.isInstalled(this@PreviewUserInfoActivity, "com.tencent.mm")) {
                        val launchIntentForPackage =
                            packageManager.getLaunchIntentForPackage("com.tencent.mm")
                        // getLaunchIntentForPackage can return null even for an installed package;
                        // then nothing is started and no toast is shown.
                        launchIntentForPackage?.let { startActivity(it) }
                    } else {
                        Toaster.show(getString(StringIds.wechatNotInstalled))
                    }

                }
            }

        }
        // Initial state from the locally known VIP flag; fetchIsVip at the end may still reveal
        // the row later.
        if (AGVipUtils.isVip()) {
            binding.rowFour.visibility = View.VISIBLE
            binding?.buttonOne?.visibility =  View.GONE
        } else {
            binding.rowFour.visibility = View.GONE
            binding.buttonOne.visibility = View.VISIBLE
        }
        binding.buttonOne.setOnClickListener {
            // Reveals the contact row and hides the unlock button; each unlock path below ends
            // here.
            val showContact = {
                binding.rowFour.visibility = View.VISIBLE
                binding?.buttonOne?.visibility =  View.GONE
            }
            // Checks run in order: debug build, VIP, then unusable ads. With canUseAd false but
            // both Huawei checks true, the third test fails and the dialog is shown.
            if (AnguoConfig.isDebug(this)) {
                showContact()
            } else if (AGVipUtils.isVip()) {
                showContact()
            } else if (!AnGuoAds.canUseAd() && (!DeviceUtils.isHuawei() || !UmUtils.isHuaWei())) {
                showContact()
            } else {
                val key = ""
                AGDialogUtils.showOpenVipTipsDialog(
                    this,
                    "",
                    object : OpenVipTipsDialogListener {
                        override fun onOpenVipClick() {
                            SettingPageUtils.openVip(this@PreviewUserInfoActivity)
                        }

                        override fun onCancelClick() {
                        }

                        // Asks for ad permission, then rechecks VIP; if the viewer is not VIP and
                        // PangolinAds.canUse is false, tapping does nothing.
                        override fun onLookADClick() {
                            AnGuo.requestADPermission(this@PreviewUserInfoActivity)
                            if (AGVipUtils.isVip()) {
                                showContact()
                            } else if (PangolinAds.canUse()) {
                                // both reward callbacks may fire; the contact is unlocked only once
                                var rewarded = false
                                val rewardAd = AdIds.getRewardAd()
                                // An empty reward ad id is tracked and reported with a toast
                                // instead of loading an ad.
                                if (rewardAd == "") {
                                    AGEvents.track("穿山甲激励视频广告位id为空")
                                    Toaster.show(R.string.ad_not_initial)
                                } else {
                                    val adNative =
                                        TTAdSdk.getAdManager().createAdNative(this@PreviewUserInfoActivity)
                                    // The slot's express view is sized to the full screen width
                                    // and height reported by ScreenUtil.
                                    val builder = AdSlot.Builder().setCodeId(rewardAd).setOrientation(1)
                                        .setMediationAdSlot(MediationAdSlot.Builder().build())
                                    adNative.loadRewardVideoAd(
                                        builder.setExpressViewAcceptedSize(
                                            ScreenUtil.getScreenWidth(this@PreviewUserInfoActivity).toFloat(),
                                            ScreenUtil.getScreenHeight(this@PreviewUserInfoActivity).toFloat()
                                        ).build(),
                                        object : TTAdNative.RewardVideoAdListener {
                                            // A load failure is only logged and tracked; the
                                            // contact stays hidden and the user can tap again.
                                            override fun onError(code: Int, message: String) {
                                                LL.e("PangolinAds", "Callback --> onError: $code, $message")
                                                AGEvents.track("穿山甲激励视频广告加载失败 失败code:$code 失败原因 :$message")
                                            }

                                            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                                                LL.e("PangolinAds", "Callback --> onRewardVideoAdLoad")
                                                ad.setRewardAdInteractionListener(object :
                                                    TTRewardVideoAd.RewardAdInteractionListener {
                                                    override fun onRewardArrived(
                                                        rewardValid: Boolean,
                                                        rewardType: Int,
                                                        extraInfo: Bundle?
                                                    ) {
                                                        // The first valid arrival unlocks; rewarded then
                                                        // stops onRewardVerify from unlocking a second time.
                                                        if (rewardValid && !rewarded) {
                                                            showContact()
                                                            if (key.isNotEmpty()) {
                                                                MMKV.defaultMMKV().encode(key, true)
                                                            }
                                                            rewarded = true
                                                        }
                                                    }

                                                    override fun onRewardVerify(
                                                        rewardVerify: Boolean,
                                                        rewardAmount: Int,
                                                        rewardName: String?,
                                                        errorCode: Int,
                                                        errorMsg: String?
                                                    ) {
                                                        // Same guard as onRewardArrived, so whichever
                                                        // callback reports success first does the unlock.
                                                        if (rewardVerify && !rewarded) {
                                                            showContact()
                                                            if (key.isNotEmpty()) {
                                                                MMKV.defaultMMKV().encode(key, true)
                                                            }
                                                            rewarded = true
                                                        }
                                                    }

                                                    // Skipping grants nothing; the VIP tips are shown
                                                    // instead, and any exception while showing them is
                                                    // printed and dropped.
                                                    override fun onSkippedVideo() {
                                                        LL.e("PangolinAds", "onSkippedVideo")

                                                        try {
                                                            AGPayUtils.showVipTips(this@PreviewUserInfoActivity)
                                                        } catch (e: Exception) {
                                                            e.printStackTrace()
                                                        }
                                                    }

                                                    override fun onAdClose() {
                                                    }

                                                    override fun onAdShow() {
                                                    }

                                                    override fun onAdVideoBarClick() {
                                                    }

                                                    override fun onVideoComplete() {
                                                    }

                                                    override fun onVideoError() {
                                                    }
                                                })
                                                // Shown only once the listener is set, so no reward callback is missed.
                                                ad.showRewardVideoAd(this@PreviewUserInfoActivity)
                                            }

                                            override fun onRewardVideoCached() {
                                            }

                                            override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                                                LL.e("PangolinAds", "Callback --> onRewardVideoCached")
                                            }
                                        })
                                }
                            }
                        }

                    })
            }
        }

        // Asynchronous VIP check: true reveals the contact even if the local flag said otherwise,
        // while false leaves the views as they are.
        viewModel.fetchIsVip { isVip ->
            if (isVip) {
                binding.rowFour.visibility = View.VISIBLE
                binding?.buttonOne?.visibility =  View.GONE
            }
        }

    }

    private fun initView() {
        // The title bar's back control behaves like the system back action.
        binding.titleLayout.setOnBackClickListener {
            onBackPressed()
        }
    }

    /**
     * Both outcomes reach dialPhone: granted passes allGranted through, denied forces false so
     * only the toast path runs.
     */
    fun callPhone(phoneNum: String) {

        XXPermissions.with(this).permission(
            Manifest.permission.CALL_PHONE
        ).request(object : OnPermissionCallback {
            override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                dialPhone(phoneNum, this@PreviewUserInfoActivity, permissions, allGranted)
            }

            override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                dialPhone(phoneNum, this@PreviewUserInfoActivity, permissions, false)
            }
        })
    }

    /**
     * The binding must exist before initView and initData, which both touch its views; initAnim
     * sets the window transitions after setContentView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.white(this)

        binding = ProfileItemBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        initAnim()
        initView()
        initData()

    }

    override fun onDestroy() {
        super.onDestroy()
    }


    companion object {
        /**
         * Places the call with ACTION_CALL and a tel: URI built from the number only when every
         * requested permission was granted; otherwise it shows the callPermissionDenied toast.
         */
        private fun dialPhone(
            phoneNum: String,
            activity: PreviewUserInfoActivity,
            permissions: List<String>,
            allGranted: Boolean
        ) {
            if (allGranted) {
                val intent = Intent(Intent.ACTION_CALL)
                val data: Uri = Uri.parse("tel:$phoneNum")
                intent.data = data
                activity.startActivity(intent)
            } else {
                Toaster.show(StringIds.callPermissionDenied)
            }
        }
    }

    /**
     * Also runs when a new intent reaches a live instance, replacing data without refilling the
     * views, since only initData reads them. The cast throws if the extra is missing or is not a
     * UserInfo.
     */
    override fun onNewIntent(intent: Intent) {
        if (null != intent) {
            val extra = intent.getSerializableExtra("userInfo")
            data = extra as UserInfo
        }
        super.onNewIntent(intent)
    }
}
