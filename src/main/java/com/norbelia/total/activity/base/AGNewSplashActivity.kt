/*
 * Entry screen that plays a short logo animation and then routes the user onward. The target main
 * activity class arrives as the "main_activity" extra. Routing checks privacy consent first, then
 * VIP status, then a Huawei-specific path, and otherwise hands off to AnGuoAds.startMainOrSplash.
 * The consent and VIP branches start their target and finish this screen.
 */
package com.norbelia.total.activity.base

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.norbelia.total.AnGuo
import com.norbelia.total.R
import com.norbelia.total.activity.PolicyAgreementActivity
import com.norbelia.total.ads.AnGuoAds
import com.norbelia.total.utils.AGVipUtils
import com.norbelia.total.utils.AppUtils
import com.norbelia.total.utils.DeviceUtils
import com.norbelia.total.utils.UmUtils
import dagger.hilt.android.AndroidEntryPoint

@SuppressLint("CustomSplashScreen")
@AndroidEntryPoint
class AGNewSplashActivity : Hilt_AGNewSplashActivity() {

    private val TAG = "AGSplashActivity"

    lateinit var mMainActivity: Class<Activity>;

    /**
     * Fades and scales the icon from half to full opacity and size over one second, slowing toward
     * the end, and fills the app name label.
     */
    private fun initAnim() {
        val tv_bsc_app_name: TextView = findViewById<TextView>(R.id.tv_bsc_app_name)!!
        val iv_bsc_icon: ImageView = findViewById<ImageView>(R.id.iv_bsc_icon)!!
        tv_bsc_app_name.text = AppUtils.getAppName(this)
        val animatorSet = AnimatorSet()
        val scaleX = ObjectAnimator.ofFloat(
            iv_bsc_icon, "scaleX",
            0.5f, 1.0f
        )
        val alpha = ObjectAnimator.ofFloat(
            iv_bsc_icon, "alpha",
            0.5f, 1.0f
        )
        val scaleY = ObjectAnimator.ofFloat(
            iv_bsc_icon, "scaleY",
            0.5f, 1.0f
        )
        animatorSet.duration = 1000
        animatorSet.interpolator = DecelerateInterpolator()
        animatorSet.playTogether(alpha, scaleX, scaleY)
        animatorSet.start()
    }


    private fun initData() {
        // The extra must hold an Activity class; the unchecked cast fails when the extra is
        // missing, so every caller has to supply it.
        val serializableExtra = intent.getSerializableExtra("main_activity")
        mMainActivity = serializableExtra as Class<Activity>
        next()
    }

    private fun next() {
        // Consent is checked first, and the policy screen is given the same main activity class.
        if (!AnGuo.isAgreePrivacyPolicy()) {
            val intent = Intent(this, PolicyAgreementActivity::class.java)
            intent.putExtra("main_activity", mMainActivity)
            startActivity(intent)
            finish()
            return
        }
        // VIP users go straight to the main activity, with no ad step.
        if (AGVipUtils.isVip()) {
            val intent = Intent(this, mMainActivity)
            startActivity(intent)
            finish()
            return
        }
        // When both Huawei checks pass, the first callback continues to startMainOrSplash and the
        // second only finishes this screen. The return stops the default routing below from also
        // running.
        if (DeviceUtils.isHuawei() && UmUtils.isHuaWei()) {
            AnGuoAds.huaweiUserGiveVip(this, {
                AnGuoAds.startMainOrSplash(this, mMainActivity)
            }) {
                finish()
            }
            return
        }
        AnGuoAds.startMainOrSplash(this, mMainActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_splash_activity)
        initAnim()
        initData()
    }
}
