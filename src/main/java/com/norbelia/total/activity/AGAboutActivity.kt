/*
 * Builds the About screen: it inflates the layout, colours the toolbar and status bar, then sets
 * each row's visibility from checks on ads, payment, VIP status, integral, channel and network
 * parameters, and points each row's click at a helper that opens the matching page. The network
 * parameters come from AnGuoParams.getNetWorkParams() and are read when the screen is created. If
 * they are null, the registration number and help rows are hidden, and the market row is hidden
 * unless the channel is "anguo". Only the check-update row fetches fresh parameters, through the
 * view model.
 */
package com.norbelia.total.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.hjq.toast.Toaster
import com.norbelia.total.R
import com.norbelia.total.ads.AnGuoAds
import com.norbelia.total.databinding.ActivityAboutBinding
import com.norbelia.total.utils.AGPageUtils
import com.norbelia.total.utils.AGVipUtils
import com.norbelia.total.utils.AnGuoParams
import com.norbelia.total.utils.AppUtils
import com.norbelia.total.utils.DeviceUtils
import com.norbelia.total.utils.IntegralUtils
import com.norbelia.total.utils.PrivacyUserAgreementUtils
import com.norbelia.total.utils.SettingPageUtils
import com.norbelia.total.utils.StatusBarUtil
import com.norbelia.total.utils.ToolbarUtils
import com.norbelia.total.utils.UmUtils
import com.norbelia.total.utils.pay.AGPayUtils
import com.norbelia.total.viewmodel.AGViewModel

class AGAboutActivity : Hilt_AGAboutActivity() {

    private lateinit var binding: ActivityAboutBinding

