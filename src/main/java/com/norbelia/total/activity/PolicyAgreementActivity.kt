/*
 * Shows the privacy-policy and user-agreement consent screen and acts on the user's choice.
 * onCreate inflates the binding, builds the consent text and buttons in initData, then registers
 * networkCallback. Agreeing persists a flag, initializes the SDK and starts the activity class
 * passed in the launching intent. Declining only finishes the screen, and the callback is
 * unregistered in onDestroy.
 */
package com.norbelia.total.activity

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.norbelia.total.AnGuo
import com.norbelia.total.R
import com.norbelia.total.activity.base.AGToolbarThemeActivity
import com.norbelia.total.databinding.ActivityPolicyAgreementBinding
import com.norbelia.total.net.JustOneNet
import com.norbelia.total.utils.AnGuoParams
import com.norbelia.total.utils.AppUtils
import com.norbelia.total.utils.PrivacyUserAgreementUtils
import com.norbelia.total.utils.StatusBarUtil
import com.tencent.mmkv.MMKV

class PolicyAgreementActivity : AGToolbarThemeActivity() {

    /**
     * Target activity class for startMain, set from the launching intent in initData before either
     * button can be clicked.
     */
    lateinit var mMainActivity: Class<Activity>

    private lateinit var binding: ActivityPolicyAgreementBinding

    /**
     * Kept as a field so the same instance registered in initNetworkChange can be unregistered in
     * onDestroy.
     */
    val networkCallback: ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // Parameters are only fetched if none are stored yet, so a reconnect after they were
            // loaded does nothing.
            if (AnGuoParams.getNetWorkParams() == null) {
                JustOneNet.initNetWorkParams(this@PolicyAgreementActivity)
            }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
        }
    }

    private fun initData() {
        // The intent must carry a Class under "main_activity"; without it the cast to a non-null
        // type throws.
        mMainActivity = this.intent.getSerializableExtra("main_activity") as Class<Activity>

        binding.tvApaAppname.text = AppUtils.getAppName(this@PolicyAgreementActivity)

        // The final text is read_private_str1, the bracketed privacy-policy link,
        // read_private_str2, the bracketed user-agreement link, then read_private_str3.
        val spannableStringBuilder = SpannableStringBuilder(resources.getString(R.string.read_private_str1))

        // 隐私政策
        val privacyPolicy = SpannableString("《" + resources.getString(R.string.privacy_policy) + "》")
        privacyPolicy.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Called after super so the underline that super turns on is removed.
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                PrivacyUserAgreementUtils.openPrivacyPolicy(this@PolicyAgreementActivity, true)
            }
        }, 0, privacyPolicy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Both spans cover the whole bracketed text, brackets included, so the brackets are also
        // clickable and colored.
        privacyPolicy.setSpan(ForegroundColorSpan(Color.parseColor("#4A86E8")), 0, privacyPolicy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append(privacyPolicy)

        spannableStringBuilder.append(resources.getString(R.string.read_private_str2))

        // 用户协议
        val userAgreement = SpannableString("《" + resources.getString(R.string.user_agreement) + "》")
        userAgreement.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                PrivacyUserAgreementUtils.openUserAgreement(this@PolicyAgreementActivity)
            }
        }, 0, userAgreement.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        userAgreement.setSpan(ForegroundColorSpan(Color.parseColor("#4A86E8")), 0, userAgreement.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append(userAgreement)

        spannableStringBuilder.append(resources.getString(R.string.read_private_str3))

        // Without LinkMovementMethod the ClickableSpan onClick handlers would never receive taps.
        binding.tvAPAInfoStr.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAPAInfoStr.setHighlightColor(ContextCompat.getColor(applicationContext, R.color.color_333333))
        binding.tvAPAInfoStr.text = spannableStringBuilder

        // 同意并进入
        binding.rtvAPAAgreeAndEnter.setOnClickListener {
            // The consent flag is written before the SDK is initialized and the main screen
            // started.
            MMKV.defaultMMKV().encode("agree_privacy", true)
            AnGuo.initSdk(application)
            AnGuo.startMain(this@PolicyAgreementActivity, mMainActivity)
        }

        // Declining leaves the agree_privacy flag unset.
        binding.tvAPAUnAgree.setOnClickListener {
            this@PolicyAgreementActivity.finish()
        }
    }

    private fun initNetworkChange() {
        // A request with both transports matches a network that has either cellular or Wi-Fi.
        val networkRequest = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build()

        (this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).registerNetworkCallback(networkRequest, networkCallback)
    }

    /**
     * Left empty so the back key cannot dismiss the screen, and the user has to pick agree or
     * decline.
     */
    override fun onBackPressed() {

    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        StatusBarUtil.white(this@PolicyAgreementActivity)

        binding = ActivityPolicyAgreementBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initData()
        initNetworkChange()
    }

    override fun onDestroy() {
        super.onDestroy()
        (this@PolicyAgreementActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(networkCallback)
    }
}
