package com.norbelia.total.activity

import android.os.Bundle
import com.norbelia.total.R
import com.norbelia.total.ads.AnGuoAds
import com.norbelia.total.databinding.ActivityAgadsettingBinding
import com.norbelia.total.utils.ToolbarUtils
import com.tencent.mmkv.MMKV
import com.lxj.xpopup.XPopup

class AGADSettingActivity : Hilt_AGADSettingActivity() {

    private lateinit var binding: ActivityAgadsettingBinding

    private val TAG = AGADSettingActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAgadsettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ToolbarUtils.setToobar(R.string.ad_settings, binding.agToolbar, this)

        // AnGuoAds.personalizedSwitch stores "ad_shield" as true = personalized ads on (the default).
        val isPersonalizedForbidden =
            !MMKV.defaultMMKV()
                .decodeBool("ad_shield", true)
        // The listener is removed first so that setting the stored state below does not fire it
        // and open the confirmation dialog.
        binding.checkbox.setOnCheckedChangeListener(null)
        // The checkbox means allowed, so it shows the inverse of forbidden.
        binding.checkbox.isChecked = !isPersonalizedForbidden
        binding.checkbox.setOnCheckedChangeListener { compoundButton, checked ->
            if (!checked) {
                // Ask for confirmation before turning personalized ads off
                XPopup.Builder(this)
                    .asConfirm(
                        getString(R.string.turn_off_reminders),
                        getString(R.string.personalized_ad_recommendations_desc1),
                        getString(R.string.talk_about_it_later),
                        getString(R.string.confirm_to_close),
                        {
                            // Here checked is false: personalized ads are switched off.
                            AnGuoAds
                                .personalizedSwitch(checked)
                        }, {
                            // Re-checking the box fires the listener again with checked true, which
                            // takes the else branch and keeps the switch on.
                            binding.checkbox.isChecked = true
                        }, false)
                    .show()
            } else {
                AnGuoAds
                    .personalizedSwitch(checked)
            }
        }

    }
}