    private val TAG = AGAboutActivity::class.java.simpleName
    /**
     * Created lazily by viewModels(). The market row and the update check both use it.
     */
    val mAGViewModel: AGViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)


        binding.tvAppName.apply {
            text = AppUtils.getAppName(this@AGAboutActivity)
        }

        val toolbar = findViewById<Toolbar>(R.id.ag_toolbar)
        // The !! throws if the inflated layout has no view with the ag_toolbar id.
        toolbar!!.setBackgroundColor(ContextCompat.getColor(this, R.color.color_main))
        binding.tvAppName.text = AppUtils.getAppName(this)
        StatusBarUtil.initStatusBar(this, true, R.color.color_main)
        ToolbarUtils.setToobar(R.string.about, toolbar, this)


        binding.mLLFiveStar.visibility = if (AnGuoAds.canUseAd()) View.VISIBLE else View.GONE
        // This row, mContactServiceView and mSiCContactService all use the same test: they show
        // when payment is available or the user is already a VIP.
        binding.mLLOpenVip.visibility = if (AGPayUtils.canUsePay() || AGVipUtils.isVip()) {
            View.VISIBLE
        }else{
            View.GONE
        }

        binding.mContactServiceView.visibility = if (AGPayUtils.canUsePay() || AGVipUtils.isVip()) {
            View.VISIBLE
        }else{
            View.GONE
        }

        binding.mSiCContactService.visibility = if (AGPayUtils.canUsePay() || AGVipUtils.isVip()) {
            View.VISIBLE
        }else{
            View.GONE
        }
        binding.mLLIntegral.visibility = if (IntegralUtils.INSTANCE.canUseIntegral()) View.VISIBLE else View.GONE

        // If the parameters are null, the safe call gives null, which never equals 2, so the
        // market row then depends only on the channel.
        val showAppMarket =
            AnGuoParams.getNetWorkParams()?.setting_show_app_market == 2

        binding.mLLAnGuoMarket.visibility =
            if ("anguo" == UmUtils.getUmChannel() || showAppMarket) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // 当前版本
        binding.tvVersionName.apply {

            // The current_version string is used as a format pattern. For example, versionName
            // "1.2.0" and versionCode 12 put "1.2.0 (12)" into it.
            var text = getString(R.string.current_version)
            val versionName = AppUtils.getVersionName(this@AGAboutActivity)
            val versionCode = AppUtils.getVersionCode(this@AGAboutActivity)

            val version = "$versionName ($versionCode)"

            text = String.format(text, version)
            setText(text)
        }

        // 备案号
        binding.tvRegistrationNumber.apply {
            // The row is hidden when the parameters are null or the registration number is null or
            // empty.
            visibility = if (AnGuoParams.getNetWorkParams()?.registration_number.isNullOrEmpty()) {
                View.GONE
            }else{
                View.VISIBLE
            }

            var text = getString(R.string.record_number)
            val registrationNumber = AnGuoParams.getNetWorkParams()?.registration_number
            // The number is wrapped in parentheses before it goes into the record_number pattern,
            // so "X" is shown as "(X)".
            text = String.format(text, "(" + registrationNumber + ")")
            setText(text)
        }


        binding.tvVersionName.setOnClickListener {
            // Tapping the version text opens the debug page.
            AGPageUtils.enterDebugActivity(this)
        }

        binding.mSiCGicePraise.setOnItemClickListener {
            SettingPageUtils.fiveStar(this)
        }

        binding.mSiCGiceWeather.setOnItemClickListener {
            SettingPageUtils.openWeather(this)
        }

        binding.mSiCFeedBack.setOnItemClickListener {
            SettingPageUtils.feedBack(this)
        }

        binding.mSiCContactService.setOnItemClickListener {
            SettingPageUtils.openContact(this)
        }


        binding.mSiCPocicy.setOnItemClickListener {
            PrivacyUserAgreementUtils.openPrivacyPolicy(this)
        }

        binding.mSiCUserAgree.setOnItemClickListener {
            PrivacyUserAgreementUtils.openUserAgreement(this)
        }

        binding.mSiCGiceOpenVip.setOnItemClickListener {
            SettingPageUtils.openVip(this)
        }

        binding.mSiCIntegral.setOnItemClickListener {
            SettingPageUtils.openIntegral(this)
        }

        binding.mSiCAnGuoMarket.setOnItemClickListener {
            SettingPageUtils.openOrDownPackageName(
                this,
                "com.norbelia.market",
                mAGViewModel
            )
        }

        binding.mSiCVCheckUpdate.setOnItemClickListener {
            val packageName = this.packageName
            // The parameters for this package are fetched again on every tap. On success they go
            // to SettingPageUtils.checkUpdate. On failure the message is shown as a toast.
            mAGViewModel.getNetWorkParams(
                packageName,
                onSuccess = {
                    SettingPageUtils.checkUpdate(this, it)
                },
                onFailed = {
                    Toaster.show(it)
                })
        }

        // 广告设置
        binding.llAdSetting.apply {
            // The ad settings row shows when ads can be used, or when both the device check and
            // the channel check report Huawei.
            visibility =
                if (AnGuoAds.canUseAd() || (DeviceUtils.isHuawei() && UmUtils.isHuaWei())) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }

        binding.mSiADSetting.apply {
            setOnItemClickListener {
                SettingPageUtils.openAdSetting(this@AGAboutActivity)
            }
        }

        // The URL is read once here. The click listener below keeps this value, so later changes
        // to the parameters do not reach it.
        val helpUrl = AnGuoParams.getNetWorkParams()?.help_url
        binding.mHelpDivider.visibility = if (helpUrl.isNullOrEmpty()) {
            View.GONE
        }else{
            View.VISIBLE
        }
        binding.mSiCHelp.visibility = if (helpUrl.isNullOrEmpty()) {
            View.GONE
        }else{
            View.VISIBLE
        }
        binding.mSiCHelp.setOnClickListener {
            // The listener repeats the empty check, so a tap does nothing when there is no URL,
            // whether or not the row is visible.
            if (!helpUrl.isNullOrEmpty()) {
                val title = resources.getString(R.string.help)
                SettingPageUtils.openH5Acvitiy(
                    this@AGAboutActivity,
                    helpUrl, title
                )
            }

        }
    }

}
